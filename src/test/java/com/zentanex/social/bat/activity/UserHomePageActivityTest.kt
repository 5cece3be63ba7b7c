/*
 * Tests another user's home page: the profile shown, following checked against the server, the
 * more sheet's block and report actions, and the block list screen. page() opens the page as the
 * app does: it calls UserHomePageActivity.start from a caller activity and builds the page from
 * the captured intent, so the extras match start's order. setUp clears the static block list so
 * each test starts with nobody blocked.
 */
package com.zentanex.social.bat.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.common.AppHolder
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.zentanex.social.youpu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import screens.TestServer

@RunWith(RobolectricTestRunner::class)
class UserHomePageActivityTest {
    @get:Rule
    val server = TestServer()

    @Before
    fun setUp() {
        AppHolder.application = ApplicationProvider.getApplicationContext()
        BlockActivity.blockList.clear()
    }

    /**
     * The default id "7" is used by tests that need no real server user.
     */
    private fun page(id: String = "7"): UserHomePageActivity {
        // The BlockActivity only supplies a context for start; its own content is not checked
        // here.
        val caller = Robolectric.buildActivity(BlockActivity::class.java).setup().get()
        UserHomePageActivity.start(caller, id, "小鹿", "", "白羊座", "杭州", "旅行", "你好")
        val intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(UserHomePageActivity::class.java, intent).setup().get()
    }

    @Test
    fun pageShowsTheUserAndFollows() {
        val her = server.login("13800000041")
        // Logging in second makes this user the session owner, who then views the first user's
        // page.
        val me = server.login("13800000042")
        val activity = page(her)
        assertEquals("小鹿", activity.findViewById<TextView>(com.netease.nim.demo.R.id.user_name).text)
        assertEquals("杭州", activity.findViewById<TextView>(R.id.user_city).text)
        // The first click follows and the second unfollows. After each, the test waits for the
        // button label, then reads is_follow straight from the server: 1, then 0.
        for ((label, kept) in listOf("已关注" to 1, "关注" to 0)) {
            activity.findViewById<View>(R.id.like_ll).performClick()
            server.waitFor { activity.findViewById<TextView>(R.id.like).text == label }
            assertEquals(kept, runBlocking { ApiClient.getInstance().service.getHomepage(me, her).body()!!.data.is_follow })
        }
        activity.findViewById<View>(R.id.msg).performClick()
        assertEquals(her, shadowOf(activity).nextStartedActivity.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT))
        activity.findViewById<View>(com.netease.nim.demo.R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun blockFromTheSheetThenUnblockInTheBlacklist() {
        val activity = page()
        activity.findViewById<View>(R.id.more).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.block).performClick()
        // Block adds the user's id to the static list and closes the page.
        assertEquals(listOf("7"), BlockActivity.blockList.map { it.userId })
        assertTrue(activity.isFinishing)

        val block = Robolectric.buildActivity(BlockActivity::class.java).setup().get()
        assertEquals(View.GONE, block.findViewById<View>(R.id.empty_text).visibility)
        val list = block.findViewById<RecyclerView>(com.netease.nim.demo.R.id.recycler_view)
        // A manual layout is needed so row 0 has a bound holder whose remove control can be
        // clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.remove).performClick()
        // Removing the last entry empties both the static list and the adapter and shows the empty
        // text again.
        assertTrue(BlockActivity.blockList.isEmpty())
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, block.findViewById<View>(R.id.empty_text).visibility)
    }

    @Test
    fun reportFromTheSheetOpensTheReportForThisUser() {
        val activity = page()
        activity.findViewById<View>(R.id.more).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.netease.nim.demo.R.id.report).performClick()
        val report = shadowOf(activity).nextStartedActivity
        // The report screen receives the viewed user's id under the "ID" extra.
        assertEquals("7", report.getStringExtra("ID"))
    }
}
