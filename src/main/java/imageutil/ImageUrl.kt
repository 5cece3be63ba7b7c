package imageutil

import android.content.res.Resources

/** Image URLs of the app's object storage, asking it for a resized copy. */
object ImageUrl {
    /** The image cropped to a square of [sizeDp] dp (in pixels of this screen); null stays null. */
    fun cropDp(url: String?, sizeDp: Int): String? {
        if (url.isNullOrEmpty()) return url
        val px = (sizeDp * Resources.getSystem().displayMetrics.density).toInt()
        return "$url?x-oss-process=image/resize,m_fill,w_$px,h_$px"
    }
}
