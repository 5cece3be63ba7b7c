/*
 * Exercises two Compose screens against the TestServer rule: a host's online notice on the home
 * strip that leads to her profile, and the profile's unlock button. The test first creates
 * accounts with server.login and edits their server records directly. A second account then logs
 * in, and the activity is built after that. Compose content is read through composeNodes and
 * texts. Clicks go through each node's OnClick semantics action rather than through view clicks.
 */
package com.zentanex.social.components.main

import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsActions
import app.api.ApiClient
import com.zentanex.social.activity.PiaoActivity
import com.zentanex.social.activity.wallet.MymoneyActivity
import com.zentanex.social.components.user.profile.UserProfileActivity
import android.content.Intent
import org.junit.Assert.assertEquals
import recharge.RechargeHelper
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screens.TestServer
import screens.composeNodes
import screens.texts

@RunWith(RobolectricTestRunner::class)
class ComposePagesTest {
    @get:Rule
    val server = TestServer()

    @Test
    fun aHostGoingOnlineShowsOnTheHomeStripAndHerRowOpensHerProfile() {
        val host = server.login("13900000031", nickname = "Ann")
        // Gives the host record type 1, then sets her state to 1 through the API; blockingFirst
        // waits for the reply, so the record is final before the viewer logs in.
        server.server.user(host)!!["type"] = "1"
        ApiClient.getInstance().service.updateState(host, "1").blockingFirst()
        server.login("13900000032")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The notice arrives asynchronously, so the test waits until the merged semantics tree
        // holds its text.
        server.waitFor {
            composeNodes(activity).flatMap { it.texts() }.contains("主播 Ann 上线了")
        }
        // Finds the clickable node that carries the notice text and invokes its OnClick action
        // directly, which starts the next activity.
        composeNodes(activity).first { SemanticsActions.OnClick in it.config && "主播 Ann 上线了" in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        // The started intent is replayed into a fresh PiaoActivity; clicking that activity's view
        // opens a dialog whose recharge button must lead to the wallet screen.
        val piao = Robolectric.buildActivity(PiaoActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        piao.view.performClick()
        piao.dialog.findViewById<android.view.View>(com.zentanex.social.youpu.R.id.go_recharge).performClick()
        assertEquals(MymoneyActivity::class.java.name, shadowOf(piao).nextStartedActivity.component!!.className)
        // Reaches the list on the first pager page by child position, so any change to that
        // fragment's layout breaks these casts.
        val page = (activity.viewPager.adapter as FragmentPagerAdapter).getItem(0).requireView() as ViewGroup
        val list = (page.getChildAt(0) as ViewGroup).getChildAt(1) as RecyclerView
        // A RecyclerView that is not attached has no child views until it is measured and laid
        // out; 1080 by 1920 leaves room for the first row.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, profile.component!!.className)
        // The profile intent carries the host's id under the ID extra.
        assertEquals(host, profile.getStringExtra("ID"))
    }

    @Test
    fun aProfileShowsTheUserAndAnUnpaidWechatUnlockAsksForARecharge() {
        val her = server.login("13900000033", nickname = "Bea")
        // Gender 2 on her record must appear as the label asserted below, next to her nickname.
        server.server.user(her)!!["gender"] = "2"
        server.login("13900000034")
        val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra("ID", her)
        val page = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        server.waitFor { composeNodes(page).flatMap { it.texts() }.containsAll(listOf("Bea", "女")) }
        composeNodes(page).first { SemanticsActions.OnClick in it.config && "解锁微信" in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        // With no paid unlock, the click shows the recharge dialog held in RechargeHelper.dialog;
        // the null-aware check keeps waiting while that dialog does not exist yet.
        server.waitFor { RechargeHelper.dialog?.isShowing == true }
    }
}
