package com.zentanex.social.video

import android.content.Intent
import android.os.Looper
import app.api.AppConfig
import app.api.UserSession
import app.common.AppHolder
import com.zentanex.social.video.account.login.LoginActivity
import com.zentanex.social.video.main.MainActivity
import com.zentanex.social.video.main.me.settings.SettingsActivity
import com.zentanex.social.video.main.me.settings.about.AboutActivity
import com.zentanex.social.video.main.me.settings.feedback.FeedbackActivity
import com.zentanex.social.video.main.me.settings.report.ReportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoScreensTest {
    private lateinit var server: AppServer

    @Before
    fun setUp() {
        server = AppServer(0).start()
        System.setProperty(AppConfig.BASE_URL_PROPERTY, server.baseUrl())
        AppHolder.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(AppConfig.BASE_URL_PROPERTY)
    }

    private fun waitFor(done: () -> Boolean) {
        var n = 0
        while (!done() && n++ < 100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun loginNeedsTheAgreementThenOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = activity.binding
        b.mobile.setText("13900000002")
        b.loginButton.performClick()
        assertEquals("请阅读并同意相关协议和政策", ShadowToast.getTextOfLatestToast())

        b.agreementCheck.isChecked = true
        b.sendCode.performClick()
        waitFor { server.smsCode("13900000002") != null }
        b.captcha.setText(server.smsCode("13900000002"))
        b.loginButton.performClick()
        waitFor { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("用户10001", UserSession.getInstance().nickname)
    }

    @Test
    fun settingsLeadToAbout() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.binding.aboutLin.performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun feedbackIsSentAndTheScreenCloses() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.binding.content.setText("too slow")
        activity.binding.submit.performClick()
        waitFor { activity.isFinishing }
        assertEquals("too slow", server.reports().single()["content"])
    }

    @Test
    fun reportNamesTheUserAndCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java).putExtra("ID", "10077")
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        activity.binding.content.setText("spam")
        activity.binding.submit.performClick()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertTrue(activity.isFinishing)
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())
        waitFor { server.reports().isNotEmpty() }
        assertEquals("10077", server.reports().single()["report_user_id"])
    }
}
