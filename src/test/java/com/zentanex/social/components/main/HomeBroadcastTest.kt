package com.zentanex.social.components.main

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.api.ApiClient
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import screens.TestServer

@RunWith(RobolectricTestRunner::class)
class HomeBroadcastTest {
    @get:Rule
    val server = TestServer()

    private fun composeRoot(v: View): ViewRootForTest? = when (v) {
        is ViewRootForTest -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { composeRoot(v.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    @Test
    fun aHostGoingOnlineShowsOnTheHomeStrip() {
        val host = server.login("13900000031", nickname = "Ann")
        server.server.user(host)!!["type"] = "1"
        ApiClient.getInstance().service.updateState(host, "1").blockingFirst()
        server.login("13900000032")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        server.waitFor {
            composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.texts()
                .orEmpty().contains("主播 Ann 上线了")
        }
    }
}
