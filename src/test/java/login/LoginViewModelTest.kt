/*
 * Runs the login view model against the TestServer rule with a wrong code and then the right one.
 * It then sends a feedback with a photo and a report, and checks that the server recorded both.
 * LoginLaunchBlock is invoked inside runBlocking so that each attempt completes before the
 * asserts.
 */
package login

import app.api.AppConfig
import app.api.UserSession
import app.login.LoginLaunchBlock
import com.netease.nim.demo.DemoCache
import feedbackui.FeedbackViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reportui.ReportViewModel
import screens.TestServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    @get:Rule
    val server = TestServer()

    @Test
    fun loginThenFeedbackAndReportReachTheServer() {
        val vm = LoginViewModel()
        vm.mobile.value = "13900000001"
        vm.sendCode()
        server.waitFor { server.server.smsCode("13900000001") != null }
        vm.captcha.value = "x"
        runBlocking { LoginLaunchBlock(vm, null).invoke(this) }
        // A wrong code leaves changes null, so no user is saved.
        assertNull(vm.changes.value)
        vm.captcha.value = server.server.smsCode("13900000001")
        runBlocking { LoginLaunchBlock(vm, null).invoke(this) }
        assertEquals(vm.changes.value!!.user_id, UserSession.getInstance().userId)
        // A successful login stores the same user id in both UserSession and DemoCache.
        assertEquals(vm.changes.value!!.user_id, DemoCache.getUserId())

        val photo = File.createTempFile("photo", ".jpg").apply { writeText("jpeg") }
        val fb = FeedbackViewModel()
        fb.content.value = "too slow"
        // The photo path is fed in as if the photo picker had returned it.
        fb.mFromPhotoWallEventHandler.processActivityResult(arrayListOf(photo.path))
        fb.submit()
        server.waitFor { fb.mActivityFinishEvent.value != null }
        val r = ReportViewModel("10077")
        r.content.value = "spam"
        r.submit()
        // Waits for at least two reports, then requires exactly two, because the feedback and the
        // report both land in the reports list.
        server.waitFor { server.server.reports().size >= 2 }
        assertEquals(2, server.server.reports().size)
    }
}
