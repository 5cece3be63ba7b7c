/*
 * Runs the API client against the TestServer rule. One test checks that the latest login becomes
 * the session user and that a follow shows on the followed user's homepage and in the fans list.
 * The other checks that a wrong SMS code logs in nobody and that an unpaid WeChat unlock reports
 * is_unlock 0.
 */
package app.api

import kotlinx.coroutines.runBlocking
import network.toJsonModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screens.TestServer

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    @get:Rule
    val server = TestServer()

    @Test
    fun loginKeepsTheSessionAndFollowsReachBothSides() = runBlocking {
        val api = ApiClient.getInstance().service
        val anchor = server.login("13800000001")
        val me = server.login("13800000002")
        // The second login replaces the first as the session's user.
        assertEquals(me, UserSession.getInstance().userId)

        api.setFollow(me, anchor, "1")
        assertEquals(1, api.getHomepage(me, anchor).toJsonModel()!!.data.is_follow)
        // The fans list comes back as an RxJava stream, so blockingFirst waits for its first
        // emission.
        val fans = ApiClient.getInstance().service.getFansList(UserSession.getInstance().token, "1", "1", "100").blockingFirst()
        // single fails unless exactly one entry is listed, and that entry must carry the anchor's
        // id as an Int.
        assertEquals(anchor.toInt(), fans.data.single().user_id)
    }

    @Test
    fun aWrongCodeOrAnUnpaidUnlockGetsNothing() = runBlocking {
        val api = ApiClient.getInstance().service
        api.sendSms("13800000003")
        // The rejected login must leave toJsonModel with nothing to parse.
        assertNull(api.mobileLogin("13800000003", "wrong", AppConfig.CHANNEL).toJsonModel())

        val me = server.login("13800000004")
        val other = server.login("13800000005")
        assertEquals(0, api.unlockWechat(me, other).toJsonModel()!!.data.is_unlock)
    }
}
