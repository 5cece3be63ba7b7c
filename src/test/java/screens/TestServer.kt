package screens

import android.os.Looper
import app.api.ApiClient
import app.api.AppConfig
import app.api.UserSession
import app.common.AppHolder
import com.netease.nim.demo.DemoCache
import kotlinx.coroutines.runBlocking
import network.toJsonModel
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServer

/** The app's server stand-in for a test, with logins and a wait for the main thread to settle. */
class TestServer : ExternalResource() {
    lateinit var server: AppServer

    override fun before() {
        server = AppServer(0).start()
        System.setProperty(AppConfig.BASE_URL_PROPERTY, server.baseUrl())
        AppHolder.application = RuntimeEnvironment.getApplication()
    }

    override fun after() {
        server.stop()
        System.clearProperty(AppConfig.BASE_URL_PROPERTY)
    }

    /** Logs a new user in to the app and IM (the session keeps the last one) and gives the profile its nickname and label. */
    fun login(mobile: String, nickname: String = "", label: String = ""): String = runBlocking {
        val api = ApiClient.getInstance().service
        api.sendSms(mobile)
        val user = api.mobileLogin(mobile, server.smsCode(mobile), AppConfig.CHANNEL).toJsonModel()!!.data
        UserSession.getInstance().save(user.user_id, user.type, user.nickname, user.avatar, user.token)
        DemoCache.setAccount(user.user_id)
        if (nickname.isNotEmpty()) server.user(user.user_id!!)!!["nickname"] = nickname
        if (label.isNotEmpty()) server.user(user.user_id!!)!!["label"] = label
        user.user_id!!
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }
}
