/*
 * Runs the real image picker end to end. The test writes a small PNG into the public pictures
 * folder so the picker has something to list. It opens the picker from the publish screen and
 * builds ImageSelectorActivity from the captured intent. Finally it hands the picker's own result
 * back to the publish screen.
 */
package com.zentanex.social.bat.activity

import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.donkingliang.imageselector.ImageSelectorActivity
import com.zentanex.social.youpu.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PublishTopicPickerTest {
    @Test
    fun aPictureChosenInThePickerComesBackToThePost() {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        val picture = File(dir, "beach.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val publish = Robolectric.buildActivity(PublishTopicActivity::class.java).setup().get()

        publish.findViewById<RelativeLayout>(R.id.add_pic_rl).performClick()
        val request = shadowOf(publish).nextStartedActivityForResult
        assertEquals(ImageSelectorActivity::class.java.name, request.intent.component!!.className)
        val picker = Robolectric.buildActivity(ImageSelectorActivity::class.java, request.intent).setup().get()
        // Selects grid position 0, which should be the only picture written above.
        picker.grid.performItemClick(null, 0, 0)
        (picker.grid.parent as LinearLayout).getChildAt(0).performClick()
        // Passes the picker's own result on to the publish screen unchanged.
        shadowOf(publish).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        assertEquals(picture.path, publish.imagePath)
        assertEquals(View.VISIBLE, publish.findViewById<ImageView>(R.id.img_local).visibility)
    }
}
