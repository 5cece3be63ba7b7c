package app.api

import app.common.AppHolder
import kotlinx.coroutines.runBlocking
import network.toJsonModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.AppServer

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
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

    private suspend fun login(mobile: String): String {
        val api = ApiClient.getInstance().service
        api.sendSms(mobile)
        val user = api.mobileLogin(mobile, server.smsCode(mobile), AppConfig.CHANNEL).toJsonModel()!!.data
        UserSession.getInstance().save(user.user_id, user.type, user.nickname, user.avatar, user.token)
        return user.user_id!!
    }

    @Test
    fun loginKeepsTheSessionAndFollowsReachBothSides() = runBlocking {
        val api = ApiClient.getInstance().service
        val anchor = login("13800000001")
        val me = login("13800000002")
        assertEquals(me, UserSession.getInstance().userId)

        api.setFollow(me, anchor, "1")
        assertEquals(1, api.getHomepage(me, anchor).toJsonModel()!!.data.is_follow)
        val fans = ApiClient.getInstance().service.getFansList(UserSession.getInstance().token, "1", "1", "100").blockingFirst()
        assertEquals(anchor.toInt(), fans.data.single().user_id)
    }

    @Test
    fun aWrongCodeOrAnUnpaidUnlockGetsNothing() = runBlocking {
        val api = ApiClient.getInstance().service
        api.sendSms("13800000003")
        assertNull(api.mobileLogin("13800000003", "wrong", AppConfig.CHANNEL).toJsonModel())

        val me = login("13800000004")
        val other = login("13800000005")
        assertEquals(0, api.unlockWechat(me, other).toJsonModel()!!.data.is_unlock)
    }
}
