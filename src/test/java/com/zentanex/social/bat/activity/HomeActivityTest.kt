/*
 * Tests the home screen's four tabs and the match screen. selectTab clicks a bottom tab and drains
 * the looper so that the pager page and the status bar color are updated before they are checked.
 * The first test visits every tab, clicks each page's main button and checks which activity is
 * started. The second test advances the paused looper clock to check that the match screen closes
 * itself after three seconds, and that back closes it earlier.
 */
package com.zentanex.social.bat.activity

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.common.AppHolder
import com.flyco.tablayout.CommonTabLayout
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.zentanex.social.bat.bean.ShellBean
import com.zentanex.social.weight.CustomViewPager
import com.zentanex.social.youpu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Before
    fun setUp() {
        AppHolder.application = ApplicationProvider.getApplicationContext()
    }

    private fun selectTab(activity: HomeActivity, i: Int) {
        // CommonTabLayout's first child is the row that holds one view per tab, so child i is tab
        // position i.
        val tabs = (activity.findViewById<CommonTabLayout>(R.id.bottom_bar).getChildAt(0) as ViewGroup)
        tabs.getChildAt(i).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tabsSwitchPagesAndPagesOpenTheirScreens() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val pager = activity.findViewById<CustomViewPager>(R.id.viewpage)
        assertEquals(4, pager.adapter!!.count)

        activity.findViewById<android.view.View>(R.id.match).performClick()
        val match = shadowOf(activity).nextStartedActivity
        assertEquals(MatchActivity::class.java.name, match.component!!.className)
        // Any of three ids is accepted, so the test does not fix which user the match picks.
        assertTrue(match.getStringExtra("user_id") in listOf("20001", "20002", "20003"))
        // with no shells online, match still opens the match screen
        activity.supportFragmentManager.fragments.filterIsInstance<bat.ShellFragment>()[0].shellBean = ShellBean().apply { data = ArrayList() }
        activity.findViewById<android.view.View>(R.id.match).performClick()
        // Even with no one to choose, the match screen is still started, only without a user_id
        // extra.
        assertEquals(null, shadowOf(activity).nextStartedActivity.getStringExtra("user_id"))

        selectTab(activity, 3)
        assertEquals(3, pager.currentItem)
        activity.findViewById<android.view.View>(R.id.setting).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        selectTab(activity, 1)
        // Tab 1 sets a white status bar, and returning to tab 0 makes it transparent again.
        assertEquals(android.graphics.Color.WHITE, activity.window.statusBarColor)
        activity.findViewById<android.view.View>(R.id.publish).performClick()
        assertEquals(PublishTopicActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        selectTab(activity, 2)
        activity.findViewById<android.view.View>(R.id.main_title).performClick()
        assertEquals(BatEmptyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        selectTab(activity, 0)
        assertEquals(android.graphics.Color.TRANSPARENT, activity.window.statusBarColor)
    }

    @Test
    fun matchClosesItselfAfterThreeSecondsOrOnBack() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MatchActivity::class.java).putExtra("user_id", "20001")
        val waiting = Robolectric.buildActivity(MatchActivity::class.java, intent).setup().get()
        assertEquals("20001", waiting.userId)
        // idleFor advances the looper clock. At 2900 ms the screen is still open and at 3100 ms it
        // has finished, which brackets a three-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2900))
        assertTrue(!waiting.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        assertTrue(waiting.isFinishing)
        // On timeout the screen opens a chat, passing the same user id as the chat account extra.
        assertEquals("20001", shadowOf(waiting).nextStartedActivity.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT))

        // A fresh instance is used here so that back is pressed before its timer runs out.
        val back = Robolectric.buildActivity(MatchActivity::class.java, intent).setup().get()
        back.findViewById<android.view.View>(com.netease.nim.demo.R.id.back).performClick()
        assertTrue(back.isFinishing)
    }
}
