package login

import app.api.AppConfig
import app.api.UserSession
import app.common.AppHolder
import app.login.LoginLaunchBlock
import com.netease.nim.demo.DemoCache
import feedbackui.FeedbackViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import reportui.ReportViewModel
import server.AppServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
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

    @Test
    fun loginThenFeedbackAndReportReachTheServer() {
        val vm = LoginViewModel()
        vm.mobile.value = "13900000001"
        vm.sendCode()
        var n = 0
        while (server.smsCode("13900000001") == null && n++ < 100) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        vm.captcha.value = "x"
        runBlocking { LoginLaunchBlock(vm, null).invoke(this) }
        assertNull(vm.changes.value)
        vm.captcha.value = server.smsCode("13900000001")
        runBlocking { LoginLaunchBlock(vm, null).invoke(this) }
        assertEquals(vm.changes.value!!.user_id, UserSession.getInstance().userId)
        assertEquals(vm.changes.value!!.user_id, DemoCache.getUserId())

        val photo = File.createTempFile("photo", ".jpg").apply { writeText("jpeg") }
        val fb = FeedbackViewModel()
        fb.content.value = "too slow"
        fb.mFromPhotoWallEventHandler.processActivityResult(arrayListOf(photo.path))
        fb.submit()
        n = 0
        while (fb.mActivityFinishEvent.value == null && n++ < 100) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        val r = ReportViewModel("10077")
        r.content.value = "spam"
        r.submit()
        n = 0
        while (server.reports().size < 2 && n++ < 100) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        assertEquals(2, server.reports().size)
    }
}
