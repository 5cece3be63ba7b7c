/*
 * Logs in through TestServer, opens MainActivity, and checks that FreeCallDialog is shown once per
 * user. Showing the dialog sets free_call_dialog_showed in the session preferences. A click on the
 * dialog's root view dismisses it, and a second MainActivity does not show it again.
 */
package app.freecall

import app.api.UserSession
import com.zentanex.social.components.main.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import screens.TestServer

@RunWith(RobolectricTestRunner::class)
class FreeCallDialogTest {
    @get:Rule
    val server = TestServer()

    @Test
    fun theMainTabsShowItOnceAndATapCloses() {
        server.login("13500000009")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The dialog is added through the fragment manager, so the main looper must run before the
        // dialog can be found by its tag.
        ShadowLooper.idleMainLooper()
        val dialog = main.supportFragmentManager.findFragmentByTag(FreeCallDialog.TAG) as FreeCallDialog
        assertTrue(UserSession.getInstance().preferences.getBoolean("free_call_dialog_showed", false))

        // The dismissal also completes on the main looper, so the looper is idled before isAdded
        // is checked.
        dialog.requireView().performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(again.supportFragmentManager.findFragmentByTag(FreeCallDialog.TAG))
    }
}
