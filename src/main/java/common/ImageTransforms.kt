/*
 * Glide options that centre-crop, then round the corners. The dp radius times the system density
 * gives pixels, never below 1; for example, 4 dp at density 3 is 12 px.
 */
package common

import android.content.res.Resources
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object ImageTransforms {
    /** Centre-cropped with corners of the given radius in dp. */
    @JvmStatic
    fun roundedCorners(radiusDp: Int): RequestOptions =
        RequestOptions().transform(CenterCrop(), RoundedCorners((radiusDp * Resources.getSystem().displayMetrics.density).toInt().coerceAtLeast(1)))
}
