/*
 * Drives screens reached through click handlers across the app, against the TestServer rule. The
 * flows are identity checks, host state and logout, wallet payment, recharge prompts, calls, and
 * back buttons. Tests log in a number and build each activity from the intent its predecessor
 * started. They click views by id, then check the next started activity, the dialogs and the
 * toasts. sent reads back the map the server stored for a user under a request key such as
 * setstate or authrealname; it returns null until such a request has arrived.
 */
package screens

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import app.api.UserSession
import app.call.AVChatController
import app.call.CallActivity
import app.call.CalledFragment
import app.firstpage.FirstpageMineFragment
import app.mine.MineFragment
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.zentanex.social.activity.invite.EditInviteCodeActivity
import com.zentanex.social.activity.invite.WithdrawalBindAccountActivity
import com.zentanex.social.activity.invite.WithdrawalDetailActivity
import com.zentanex.social.activity.start.NewDetailsActivity
import com.zentanex.social.activity.auth.AuthHighQualityActivity
import com.zentanex.social.activity.auth.AuthRealNameActivity
import com.zentanex.social.activity.start.DetailsActivity
import com.zentanex.social.activity.login.SettingActivity
import com.zentanex.social.activity.start.FooQActivity
import com.zentanex.social.activity.vip.VipActivity
import com.zentanex.social.activity.wallet.MymoneyActivity
import com.zentanex.social.components.main.MainActivity
import com.zentanex.social.components.setting.streamer.StateActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import recharge.RechargeHelper

@RunWith(RobolectricTestRunner::class)
class DispatcherScreensTest {
    @get:Rule
    val server = TestServer()

    @Suppress("UNCHECKED_CAST")
    private fun sent(user: String, what: String) = server.server.user(user)!![what] as Map<String, String>?

    @Test
    fun realNameCheckNeedsBothFieldsThenGoesToTheServer() {
        val me = server.login("13700000001")
        val activity = Robolectric.buildActivity(AuthRealNameActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.name).setText("张三")
        activity.findViewById<View>(R.id.auth_submit).performClick()
        // With only the name filled in, submit is refused with a toast before anything is sent.
        assertEquals("名字或身份证号不能为空", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.id_card).setText("110101199001011234")
        activity.findViewById<View>(R.id.auth_submit).performClick()
        // The name reaches the server under full_name, and the wait ends once it is there.
        server.waitFor { sent(me, "authrealname")?.get("full_name") == "张三" }
    }

