package app.common

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import app.api.ApiClient
import app.api.AppConfig
import app.api.UserSession
import com.zentanex.social.activity.wallet.MymoneyActivity
import com.zentanex.social.bean.DailyCheckInListBean
import com.zentanex.social.youpu.R
import kotlinx.coroutines.runBlocking
import network.toJsonModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.AppServer

@RunWith(RobolectricTestRunner::class)
class DailyCheckInClickListenerTest {
    private lateinit var server: AppServer

    @Before
    fun setUp() {
        server = AppServer(0).start()
        System.setProperty(AppConfig.BASE_URL_PROPERTY, server.baseUrl())
        AppHolder.application = RuntimeEnvironment.getApplication()
        val api = ApiClient.getInstance().service
        runBlocking {
            api.sendSms("13900000000")
            val user = api.mobileLogin("13900000000", server.smsCode("13900000000"), AppConfig.CHANNEL).toJsonModel()!!.data
            UserSession.getInstance().save(user.user_id, user.type, user.nickname, user.avatar, user.token)
        }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(AppConfig.BASE_URL_PROPERTY)
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun checkingInShowsTodaysRewardOnceAddsItToTheWalletAndTheRefusalAfter() {
        val balance = Robolectric.buildActivity(MymoneyActivity::class.java).setup().get().findViewById<TextView>(R.id.money_balance)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calendar = Dialog(activity).apply { show() }
        val days = arrayListOf(DailyCheckInListBean.DetailBean().apply { value = 10 }, DailyCheckInListBean.DetailBean().apply { value = 20 })
        val click = DailyCheckInClickListener(calendar, activity, 1, days)

        click.onClick(null)
        waitFor { ShadowDialog.getLatestDialog() !== calendar }
        val reward = ShadowDialog.getLatestDialog()
        assertFalse(calendar.isShowing)
        assertEquals("2", reward.findViewById<TextView>(R.id.day).text.toString())
        assertEquals("钻石20个", reward.findViewById<TextView>(R.id.diamond_num).text.toString())
        assertTrue(UserSession.getInstance().preferences.contains("daily_check_in_time"))
        waitFor { balance.text.toString() == "钻石余额：10" }
        assertEquals("钻石余额：10", balance.text.toString())
        reward.findViewById<TextView>(R.id.close).performClick()
        assertFalse(reward.isShowing)

        click.onClick(null)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast())
        assertEquals(10, server.user(UserSession.getInstance().userId)!!["diamonds"])
    }
}
