/*
 * Robolectric tests that each drive one screen through a single interaction. Each test builds an
 * activity, clicks views and asserts on views, dialogs, started intents or shared state such as
 * the static BlockActivity.blockList and the UserSession singleton. A TestServer rule answers the
 * network calls made while logged in. setUp must run before any activity is built because screens
 * read the application from AppHolder. idle() drains work posted to the main looper so that
 * asynchronously filled views are populated before assertions.
 */
package com.zentanex.social.bat.activity

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.api.UserSession
import app.common.AppHolder
import app.topic.FeaturedTopicFragment
import bat.MineFragment
import com.zentanex.social.weight.CustomViewPager
import com.zentanex.social.youpu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Minimal BaseTitleActivity subclass supplying only a layout and a title, so the last test can
 * check what the base template does with them: the title goes into main_title and the layout is
 * nested inside the container.
 */
class TitledPage : com.zentanex.social.base.BaseTitleActivity() {
    override fun getContentLayoutId() = R.layout.bat_empty_page
    override fun getTitleText() = "标题"
}

@RunWith(RobolectricTestRunner::class)
class BatPartsTest {
    @get:Rule val server = screens.TestServer()

    @Before
    fun setUp() {
        AppHolder.application = ApplicationProvider.getApplicationContext()
    }

    /**
     * Runs every task queued on the paused main looper, such as callbacks posted after data loads,
     * so later assertions see their effects.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun featuredTabShowsTheMostPraisedFirstAndBackCloses() {
        val activity = Robolectric.buildActivity(TopicActivity::class.java).setup().get()
        // Without this drain the featured adapter may still be empty when its items are read.
        idle()
        // The cast fails unless the second entry of the activity's fragment list is the featured
        // fragment.
        val featured = activity.fragments!![1] as FeaturedTopicFragment
        // The expected order is the one the test name calls most praised first; any change in
        // sorting changes this list.
        assertEquals(listOf("小鹿", "晴天", "阿木"), featured.adapter.items.map { it.userName })
        activity.findViewById<View>(com.netease.nim.demo.R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun agreementAndPrivacyRowsShowTheirPages() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Each pair maps a settings row to a fragment of text that must appear in the URL the
        // opened page loads.
        for ((row, page) in listOf(R.id.rl_user_agreement to "yhjy_register", R.id.rl_privacy_policy to "yhjy_privacy")) {
            activity.findViewById<View>(row).performClick()
            // The row opens a dialog whose content view holds the WebView as its first child;
            // getLatestDialog returns the newest dialog, so each loop pass checks the one just
            // opened.
            val web = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
            assertTrue(shadowOf(web).lastLoadedUrl.contains(page))
        }
    }

    @Test
    fun cancelOnTheUserSheetOnlyClosesIt() {
        // blockList is static and outlives a single test, so it is cleared here to make the
        // emptiness check below reflect only this test.
        BlockActivity.blockList.clear()
        val intent = Intent(AppHolder.application, UserHomePageActivity::class.java)
            .putExtra("user_id", "7").putExtra("user_icon", "").putExtra("user_name", "小鹿")
        val activity = Robolectric.buildActivity(UserHomePageActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.more).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.cancel).performClick()
        assertFalse(sheet.isShowing)
        // Cancel must only dismiss the sheet: nothing is added to the block list and the page
        // stays open.
        assertTrue(BlockActivity.blockList.isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun homeDoesNotSwipeAndMinePageShowsTheSessionAndOpensProfileEdit() {
        // login returns the new user id; gender and birthday are then written into the server's
        // record so they can flow into the edit intent checked at the end.
        val me = server.login("13700000050")
        server.server.user(me)!!.putAll(mapOf("gender" to "1", "birthday" to "2000-01-01"))
        // Session fields are saved in the order id, type, nickname, avatar, token; the nickname is
        // what the mine page is expected to show.
        UserSession.getInstance().save(me, "0", "阿花", "", "")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val pager = activity.findViewById<CustomViewPager>(R.id.viewpage)
        // CustomViewPager must refuse a touch-down by returning false; this is how swiping between
        // home pages is blocked.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)))
        // Page index 3 holds the mine fragment; the idle afterwards lets its view be created so
        // requireView does not throw.
        pager.currentItem = 3
        idle()
        val mine = activity.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
        assertEquals("阿花", mine.findViewById<TextView>(R.id.user_name).text)
        mine.findViewById<View>(R.id.ll_user_icon).performClick()
        // The profile edit screen is started only after a server round-trip, so the test polls
        // until an intent is queued instead of reading it at once.
        server.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(EditUserInfoActivity::class.java.name, edit.component!!.className)
        assertEquals("阿花", edit.getStringExtra("user_name"))
        // The extra key is spelled "user_gander" because that is the key the edit screen reads;
        // the value comes from the gender stored on the server record above.
        assertEquals("1", edit.getStringExtra("user_gander"))
        assertEquals("2000-01-01", edit.getStringExtra("user_birthday"))
    }

    @Test
    fun tappingTheProfilePageHidesTheKeyboard() {
        val activity = Robolectric.buildActivity(EditUserInfoActivity::class.java).setup().get()
        val imm = activity.getSystemService(InputMethodManager::class.java)
        val page = activity.findViewById<View>(R.id.container_view)
        // The keyboard is shown first so that the click on the page root has something to hide.
        imm.showSoftInput(page, 0)
        assertTrue(shadowOf(imm).isSoftInputVisible)
        page.performClick()
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }

    @Test
    fun secondTitleTemplateHoldsItsContentAndBackCloses() {
        val activity = Robolectric.buildActivity(TitledPage::class.java).setup().get()
        assertEquals("标题", activity.findViewById<TextView>(R.id.main_title).text)
        // empty_text's parent is the inflated content layout, and that layout's parent must be the
        // template's container.
        assertEquals(activity.container, activity.findViewById<View>(R.id.empty_text).parent.parent)
        activity.findViewById<View>(com.netease.nim.demo.R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }
}
