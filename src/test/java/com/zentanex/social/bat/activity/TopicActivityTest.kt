/*
 * Tests the topic page, publishing into it, image preview and the comment detail screen. topic()
 * opens the page with a title and subtitle. idle() drains main-looper work so the post list is
 * filled before it is read. The topic list, publish screen and comment screen share post data, so
 * a post published in one screen appears in the topic's adapter.
 */
package com.zentanex.social.bat.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.common.AppHolder
import com.zentanex.social.utils.ModifyTabLayout
import com.zentanex.social.youpu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TopicActivityTest {
    @Before
    fun setUp() {
        AppHolder.application = ApplicationProvider.getApplicationContext()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun topic() = Robolectric.buildActivity(TopicActivity::class.java,
        Intent(AppHolder.application, TopicActivity::class.java).putExtra("topic_title", "#今日心情#").putExtra("topic_subtitle", "说说"))
        .setup().get()

    @Test
    fun topicShowsItsPostsAndSwitchesHotAndNewest() {
        val activity = topic()
        idle()
        assertEquals("#今日心情#", activity.findViewById<TextView>(R.id.topic_title).text)
        // The tab layout is expected to hold exactly two children.
        assertEquals(2, activity.findViewById<ModifyTabLayout>(R.id.tab_layout).childCount)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The topic starts with three posts.
        assertEquals(3, list.adapter!!.itemCount)

        activity.findViewById<View>(R.id.newest).performClick()
        // The selected sort label turns dark and the other turns light gray; clicking hot
        // afterwards swaps them back.
        assertEquals(activity.getColor(R.color.color_black_ff333333), activity.findViewById<TextView>(R.id.newest).currentTextColor)
        assertEquals(activity.getColor(R.color.text_light_999999), activity.findViewById<TextView>(R.id.hot).currentTextColor)
        activity.findViewById<View>(R.id.hot).performClick()
        assertEquals(activity.getColor(R.color.color_black_ff333333), activity.findViewById<TextView>(R.id.hot).currentTextColor)

        // A RecyclerView outside a real window has no bound holders until it is measured and laid
        // out, so the 1000x2000 layout lets position 0 be found and clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(CommentDetailActivity::class.java.name, detail.component!!.className)
        // Clicking a post opens its detail screen with the poster's name carried in user_name.
        assertEquals("晴天", detail.getStringExtra("user_name"))
    }

    @Test
    fun publishedPostGoesOnTopOfTheTopic() {
        val activity = topic()
        idle()
        // The add button's id is referenced through another library's R class; the lookup works
        // only because that id value matches the one used in the topic layout.
        activity.findViewById<View>(com.aliyun.player.R.id.add).performClick()
        assertEquals(PublishTopicActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // A separate publish screen is built and no activity result is delivered, yet the topic
        // still gains the post, so it must arrive through shared state.
        val publish = Robolectric.buildActivity(PublishTopicActivity::class.java).setup().get()
        publish.findViewById<View>(R.id.publish).performClick()
        // An empty post shows the toast and keeps the publish screen open.
        assertEquals("内容不能为空哦！", ShadowToast.getTextOfLatestToast())
        assertTrue(!publish.isFinishing)

        publish.findViewById<EditText>(R.id.content).setText("新的一天")
        publish.findViewById<View>(R.id.publish).performClick()
        assertTrue(publish.isFinishing)
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The new post joins the original three and sits at index 0.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals("新的一天", (list.adapter as adapters.CommentAdapter).items[0].contentText)
    }

    @Test
    fun publishPreviewsThePickedImage() {
        val publish = Robolectric.buildActivity(PublishTopicActivity::class.java).setup().get()
        publish.findViewById<View>(R.id.add_pic_rl).performClick()
        val pick = shadowOf(publish).nextStartedActivityForResult
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("select_result", arrayListOf("/a.png", "/b.png")))
        // When two paths come back, the last one, "/b.png", becomes the preview image.
        assertEquals("/b.png", publish.imagePath)
        assertEquals(View.VISIBLE, publish.findViewById<View>(R.id.img_local).visibility)
    }

    @Test
    fun commentsListSendAndPraise() {
        val intent = Intent(AppHolder.application, CommentDetailActivity::class.java)
            .putExtra("user_name", "晴天").putExtra("content_text", "晚霞").putExtra("praise_num", "12").putExtra("comment_num", "3")
        val activity = Robolectric.buildActivity(CommentDetailActivity::class.java, intent).setup().get()
        assertEquals("晚霞", activity.findViewById<TextView>(com.netease.nim.demo.R.id.content_text).text)
        val adapter = activity.adapter!!
        assertEquals(3, adapter.itemCount)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Position 2 is the third comment; after a manual layout its avatar can be clicked, and it
        // opens that commenter's page with their id.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.user_icon).performClick()
        assertEquals("10003", shadowOf(activity).nextStartedActivity.getStringExtra("user_id"))

        activity.findViewById<View>(R.id.send).performClick()
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.comment_content).setText("好看")
        activity.findViewById<View>(R.id.send).performClick()
        // Send rejects empty input with a toast. Otherwise it prepends the comment at index 0,
        // raising the count from 3 to 4, and clears the input.
        assertEquals(4, adapter.itemCount)
        assertEquals("好看", adapter.items[0].contentText)
        assertEquals("", activity.findViewById<EditText>(R.id.comment_content).text.toString())

        val praise = activity.findViewById<TextView>(R.id.praise)
        praise.performClick()
        // Praise toggles around the praise_num extra: the first click gives 12 + 1 = 13, and the
        // second click returns it to 12.
        assertEquals("13", praise.text)
        praise.performClick()
        assertEquals("12", praise.text)
        activity.findViewById<View>(com.netease.nim.demo.R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }
}
