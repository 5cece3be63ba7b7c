/*
 * Robolectric tests cover two profile flows against the TestServer rule's local server. The first
 * records a voice signature from the edit screen and checks that the server stores its file and
 * length. The second checks that a login with no nickname goes from the splash to the setup
 * screen, and that this screen insists on a nickname and birthday. It then saves gender, nickname
 * and birthday and opens the main screen. Virtual time on the main looper stands in for waiting:
 * idleFor moves the recording clock forward and waitFor polls until the server's record changes.
 */
package screens

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import app.api.UserSession
import app.common.OneTimeFlags
import com.zentanex.social.common.components.BaseSplashActivity
import com.zentanex.social.components.main.MainActivity
import com.zentanex.social.components.profile.EditProfileActivity
import com.zentanex.social.components.profile.edit.voice.EditVoiceActivity
import com.zentanex.social.components.profile.setup.SetupProfileActivity
import com.zentanex.social.youpu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileSetupScreensTest {
    @get:Rule
    val server = TestServer()

    @Test
    fun aRecordedVoiceIsSavedWithItsLengthInTheProfile() {
        val me = server.login("13500000001")
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // Here the content's first child is a ScrollView, and its single child holds the tappable
        // rows.
        val rows = (edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ScrollView).getChildAt(0) as ViewGroup
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text.startsWith("语音签名") }.performClick()
        val request = shadowOf(edit).nextStartedActivityForResult.intent
        val voice = Robolectric.buildActivity(EditVoiceActivity::class.java, request).setup().get()
        val record = voice.findViewById<View>(R.id.voice_record)
        record.performClick()
        // The first click starts recording, which shows the state view; the second click stops it
        // and hides the view again.
        assertEquals(View.VISIBLE, voice.findViewById<View>(R.id.voice_state).visibility)
        // Advancing the looper clock by three seconds is what gives the recording its length; the
        // server is later expected to hold voice_duration "3".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        voice.file.writeBytes(byteArrayOf(1, 2, 3)) // the microphone stand-in writes nothing
        record.performClick()
        assertEquals(View.GONE, voice.findViewById<View>(R.id.voice_state).visibility)
        voice.findViewById<View>(R.id.voice_done).performClick()
        // Done finishes the voice screen, leaving a result that is then handed to the edit screen.
        assertTrue(voice.isFinishing)
        shadowOf(edit).receiveResult(request, shadowOf(voice).resultCode, shadowOf(voice).resultIntent)
        server.waitFor { server.server.user(me)!!["voice_duration"] == "3" }
        // A voicefile path containing "/uploads/" shows the recorded file was uploaded, not just
        // named.
        assertTrue((server.server.user(me)!!["voicefile"] as String).contains("/uploads/"))
    }

    @Test
    fun aNewProfileNeedsNicknameAndBirthdayThenIsSavedAndTheTabsOpen() {
        val me = server.login("13500000002")
        // The session is saved again with the same id, type, image and token; only the nickname is
        // blanked, and this sends the splash to the setup screen.
        UserSession.getInstance().run { save(me, userType, "", image, token) } // no nickname yet
        // The flag cache is cleared and these two flags are marked done, so the splash moves on to
        // its next screen in this test.
        OneTimeFlags.flagCache.clear()
        listOf("user_permission_agreement", "read_phone_state_permission_requested").forEach(OneTimeFlags::markDone)
        // Each call builds a fresh splash and returns the intent it started, so routing can be
        // checked before and after setup.
        val splash = { shadowOf(Robolectric.buildActivity(BaseSplashActivity::class.java).setup().get()).nextStartedActivity }
        val setup = Robolectric.buildActivity(SetupProfileActivity::class.java, splash()).setup().get()
        setup.findViewById<EditText>(R.id.setup_nickname).setText("新人")
        setup.findViewById<View>(R.id.setup_submit).performClick()
        // Submitting with a nickname but no birthday only shows this toast.
        assertEquals("请填写昵称和生日", ShadowToast.getTextOfLatestToast())
        setup.findViewById<View>(R.id.setup_birthday).performClick()
        // The picker is confirmed without changes, so the date is not fixed; only its yyyy-MM-dd
        // shape is checked below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubmit).performClick()
        // This runs pending main-looper work so the chosen date is on screen before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val day = setup.findViewById<TextView>(R.id.setup_birthday).text.toString()
        assertTrue(day.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        // Choosing female is expected to be stored as gender "2" on the server.
        setup.findViewById<RadioButton>(R.id.setup_female).performClick()
        setup.findViewById<View>(R.id.setup_submit).performClick()
        // Saving goes over the network, so the test waits for the screen to finish rather than
        // checking at once.
        server.waitFor { setup.isFinishing }
        assertEquals(listOf("新人", "2", day), server.server.user(me)!!.let { listOf(it["nickname"], it["gender"], it["birthday"]) })
        assertEquals(MainActivity::class.java.name, shadowOf(setup).nextStartedActivity.component!!.className)
        // Once the profile is saved, a new splash goes straight to the main screen.
        assertEquals(MainActivity::class.java.name, splash().component!!.className)
    }
}
