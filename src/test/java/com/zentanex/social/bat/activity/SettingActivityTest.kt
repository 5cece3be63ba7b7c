/*
 * Tests the settings rows, account deletion, feedback, and the about and empty pages. The
 * TestServer rule serves the API, and server.login creates a user and stores its session so that
 * calls act as that user. awaitFinish polls the looper until a server-backed action closes the
 * screen.
 */
package com.zentanex.social.bat.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.api.UserSession
import com.zentanex.social.video.account.login.LoginActivity
import com.zentanex.social.youpu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import screens.TestServer

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @get:Rule
    val server = TestServer()

    @Test
    fun rowsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("更多设置", activity.findViewById<TextView>(R.id.main_title).text)
        // nextStartedActivity removes the intent it returns, so each loop pass checks only the
        // screen its row just started.
        for ((row, screen) in listOf(R.id.ll_block to BlockActivity::class.java, R.id.ll_feedback to FeedBackActivity::class.java,
            R.id.ll_about_us to AboutUsActivity::class.java)) {
            activity.findViewById<View>(row).performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // Logout finishes the settings screen immediately, with no server round-trip awaited.
        activity.findViewById<View>(R.id.ll_logout).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deleteAccountRemovesItOnTheServerAndLogsOut() {
        val me = server.login("13800000011")
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.rl_delete_account).performClick()
        awaitFinish(activity)
        // Once deleted, the user is gone from the server, the session userId is reset to an empty
        // string, and the login screen is started.
        assertNull(server.server.user(me))
        assertEquals("", UserSession.getInstance().userId)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun feedbackNeedsTextAndReachesTheServer() {
        val me = server.login("13800000012")
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.commit).performClick()
        // An empty submission shows the toast and keeps the screen open.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.findViewById<EditText>(R.id.content).setText("很好用")
        activity.findViewById<View>(R.id.commit).performClick()
        awaitFinish(activity)
        // single() fails on zero or several reports, so exactly one report must hold this user's
        // id and text.
        assertEquals(listOf(me, "很好用"), server.server.reports().single().let { listOf(it["user_id"], it["content"]) })
    }

    @Test
    fun aboutAndEmptyPages() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertTrue(about.findViewById<TextView>(R.id.tv_version).text.startsWith("v"))
        // start builds the intent from the about activity; the empty page is then built from that
        // intent, so the title and text arrive as start wrote them.
        BatEmptyActivity.start(about, "消息", "暂无消息")
        val empty = Robolectric.buildActivity(BatEmptyActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        assertEquals("消息", empty.findViewById<TextView>(R.id.main_title).text)
        assertEquals("暂无消息", empty.findViewById<TextView>(R.id.empty_text).text)
        empty.findViewById<View>(com.netease.nim.demo.R.id.back).performClick()
        assertTrue(empty.isFinishing)
    }
}
