package com.zentanex.social.components.main

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.api.ApiClient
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

@RunWith(RobolectricTestRunner::class)
class ComposePagesTest {
    @get:Rule
    val server = TestServer()

    private fun composeRoot(v: View): ViewRootForTest? = when (v) {
        is ViewRootForTest -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { composeRoot(v.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    private fun SemanticsNode.texts() = all().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    private fun nodes(activity: android.app.Activity) =
        composeRoot(activity.window.decorView)?.semanticsOwner?.rootSemanticsNode?.all().orEmpty()

    @Test
    fun aHostGoingOnlineShowsOnTheHomeStripAndHerRowOpensHerProfile() {
        val host = server.login("13900000031", nickname = "Ann")
        server.server.user(host)!!["type"] = "1"
        ApiClient.getInstance().service.updateState(host, "1").blockingFirst()
        server.login("13900000032")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        server.waitFor {
            nodes(activity).flatMap { it.texts() }.contains("主播 Ann 上线了")
        }
        val list = ((activity.viewPager.adapter as FragmentPagerAdapter).getItem(0).requireView() as ViewGroup).getChildAt(0) as RecyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(host, profile.getStringExtra("ID"))
    }

    @Test
    fun aProfileShowsTheUserAndAnUnpaidWechatUnlockAsksForARecharge() {
        val her = server.login("13900000033", nickname = "Bea")
        server.login("13900000034")
        val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra("ID", her)
        val page = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        server.waitFor { nodes(page).any { "Bea" in it.texts() } }
        nodes(page).first { SemanticsActions.OnClick in it.config && "解锁微信" in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        server.waitFor { RechargeHelper.dialog?.isShowing == true }
    }
}
