/*
 * Checks that asynchronous image loading into an ImageView shows a real picture file and leaves
 * the view empty when the path is missing. An 8 by 8 PNG is written to the cache directory, both
 * loads are started, and the main looper is then idled until the shown view gets a drawable.
 */
package app.util

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    @Test
    fun aPictureFileLoadsIntoItsViewAndAMissingOneLeavesItEmpty() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val file = File(activity.cacheDir, "picked.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val shown = ImageView(activity)
        val missing = ImageView(activity)
        activity.setContentView(shown)

        AppUtils.loadImageWithTransform(activity, file.path, 10, shown)
        AppUtils.loadImage(activity, File(activity.cacheDir, "none.png").path, missing)
        // Runs at most 100 rounds of 20 ms, about two seconds. return@repeat only ends the current
        // round, so once the drawable appears the remaining rounds just idle the looper without
        // sleeping.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shown.drawable != null) return@repeat
            Thread.sleep(20)
        }
        assertNotNull(shown.drawable)
        // This is asserted after the wait, so the load of the missing file had the same time to
        // finish.
        assertNull(missing.drawable)
    }
}
