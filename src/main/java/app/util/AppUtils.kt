/*
 * Gathers static helpers that Java can call. Picked photos pass through one serialized cache file:
 * savePickedPhotos writes it and loadPickedPhotos reads and then deletes it. Both image loaders
 * funnel into loadImageWithOptions, so Glide is set up in one place. The rest are independent:
 * logging through Logger, a draw over an inclusive IntRange, rethrowing fatal throwables, toasts
 * posted to the main looper, and request signing.
 */
package app.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import android.widget.ImageView
import app.camera.TaskRunnable
import com.qiyukf.unicorn.ysfkit.uikit.common.media.picker.model.PhotoInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import logging.Logger
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import kotlin.random.Random
import app.common.DensityUtils
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object AppUtils {
    @JvmField
    var traceMode = false
    @JvmField
    var debugMode = false

    @JvmStatic
    fun loadPickedPhotos(context: Context): ArrayList<PhotoInfo> {
        var photos: ArrayList<PhotoInfo>? = null
        try {
            // This is the same path savePickedPhotos writes, so the two methods act as a one-shot
            // handoff.
            val cacheFile = File(context.filesDir.path + "/qiyu/picker_photos")
            if (cacheFile.exists()) {
                val ois = ObjectInputStream(FileInputStream(cacheFile))
                // The cast is unchecked. A file holding something other than an ArrayList throws
                // ClassCastException, and the outer catch swallows it.
                photos = ois.use { it.readObject() as ArrayList<PhotoInfo>? }
                // The cache is removed after a successful read, so each saved list is returned
                // once. File.delete reports failure by returning false, which is ignored.
                try {
                    cacheFile.delete()
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
        // A missing file, a read error or a null object all yield a new empty list, so callers
        // never receive null.
        if (photos == null) {
            photos = ArrayList()
        }
        return photos
    }

    @JvmStatic
    fun savePickedPhotos(context: Context, photos: ArrayList<PhotoInfo>) {
        try {
            val cacheFile = File(context.filesDir.path + "/qiyu/picker_photos")
            // The qiyu directory is created first so the output stream can open. Any I/O or
            // serialization error is dropped without a trace.
            cacheFile.parentFile.mkdirs()
            val oos = ObjectOutputStream(FileOutputStream(cacheFile.path))
            oos.use { it.writeObject(photos) }
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun logDebug(content: String?) {
        // Always logs at VERBOSE under the fixed tag "test".
        Logger.log(Log.VERBOSE, "test", content, null)
    }

    @JvmStatic
    fun logWarn(tag: String?, content: String?) {
        Logger.log(Log.WARN, tag, content, null)
    }

    @JvmStatic
    fun logError(tag: String?, content: String?) {
        Logger.log(Log.ERROR, tag, content, null)
    }

    @JvmStatic
    fun loadImageWithTransform(context: Context, url: String?, radius: Int, imageView: ImageView?) {
        // The radius is given in dp and converted to pixels. FitCenter is listed before
        // RoundedCorners, so scaling happens before the corners are rounded.
        val transform = RoundedCorners(DensityUtils.dpToPx(radius))
        loadImageWithOptions(
            context, url,
            RequestOptions().transform(FitCenter(), transform), imageView
        )
    }

    @JvmStatic
    fun loadImage(context: Context, url: String?, imageView: ImageView?) {
        loadImageWithOptions(context, url, RequestOptions(), imageView)
    }

    @JvmStatic
    fun loadImageWithOptions(
        context: Context,
        url: String?,
        options: BaseRequestOptions<*>?,
        imageView: ImageView?
    ) {
        // Both loaders end here. The options and imageView arguments must be non-null, because the
        // !! operator throws NullPointerException otherwise.
        Glide.with(context)
            .asDrawable()
            .load(url)
            .placeholder(0)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(false)
            .apply(options!!)
            .into(imageView!!)
    }

    @JvmStatic
    fun nextIntInRange(random: Random, range: IntRange): Int {
        if (range.isEmpty()) {
            throw IllegalArgumentException("Cannot get random in empty range: $range")
        }
        // The range end is inclusive; shift the interval when adding one would overflow.
        val upperBound = range.last
        // Example: 5..9 draws from nextInt(5, 10). When the span covers every Int, no shift
        // fits, so any Int may be returned.
        return if (upperBound < Int.MAX_VALUE) random.nextInt(range.first, upperBound + 1) else if (range.first > Int.MIN_VALUE) {
            // Here last is Int.MAX_VALUE, so both bounds move down by one and the draw shifts back
            // up. For example, 10..MAX calls nextInt(9, MAX) + 1, which lands in 10..MAX.
            random.nextInt(range.first - 1, upperBound) + 1
        } else {
            random.nextInt()
        }
    }

    @JvmStatic
    fun rethrowIfFatal(t: Throwable) {
        // Only VirtualMachineError, ThreadDeath and LinkageError are rethrown. Any other throwable
        // returns normally, so the caller can go on handling it.
        if (t is VirtualMachineError) {
            throw t
        }
        if (t is ThreadDeath) {
            throw t
        }
        if (t is LinkageError) {
            throw t
        }
    }

    @JvmStatic
    fun showToastResId(resId: Int) {
        // Posting to the main looper lets this be called from any thread, and a new Handler is
        // made for each call.
        Handler(Looper.getMainLooper()).post(ToastResTask(resId))
    }

    @JvmStatic
    fun showToast(text: CharSequence?) {
        // Null text is ignored and nothing is posted.
        if (text != null) {
            Handler(Looper.getMainLooper()).post(TaskRunnable(text))
        }
    }

    /**
     * The request signature: MD5 of the joined parameters, in lower-case hex.
     */
    @JvmStatic
    fun digest(text: String): String {
        val bytes = java.security.MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        // Formatter treats a negative Byte as an unsigned 8-bit value, so each byte gives exactly
        // two digits. For example, -1 becomes "ff", and the 16-byte digest becomes 32 characters.
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * The parameters as "name=value" pairs joined by "&", in the map's order.
     */
    @JvmStatic
    fun joinParams(params: Map<String, Any?>): String =
        params.entries.joinToString("&") { "${it.key}=${it.value}" }

    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
