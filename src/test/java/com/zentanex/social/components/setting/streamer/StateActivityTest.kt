/*
 * Tests the streamer state screen. A chosen state must reach the server and show in the
 * current-state label, and a refused change must show a failure toast while the label stays empty.
 * login signs a number in through the real API and stores the session. sentState reads back the
 * state the server recorded under setstate.
 */
package com.zentanex.social.components.setting.streamer

import android.widget.TextView
import app.api.ApiClient
import app.api.AppConfig
import app.api.UserSession
import com.zentanex.social.youpu.R
import kotlinx.coroutines.runBlocking
import network.toJsonModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import screens.TestServer

@RunWith(RobolectricTestRunner::class)
class StateActivityTest {
    @get:Rule
    val server = TestServer()

    /**
     * Uses the SMS code the server issued for the number, then saves the returned user into
     * UserSession so the screen's requests carry that id and token.
     */
    private fun login(): String = runBlocking {
        val api = ApiClient.getInstance().service
        api.sendSms("13800000009")
        val user = api.mobileLogin("13800000009", server.server.smsCode("13800000009"), AppConfig.CHANNEL).toJsonModel()!!.data
        UserSession.getInstance().save(user.user_id, "1", user.nickname, user.avatar, user.token)
        user.user_id!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun sentState(userId: String) = (server.server.user(userId)["setstate"] as Map<String, String>?)?.get("state")

    @Test
    fun onlineAndRestReachTheServer() {
        val userId = login()
        val activity = Robolectric.buildActivity(StateActivity::class.java).setup().get()
        val current = activity.findViewById<TextView>(R.id.state_current)!!

        activity.findViewById<TextView>(R.id.state_online)!!.performClick()
        // pendingState is set at click time: it is 0 after online and 1 after rest, while the
        // server records codes 1 and 3 for those two states.
        assertEquals(0, activity.pendingState)
        // The label stays empty until the reply comes back, so its first text marks the end of the
        // round trip.
        server.waitFor { current.text.isNotEmpty() }
        assertEquals("1", sentState(userId))
        assertEquals("当前：在线", current.text.toString())

        activity.findViewById<TextView>(R.id.state_rest)!!.performClick()
        assertEquals(1, activity.pendingState)
        server.waitFor { current.text.toString() == "当前：休息" }
        assertEquals("3", sentState(userId))
    }

    @Test
    fun refusedStateSaysSoAndBackCloses() {
        // The session uses id 404, for which the test expects the server to refuse the change.
        UserSession.getInstance().save("404", "1", "", "", "")
        val activity = Robolectric.buildActivity(StateActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.state_online)!!.performClick()
        server.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("设置失败", ShadowToast.getTextOfLatestToast())
        assertEquals("", activity.findViewById<TextView>(R.id.state_current)!!.text.toString())

        activity.findViewById<TextView>(R.id.state_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
