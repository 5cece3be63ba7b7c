/*
 * Covers three click paths on core screens: the empty recent-contacts view, the profile editor's
 * back button and the profile's chat button. Each screen is built the way it appears in use,
 * either as a fragment added to a bare FragmentActivity or as an activity with its intent. The
 * test then checks the intent or result that the click produces.
 */
package core

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.message.RecentContactsFragment
import com.liam.iris.common.api.data.Shell
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.zentanex.social.bat.activity.BatEmptyActivity
import com.zentanex.social.components.profile.edit.CommonEditActivity
import com.zentanex.social.video.main.user.UserProfileActivity
import com.zentanex.social.youpu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screens.TestServer

/** The ClickDispatcher kinds of core screens that no other test reaches, each from the screen that builds it. */
@RunWith(RobolectricTestRunner::class)
class ClickDispatcherKindsTest {
    @get:Rule
    val server = TestServer()

    @Test
    fun kind19NoConversationsOpensTheEmptyPage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views can be found immediately.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, RecentContactsFragment()).commitNow()
        host.findViewById<View>(R.id.recent_empty).performClick()
        assertEquals(BatEmptyActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun kind22BackClosesTheEditorWithoutAResult() {
        val editor = Robolectric.buildActivity(CommonEditActivity::class.java).setup().get()
        editor.findViewById<View>(R.id.edit_back).performClick()
        assertTrue(editor.isFinishing)
        // Leaving by back sets no result, so the result code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
    }

    @Test
    fun kind28ChatOpensTheConversationWithTheProfileOwner() {
        // The profile takes its owner from the SHELL extra; the first Shell argument is the
        // account id that chat must open.
        val intent = Intent().putExtra("SHELL", Shell("20002", "小丽", null, "22", ""))
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        profile.binding.chat.performClick()
        assertEquals("20002", shadowOf(profile).nextStartedActivity.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT))
    }
}
