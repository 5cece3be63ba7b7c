/*
 * Robolectric tests cover the social screens against the TestServer rule's local server. They
 * check the daily greeting dialog, the follow and fan tabs of the main screen, opening a user from
 * the interest list, the empty footer when a reply has no data, and blocking and unblocking users.
 * The helpers rows, name and content are shared: content casts a screen's root view to its list,
 * and rows waits for an exact item count and lays the list out so row views exist. Activities
 * started by a click are rebuilt from the recorded intent with shadowOf(...).nextStartedActivity.
 */
package screens

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.fans.AttentionFragment
import app.fans.FansFragment
import com.liam.iris.common.api.data.Shell
import com.zentanex.social.components.main.MainActivity
import com.zentanex.social.video.block.YemiBlackListActivity
import com.zentanex.social.video.main.square.list.InterestListActivity
import com.zentanex.social.video.main.user.UserProfileActivity
import com.zentanex.social.video.persistence.YemiDatabase
import com.zentanex.social.youpu.R
import greeting.GreetingDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SocialScreensTest {
    @get:Rule
    val server = TestServer()

    /**
     * The wait passes only on an exact count, so an extra or missing item times out after the
     * rule's 250 rounds. The measure and layout at 1080x1920 make the first count rows exist as
     * child views.
     */
    private fun rows(list: RecyclerView, count: Int): List<View> {
        server.waitFor { list.adapter?.itemCount == count }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until count).map { list.getChildAt(it) }
    }

    /**
     * Reads the nickname text that rows in the follow, fan and interest lists all show in
     * fans_name.
     */
    private fun name(row: View) = row.findViewById<TextView>(R.id.fans_name).text.toString()

    /**
     * Casts the first child of the content view, so it fails with a ClassCastException when a
     * screen's root is not a RecyclerView.
     */
    private fun content(activity: android.app.Activity) =
        activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView

    @Test
    fun theDailyGreetingReachesTheOfferedUsers() {
        server.login("13600000001", nickname = "小丽")
        // Logged in last, this user is the one the session keeps, so the main screen opens for
        // them and the other user is offered in the greeting.
        val me = server.login("13600000002")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // MainActivity shows the dialog only after its network reply, so the test polls until the
        // latest dialog is the greeting.
        server.waitFor { ShadowDialog.getLatestDialog() is GreetingDialog }
        val dialog = ShadowDialog.getLatestDialog() as GreetingDialog
        assertEquals("小丽", dialog.findViewById<TextView>(R.id.greeting_users).text.toString())
        dialog.findViewById<View>(R.id.greeting_send).performClick()
        assertFalse(dialog.isShowing)
        // After sending, the greeting call for this user is expected to return an empty list,
        // meaning nobody is left to greet.
        server.waitFor { runBlocking { ApiClient.getInstance().service.oneKeySayHello(me).body()!!.data!!.isEmpty() } }
    }

    @Test
    fun theFollowTabsShowWhomIFollowAndWhoFollowsMe() {
        val fan = server.login("13600000003", nickname = "粉丝甲")
        val idol = server.login("13600000004", nickname = "偶像乙")
        val me = server.login("13600000005")
        runBlocking { ApiClient.getInstance().service.run { setFollow(me, idol, "1"); setFollow(fan, me, "1") } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        server.waitFor { main.supportFragmentManager.fragments.size == 5 } // the four pages and the free-call dialog
        val pages = main.supportFragmentManager.fragments
        // The pages are picked by type, so the order of fragments in the manager does not matter.
        assertEquals(listOf("偶像乙"), rows(pages.filterIsInstance<AttentionFragment>()[0].recyclerView, 1).map(::name))
        assertEquals(listOf("粉丝甲"), rows(pages.filterIsInstance<FansFragment>()[0].recyclerView, 1).map(::name))
    }

    @Test
    fun aTappedInterestRowOpensThatUsersPage() {
        val her = server.login("13600000006", nickname = "小丽")
        server.login("13600000007", nickname = "小明")
        val home = Robolectric.buildActivity(com.zentanex.social.video.main.MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.yemi_square).performClick()
        // The intent that the square button started is reused to build the interest list the way
        // the app would open it.
        val interest = Robolectric.buildActivity(InterestListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The row is matched with startsWith because the name text may hold more than the
        // nickname.
        rows(content(interest), 2).first { name(it).startsWith("小丽") }.performClick()
        val next = shadowOf(interest).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, next.component!!.className)
        // The user page gets her id inside the Shell passed as the SHELL extra.
        assertEquals(her, (next.getSerializableExtra("SHELL") as Shell).shejiao_id)

        // a reply without data shows the empty footer
        val empty = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        empty.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { b -> b.write("{\"code\":1,\"msg\":\"\",\"data\":null}".toByteArray()) } }
        empty.start()
        // Repointing the base URL affects only clients built afterwards, so the view model below
        // talks to this empty server; the rule clears the property after the test.
        System.setProperty(app.api.AppConfig.BASE_URL_PROPERTY, "http://127.0.0.1:${empty.address.port}/")
        val model = app.interest.InterestListViewModel()
        // The footer appears in the items only once the reply without data has been handled.
        server.waitFor { model.items.contains(model.footer) }
        empty.stop(0)
        assertEquals(4, model.footer.state.get())
    }

    @Test
    fun aBlackListToggleUnblocksAndTheDatabaseKeepsIt() {
        // The database is opened here so that block_status can be read directly after the toggle.
        val db = YemiDatabase.getInstance(RuntimeEnvironment.getApplication()).writableDatabase
        val home = Robolectric.buildActivity(com.zentanex.social.video.main.MainActivity::class.java).setup().get()
        // Each call clicks the black list button and builds a new list screen from the started
        // intent, so every open reloads from the database.
        val open = { home.findViewById<View>(R.id.yemi_black_list).performClick(); Robolectric.buildActivity(YemiBlackListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get() }
        val footer = { row: View -> row.findViewById<TextView>(R.id.footer_text).text.toString() }
        // With nobody blocked, the single row is the footer showing its empty-list text.
        assertEquals("暂时没有拉黑的人", footer(rows(content(open()), 1)[0]))
        for ((id, name) in listOf("20001" to "甲", "20002" to "乙")) {
            val profile = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra("SHELL", Shell(id, name, null, null, null))).setup().get()
            profile.binding.more.performClick()
            // On each profile the second sheet item blocks that user, so the list then holds two
            // users plus a footer with empty text.
            ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.sheet_items).getChildAt(1).performClick()
        }
        val blocked = rows(content(open()), 3)
        assertEquals("", footer(blocked[2]))
        val toggle = blocked[0].findViewById<CompoundButton>(R.id.block)
        toggle.performClick()
        assertFalse(toggle.isChecked)
        // Unchecking the toggle writes block_status 0 for user 20001 in the user table.
        db.rawQuery("SELECT block_status FROM user WHERE user_id = ?", arrayOf("20001")).use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        // On reopening, only 乙 and the footer remain, so an unblocked user drops off the list.
        assertEquals("乙", rows(content(open()), 2)[0].findViewById<TextView>(R.id.nickname).text.toString())
    }
}
