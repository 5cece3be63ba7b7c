/*
 * Checks two start-up steps. Agreeing from the tips dialog after cancelling consent must still
 * finish start-up. A signed-in main screen must report the second start to the server.
 */
package core

import android.os.Looper
import android.view.View
import app.api.UserSession
import app.common.OneTimeFlags
import com.zentanex.social.base.MyApplication
import com.zentanex.social.common.components.BaseSplashActivity
import com.zentanex.social.components.main.MainActivity
import com.zentanex.social.youpu.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import screens.TestServer

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @get:Rule
    val server = TestServer()

    @Test
    fun agreeingOnTheSecondChanceRecordsConsentAndStartUpGoesOn() {
        OneTimeFlags.flagCache.clear()
        // fullyLoaded is reset so the assert below proves that agreeing set it again.
        MyApplication.instance.fullyLoaded = false
        val splash = Robolectric.buildActivity(BaseSplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()
        val tips = ShadowDialog.getLatestDialog()
        tips.findViewById<View>(R.id.ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(tips.isShowing)
        assertFalse(OneTimeFlags.isFirstTime("user_permission_agreement"))
        assertTrue(MyApplication.instance.fullyLoaded)
        // Agreeing from the tips dialog leads on to a permission request, just as the first
        // consent button does.
        assertNotNull(shadowOf(splash).lastRequestedPermission)
    }

    @Test
    fun theSecondStartIsReportedToTheServer() {
        val me = server.login("13600000001")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The session preference second_app_start_reported turns true after the report is sent,
        // and the server then holds a twoopen entry for the user.
        server.waitFor { UserSession.getInstance().preferences.getBoolean("second_app_start_reported", false) }
        assertNotNull(server.server.user(me)!!["twoopen"])
    }
}
