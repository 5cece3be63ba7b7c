/*
 * Runs DailyCheckInClickListener twice against TestServer. The first click checks the user in,
 * closes the calendar dialog and shows a reward dialog. The second click is refused with a toast.
 * The balance view of a MymoneyActivity is watched to see the reward reach the wallet, and the
 * server's stored diamonds confirm that the refused click added nothing.
 */
package app.common

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import app.api.UserSession
import com.zentanex.social.activity.wallet.MymoneyActivity
import com.zentanex.social.bean.DailyCheckInListBean
import com.zentanex.social.youpu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import screens.TestServer

@RunWith(RobolectricTestRunner::class)
class DailyCheckInClickListenerTest {
    @get:Rule
    val server = TestServer()

    @Test
    fun checkingInShowsTodaysRewardOnceAddsItToTheWalletAndTheRefusalAfter() {
        server.login("13900000000")
        val balance = Robolectric.buildActivity(MymoneyActivity::class.java).setup().get().findViewById<TextView>(R.id.money_balance)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calendar = Dialog(activity).apply { show() }
        // Index 1 selects the second entry, so the reward dialog shows day 2 with the value 20.
        // The wallet and the server both end at 10.
        val days = arrayListOf(DailyCheckInListBean.DetailBean().apply { value = 10 }, DailyCheckInListBean.DetailBean().apply { value = 20 })
        val click = DailyCheckInClickListener(calendar, activity, 1, days)

        click.onClick(null)
        // The reward dialog appears only after the server answers, so the wait is for a newer
        // latest dialog than the calendar.
        server.waitFor { ShadowDialog.getLatestDialog() !== calendar }
        val reward = ShadowDialog.getLatestDialog()
        assertFalse(calendar.isShowing)
        assertEquals("2", reward.findViewById<TextView>(R.id.day).text.toString())
        assertEquals("钻石20个", reward.findViewById<TextView>(R.id.diamond_num).text.toString())
        // The successful check-in writes a daily_check_in_time key to the session preferences.
        assertTrue(UserSession.getInstance().preferences.contains("daily_check_in_time"))
        server.waitFor { balance.text.toString() == "钻石余额：10" }
        reward.findViewById<TextView>(R.id.close).performClick()
        assertFalse(reward.isShowing)

        // The second click shows a toast instead of a dialog, and the server's diamond count stays
        // at 10.
        click.onClick(null)
        server.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast())
        assertEquals(10, server.server.user(UserSession.getInstance().userId)!!["diamonds"])
    }
}
