/*
 * Exercises the callbacks in app.media, both through MainActivity and directly. The insets test
 * sets ScreenMetrics.topOffset and applies fixed system bar insets to pages 0 and 3 of the main
 * ViewPager. resetOffset restores the static offset after each test. The other tests call
 * MultiTypeProvider.INSTANCE_0 to open a chat and MultiTypeListener.INSTANCE_0 to log upload
 * progress.
 */
package app.media

import android.os.Looper
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentPagerAdapter
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.zentanex.social.components.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import screen.ScreenMetrics
import screens.TestServer
import upload.UploadRequest

/** The app's own branches of the app.media callbacks. */
@RunWith(RobolectricTestRunner::class)
class MediaBranchesTest {
    @get:Rule
    val server = TestServer()

    @After
    fun resetOffset() {
        ScreenMetrics.topOffset = 0
    }

    @Test
    fun theHomeAndMePagesPadTheirTopBelowTheStatusBar() {
        server.login("13900000031")
        ScreenMetrics.topOffset = 10
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pages = main.viewPager.adapter as FragmentPagerAdapter
        // Top inset 24 and bottom inset 48. Neither page applies the bottom inset.
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build()
        // Page 0 adds the offset of 10 to the 24-pixel top inset, giving 34. Page 3 uses the inset
        // alone, giving 24.
        for ((page, top) in listOf(0 to 34, 3 to 24)) {
            val view = pages.getItem(page).requireView()
            // Every side starts at 5, so the check shows the listener replaces all four paddings:
            // left, right and bottom become 0 instead of keeping 5.
            view.setPadding(5, 5, 5, 5)
            ViewCompat.dispatchApplyWindowInsets(view, insets)
            assertEquals(listOf(0, top, 0, 0), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
        }
    }

    @Test
    fun theImLinkHandlerOpensTheChatWithTheAccount() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MultiTypeProvider.INSTANCE_0.handle(main, "acc42")
        // The next started intent carries the account under P2PMessageActivity.EXTRA_ACCOUNT.
        assertEquals("acc42", shadowOf(main).nextStartedActivity.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT))
    }

    @Test
    fun uploadProgressIsLogged() {
        MultiTypeListener.INSTANCE_0.onProgress(UploadRequest("a.jpg", "/sdcard/a.jpg"), 512, 2048)
        // single() also checks that nothing else was logged under PutObject during this test.
        assertEquals("currentSize: 512 totalSize: 2048", ShadowLog.getLogsForTag("PutObject").single().msg)
    }
}
