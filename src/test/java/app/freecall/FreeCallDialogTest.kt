package app.freecall

import androidx.fragment.app.FragmentActivity
import app.api.UserSession
import app.common.AppHolder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FreeCallDialogTest {
    @Test
    fun showingMarksItShownAndATapCloses() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = FreeCallDialog()
        dialog.show(activity.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        assertTrue(UserSession.getInstance().preferences.getBoolean("free_call_dialog_showed", false))

        dialog.requireView().performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
    }
}
