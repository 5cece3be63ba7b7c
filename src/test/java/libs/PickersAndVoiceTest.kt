/*
 * Checks that a picture chosen in the picker reaches the screen that opened it, on both the report
 * screen and the profile editor. It also checks that the voice item's icon and waveform follow
 * playback. pickOne writes one 8 by 8 PNG into the picker's folder, builds the picker from the
 * caller's intent, ticks the first cell and presses done. When the caller started the picker for a
 * result, the test hands that result back with receiveResult.
 */
package libs

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.luck.picture.lib.PictureSelectorActivity
import com.zentanex.social.components.profile.EditProfileActivity
import com.zentanex.social.components.user.profile.UserProfileActivity
import com.zentanex.social.video.main.me.settings.report.ReportActivity
import com.zentanex.social.youpu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screens.TestServer
import java.io.File

/** The picker stand-in's choice comes back to the screen that asked; the voice item follows the player. */
@RunWith(RobolectricTestRunner::class)
class PickersAndVoiceTest {
    @get:Rule
    val server = TestServer()

    /** One picture in the picker's folder; the screen has opened the picker: tick it and finish. */
    private fun pickOne(picker: Intent): PictureSelectorActivity {
        // The file is written before the picker activity is set up, so it is already there when
        // the picker lists its folder.
        File(PictureSelectorActivity.folder().apply { mkdirs() }, "a.png").outputStream()
            .use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = Robolectric.buildActivity(PictureSelectorActivity::class.java, picker).setup().get()
        // The grid is taken as the second child of the done button's parent, so this lookup
        // depends on the picker's layout.
        val grid = (activity.done.parent as ViewGroup).getChildAt(1)
        // Measuring and laying out the grid creates its cells; without this step getChildAt(0)
        // would return null.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        (grid as ViewGroup).getChildAt(0).performClick()
        activity.done.performClick()
        return activity
    }

    @Test
    fun aPhotoPickedOnTheReportScreenIsShownAndSentWithTheReport() {
        server.login("13900000021")
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java).putExtra("ID", "10077")
        val report = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        report.binding.addImg.performClick()
        val request = shadowOf(report).nextStartedActivityForResult
        val picker = pickOne(request.intent)
        // Activity results are not passed between the two activities automatically here, so the
        // picker's result code and intent are fed back to the report screen.
        shadowOf(report).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(1, report.binding.photos.childCount)
        report.binding.submit.performClick()
        server.waitFor { server.server.reports().isNotEmpty() }
        // The images field must be a server URL under uploads/, which shows the file was uploaded
        // and its URL was sent rather than the local path.
        assertTrue(server.server.reports().single()["images"]!!.startsWith(server.server.baseUrl() + "uploads/"))
    }

    @Test
    fun anAvatarPickedOnTheProfileEditorIsUploadedAndSaved() {
        val me = server.login("13900000022")
        val editor = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // The editor's rows are found by walking the content view: the first child of its first
        // child holds the rows, and each row is a TextView.
        val rows = (editor.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text.startsWith("头像") }.performClick()
        pickOne(shadowOf(editor).nextStartedActivity)
        // The avatar upload and save are asynchronous, so the test waits until the server record
        // carries an uploads URL, then checks that the editor's view model holds the same URL.
        server.waitFor { (server.server.user(me)!!["avatar"] as String?)?.contains("/uploads/") == true }
        assertEquals(server.server.user(me)!!["avatar"], editor.viewModel().avatar.get())
    }

    @Test
    fun theVoiceIconShowsPlayingThenIdleWhenTheClipEnds() {
        val her = server.login("13900000023")
        // Gives the first account a voice clip URL before the second account logs in and views her
        // profile.
        server.server.user(her)!!["voicefile"] = server.server.baseUrl() + "uploads/voice.aac"
        server.login("13900000024")
        val page = Robolectric.buildActivity(UserProfileActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra("ID", her)).setup().get()
        // The voice row only appears once the profile data has loaded.
        server.waitFor { page.findViewById<View>(R.id.play_icon) != null }
        val icon = page.findViewById<ImageView>(R.id.play_icon)
        val waveform = page.findViewById<waveform.WaveformView>(R.id.waveform)
        (icon.parent as View).performClick()
        assertEquals(R.drawable.voice_pause, shadowOf(icon.drawable).createdFromResId)
        assertTrue(waveform.animating)
        // Draining the looper lets the clip finish, after which the icon switches back to play and
        // the waveform stops.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.voice_play, shadowOf(icon.drawable).createdFromResId)
        assertFalse(waveform.animating)
    }
}