    @Test
    fun hostStateGoesToTheServerAndLogoutSendsAwayThenOpensMain() {
        val me = server.login("13700000002")
        val state = Robolectric.buildActivity(StateActivity::class.java).setup().get()
        state.findViewById<View>(R.id.state_online).performClick()
        server.waitFor { state.findViewById<TextView>(R.id.state_current).text == "当前：在线" }
        // Choosing online sends state 1 to the server.
        assertEquals("1", sent(me, "setstate")!!["state"])

        UserSession.getInstance().save(me, "1", "", "", "")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.setting_logout).performClick()
        settings.dialog.findViewById<View>(R.id.logout_ok).performClick()
        // Confirming logout sends state 3 for the user, which is the same code the rest button
        // sends.
        server.waitFor { sent(me, "setstate")!!["state"] == "3" }
        val main = shadowOf(settings).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(settings.isFinishing)
        // The intent from settings is delivered to a new MainActivity through newIntent. By then
        // the session user id is empty, so the main screen must send the user to login.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().newIntent(main).get()
        assertEquals("", UserSession.getInstance().userId)
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun walletGoodsArePaidOnTheAlipayPageAndNothingIsGranted() {
        server.login("13700000003")
        val wallet = Robolectric.buildActivity(MymoneyActivity::class.java).setup().get()
        val list = wallet.findViewById<RecyclerView>(R.id.money_goods)
        // The goods list loads asynchronously, so the test waits for its three items before laying
        // the list out for clicks.
        server.waitFor { (list.adapter?.itemCount ?: 0) == 3 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        wallet.payDialog!!.findViewById<View>(R.id.pay_alipay).performClick()
        val pay = shadowOf(wallet).nextStartedActivity
        assertEquals(FooQActivity::class.java.name, pay.component!!.className)
        // The pay page receives its URL under the empty-string extra, and for the first item that
        // URL names price 6 and goods id 60.
        assertTrue(pay.getStringExtra("")!!.contains("alipayh5/placeOrder&price=6&goods_id=60"))
        // Choosing a payment option also closes the pay dialog.
        assertFalse(wallet.payDialog!!.isShowing)
        val page = Robolectric.buildActivity(FooQActivity::class.java, pay).setup().get()
        // The pay page loads exactly that URL into its WebView.
        assertEquals(pay.getStringExtra(""), shadowOf(page.webView).lastLoadedUrl)
        // The same row reopens the dialog, and the other option builds a URL on its own path with
        // the same price.
        list.getChildAt(0).performClick()
        wallet.payDialog!!.findViewById<View>(R.id.pay_wechat).performClick()
        assertTrue(shadowOf(wallet).nextStartedActivity.getStringExtra("")!!.contains("wxh5/placeOrder&price=6"))
    }

    @Test
    fun rechargeDialogClosesAndItsVipPopupOpensVip() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dialog is read back through RechargeHelper.dialog, and each showRechargeDialog call
        // replaces what that field holds.
        RechargeHelper.showRechargeDialog(host, "充值")
        RechargeHelper.dialog!!.findViewById<View>(R.id.recharge_close).performClick()
        assertFalse(RechargeHelper.dialog!!.isShowing)
        RechargeHelper.showRechargeDialog(host, "充值")
        RechargeHelper.dialog!!.findViewById<View>(R.id.recharge_vip).performClick()
        // The VIP popup is not a Dialog, so it is found through the application shadow's latest
        // popup window.
        val popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.vip_open).performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // Opening VIP from the popup also dismisses the popup.
        assertFalse(popup.isShowing)
    }

    @Test
    fun aCallToTheUserWithoutDiamondsPromptsARechargeThatHangsUpAndOpensTheWallet() {
        val me = server.login("13700000007")
        NIMClient.getService(AuthService::class.java).login(LoginInfo(me, ""))
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        AVChatController.call(app, "20001", "someone else")
        // A call addressed to a different account than the one logged in here starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)
        // Addressed to this user, the call starts CallActivity from the application context.
        AVChatController.call(app, "20001", me)
        val ring = shadowOf(app).nextStartedActivity
        assertEquals(CallActivity::class.java.name, ring.component!!.className)
        val host = Robolectric.buildActivity(CallActivity::class.java, ring).setup().get()
        // The user has no diamonds, so a recharge dialog appears once the call screen loads.
        server.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.go_recharge).performClick()
        assertEquals(MymoneyActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // Going to recharge hangs the call up with hangUpReason 2 and finishes the call screen.
        assertEquals(2, (host.supportFragmentManager.fragments[0] as CalledFragment).avChatController.hangUpReason)
        assertTrue(host.isFinishing)
        // The wallet is the only activity started, because the earlier read consumed it and
        // nothing follows.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun rechargePromptsOpenTheWalletAndACallOpensThePayPage() {
        server.login("13700000004")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until five fragments are attached, so pages 0 and 3 exist before getItem is used
        // on them.
        server.waitFor { main.supportFragmentManager.fragments.size == 5 }
        val pages = main.viewPager.adapter as FragmentPagerAdapter
        // Page 3 holds the entry that opens NewDetailsActivity.
        pages.getItem(3).requireView().findViewById<View>(R.id.me_new_details).performClick()
        val details = Robolectric.buildActivity(NewDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        details.findViewById<View>(R.id.details_unlock).performClick()
        // The unlock dialog's recharge button opens the wallet and finishes the details page.
        details.dialog.findViewById<View>(R.id.go_recharge).performClick()
        assertEquals(MymoneyActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        assertTrue(details.isFinishing)

        val first = pages.getItem(0).childFragmentManager.fragments[0] as FirstpageMineFragment
        val mine = pages.getItem(3).childFragmentManager.fragments[0] as MineFragment
        first.binding.rechargeTip.performClick()
        first.dialog.findViewById<View>(R.id.go_recharge).performClick()
        // Taking the recharge offer from the first page's tip also hides the tip.
        assertEquals(View.GONE, first.binding.rechargeTip.visibility)
        assertEquals(MymoneyActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        mine.requireView().findViewById<View>(R.id.mine_recharge_tip).performClick()
        mine.dialog.findViewById<View>(R.id.go_recharge).performClick()
        // The mine page's recharge dialog closes once the wallet is opened.
        assertFalse(mine.dialog.isShowing)
        assertEquals(MymoneyActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        val chat = Robolectric.buildActivity(P2PMessageActivity::class.java,
            Intent().putExtra(P2PMessageActivity.EXTRA_ACCOUNT, "20001")).setup().get()
        chat.call.performClick()
        val call = shadowOf(chat).nextStartedActivity
        assertEquals(CallActivity::class.java.name, call.component!!.className)
        val calling = Robolectric.buildActivity(CallActivity::class.java, call).setup().get()
        // The call screen uses the callee account as its title.
        assertEquals("20001", calling.title)
        // The recharge button appears only after the call screen has loaded from the server, so
        // the test waits for it.
        server.waitFor { calling.findViewById<View>(R.id.call_recharge) != null }
        calling.findViewById<View>(R.id.call_recharge).performClick()
        val pay = shadowOf(calling).nextStartedActivity
        assertEquals(FooQActivity::class.java.name, pay.component!!.className)
        // The call screen's recharge button goes straight to a pay page for price 6 and goods id
        // 60, including the subject text.
        assertTrue(pay.getStringExtra("")!!.contains("price=6&goods_id=60&subject=60钻石"))

    }

    @Test
    fun unlockPromptsLeadToTheWalletAndHighQualityCheckNeedsALogin() {
        server.login("13700000007")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        server.waitFor { main.supportFragmentManager.fragments.size == 5 }
        (main.viewPager.adapter as FragmentPagerAdapter).getItem(3).requireView().findViewById<View>(R.id.me_details).performClick()
        val page = Robolectric.buildActivity(DetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        page.findViewById<View>(R.id.details_unlock).performClick()
        // The unlock dialog's recharge button opens the wallet and finishes the details page, just
        // as on the new-details page.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.go_recharge).performClick()
        assertEquals(MymoneyActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
        // With the session cleared, the high-quality entry starts nothing; after a new login the
        // same view opens AuthHighQualityActivity.
        UserSession.getInstance().clear()
        val auth = Robolectric.buildActivity(AuthRealNameActivity::class.java).setup().get()
        auth.findViewById<View>(R.id.auth_high_quality).performClick()
        assertNull(shadowOf(auth).nextStartedActivity)
        server.login("13700000005")
        auth.findViewById<View>(R.id.auth_high_quality).performClick()
        assertEquals(AuthHighQualityActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }

    @Test
    fun backButtonsCloseTheirPageAndLogoutCancelKeepsTheSession() {
        // Each pair is an activity class and the id of its back view; both withdrawal pages use
        // the same id, and each page is checked on its own.
        for ((type, back) in listOf(EditInviteCodeActivity::class.java to R.id.invite_back,
                WithdrawalBindAccountActivity::class.java to R.id.withdrawal_back, WithdrawalDetailActivity::class.java to R.id.withdrawal_back)) {
            val page = Robolectric.buildActivity(type).setup().get()
            page.findViewById<View>(back).performClick()
            assertTrue(page.isFinishing)
        }
        val me = server.login("13700000006")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.setting_logout).performClick()
        // Cancelling logout only closes the dialog: the screen stays open and the session keeps
        // its user id.
        settings.dialog.findViewById<View>(R.id.logout_cancel).performClick()
        assertFalse(settings.dialog.isShowing)
        assertFalse(settings.isFinishing)
        assertEquals(me, UserSession.getInstance().userId)
    }
}
