/*
 * Walks the video app's screens: login gated on the agreement checkbox, settings to about,
 * feedback sent from the main screen, and a report on a user. Requests go to the TestServer rule,
 * and the tests read back the SMS codes and reports it recorded. Where one screen leads to
 * another, the next screen is built from the intent the first one started.
 */
package com.zentanex.social.video

import android.content.Intent
import app.api.AppConfig
import app.api.UserSession
import com.zentanex.social.video.account.login.LoginActivity
import com.zentanex.social.video.main.MainActivity
import com.zentanex.social.video.main.me.settings.SettingsActivity
import com.zentanex.social.video.main.me.settings.about.AboutActivity
import com.zentanex.social.video.main.me.settings.feedback.FeedbackActivity
import com.zentanex.social.video.main.me.settings.report.ReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import screens.TestServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoScreensTest {
    @get:Rule
    val server = TestServer()

    @Test
    fun loginNeedsTheAgreementThenOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = activity.binding
        b.mobile.setText("13900000002")
        b.loginButton.performClick()
        // With the checkbox unticked, login is refused locally with a toast and the code is never
        // requested.
        assertEquals("请阅读并同意相关协议和政策", ShadowToast.getTextOfLatestToast())

        b.agreementCheck.isChecked = true
        b.sendCode.performClick()
        // The code is issued asynchronously, so the test waits until the server holds one for this
        // number, then types it in.
        server.waitFor { server.server.smsCode("13900000002") != null }
        b.captcha.setText(server.server.smsCode("13900000002"))
        b.loginButton.performClick()
        server.waitFor { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The session nickname must match the server's default nickname for this first new
        // account.
        assertEquals("用户10001", UserSession.getInstance().nickname)
    }

    @Test
    fun settingsLeadToAbout() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.binding.aboutLin.performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun feedbackFromTheMainScreenIsSentAndTheScreenCloses() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The main screen's feedback entry starts FeedbackActivity, and that intent is reused to
        // build the feedback screen.
        home.findViewById<android.view.View>(com.zentanex.social.youpu.R.id.yemi_feedback).performClick()
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        activity.binding.content.setText("too slow")
        activity.binding.submit.performClick()
        server.waitFor { activity.isFinishing }
        // single fails unless exactly one report was recorded, so a double submit would also fail
        // the test.
        assertEquals("too slow", server.server.reports().single()["content"])
    }

    @Test
    fun reportNamesTheUserAndCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java).putExtra("ID", "10077")
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        activity.binding.content.setText("spam")
        activity.binding.submit.performClick()
        // Runs main-looper work due within 300 ms, and the finish and toast must happen inside
        // that window; the upload may still be in flight, which is why the test waits for it
        // below.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertTrue(activity.isFinishing)
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())
        server.waitFor { server.server.reports().isNotEmpty() }
        // The ID extra becomes the report's report_user_id field.
        assertEquals("10077", server.server.reports().single()["report_user_id"])
    }
}
