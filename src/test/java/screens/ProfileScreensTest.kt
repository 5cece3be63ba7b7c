/*
 * Robolectric tests drive the profile screens against the local server that the TestServer rule
 * starts. They cover editing a nickname through a second screen, opening a visitor's page from the
 * visitor list, and the hobby chips and "more" sheet on another user's page. Each test logs users
 * in through the rule, builds activities, and clicks their views. It then calls server.waitFor,
 * which steps the main looper until the network replies have reached the views or the server's
 * user record. The test hands an editor's result back with receiveResult, so the calling screen's
 * own result handling runs.
 */
package screens

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.liam.iris.common.api.data.Shell
import com.zentanex.social.components.main.me.visitor.VisitorListActivity
import com.zentanex.social.components.profile.EditProfileActivity
import com.zentanex.social.components.profile.edit.CommonEditActivity
import com.zentanex.social.components.user.profile.UserProfileActivity
import com.zentanex.social.youpu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    @get:Rule
    val server = TestServer()

    @Test
    fun editedNicknameIsSavedOnTheServer() {
        val me = server.login("13900000001", nickname = "旧名")
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // The view model must have loaded the profile before the click, or the CONTENT extra
        // checked below would not yet hold the old name.
        server.waitFor { activity.viewModel().nickname.get() == "旧名" }
        // The rows are found by position: the content view's first child, then that child's first
        // child. A change in the layout's nesting breaks these casts.
        val rows = (activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text.startsWith("昵称") }.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("旧名", request.getStringExtra("CONTENT"))
        val editor = Robolectric.buildActivity(CommonEditActivity::class.java, request).setup().get()
        editor.findViewById<EditText>(R.id.edit_content).setText("新名")
        editor.findViewById<View>(R.id.edit_save).performClick()
        // Passing the editor's result code and intent back is what makes the profile screen send
        // the new name; without it the server record never changes and the wait below fails.
        shadowOf(activity).receiveResult(request, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        server.waitFor { server.server.user(me)!!["nickname"] == "新名" }
    }

    @Test
    fun aVisitorRowOpensTheVisitorsPage() {
        val me = server.login("13900000004")
        val visitor = server.login("13900000005", nickname = "访客甲")
        // This homepage call, made with the visitor then me, is what the wait for exactly one list
        // item relies on.
        kotlinx.coroutines.runBlocking { app.api.ApiClient.getInstance().service.getHomepage(visitor, me) }
        // The session keeps the last login, so logging in with the first number again makes the
        // visitor list load for that account.
        server.login("13900000004")
        val activity = Robolectric.buildActivity(VisitorListActivity::class.java).setup().get()
        val list = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        server.waitFor { (list.adapter?.itemCount ?: 0) == 1 }
        // A RecyclerView creates no row views until it is measured and laid out, so getChildAt(0)
        // needs this step.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, next.component!!.className)
        assertEquals(visitor, next.getStringExtra("ID"))
    }

    @Test
    fun anInterestingUsersPageShowsTheirHobbies() {
        val her = server.login("13900000006", nickname = "小丽", label = "旅行,摄影")
        // The Shell carries only her id and nickname; the page must fetch the label from the
        // server.
        val intent = android.content.Intent().putExtra("SHELL", Shell(her, "小丽", null, "22", "你好"))
        val activity = Robolectric.buildActivity(com.zentanex.social.video.main.user.UserProfileActivity::class.java, intent).setup().get()
        // The label "旅行,摄影" is expected to give two chips, so index 1 holds the second hobby.
        server.waitFor { activity.binding.hobbies.container.childCount == 2 }
        assertEquals("摄影", (activity.binding.hobbies.container.getChildAt(1) as TextView).text)

        activity.binding.more.performClick()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.sheet_cancel).performClick()
        assertFalse(sheet.isShowing)
        // Cancelling only closes the sheet, so no activity has been started.
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.binding.more.performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.sheet_items)).getChildAt(0).performClick()
        assertEquals(her, shadowOf(activity).nextStartedActivity.getStringExtra("ID"))
    }
}
