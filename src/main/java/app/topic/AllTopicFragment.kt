/*
 * Lists a topic's posts in a RecyclerView, loaded once from the bundled whisper.json and passed
 * through select(). While the fragment exists, an EventBus result with code 1000 puts a new post
 * on top. Tapping a post opens CommentDetailActivity with that post's fields as extras.
 */
package app.topic

import adapters.CommentAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.WalletNameResult
import com.google.gson.Gson
import com.zentanex.social.bat.activity.CommentDetailActivity
import com.zentanex.social.bat.bean.WhisperBean
import com.zentanex.social.youpu.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.InputStreamReader

/**
 * The topic's posts, from the bundled whisper.json; a post published meanwhile (code 1000) goes on
 * top. Tapping a post opens its comments.
 */
open class AllTopicFragment : Fragment() {

    /**
     * Lazy, so it is built after the fragment has a context. It lives as long as the fragment, so
     * it outlives each recreated view.
     */
    val adapter by lazy { CommentAdapter(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so posts published while the view
        // is gone still reach the adapter.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bat_fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view as RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Loads only while the adapter is empty, so recreating the view neither repeats the posts
        // nor drops one published meanwhile.
        if (adapter.items.isEmpty()) {
            val posts = InputStreamReader(requireContext().assets.open("whisper.json")).use {
                Gson().fromJson(it, WhisperBean::class.java)
            }.whisper ?: arrayListOf()
            // Subclasses override select() to reorder or filter; the base class keeps the file's
            // order.
            adapter.items.addAll(select(posts))
        }
        // The listener is set again on each view creation, replacing the previous one.
        adapter.onItemClick = { post ->
            startActivity(Intent(context, CommentDetailActivity::class.java)
                .putExtra("user_icon", post.userIconUrl)
                .putExtra("user_name", post.userName)
                .putExtra("upload_time", post.upLoadTime)
                .putExtra("content_text", post.contentText)
                .putExtra("praise_num", post.praiseNum)
                .putExtra("comment_num", post.commentNum))
        }
    }

    /** The posts this list shows, in order. */
    open fun select(posts: List<WhisperBean.Whisper>): List<WhisperBean.Whisper> = posts

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublished(result: WalletNameResult) {
        val post = result.obj
        // Other codes, or a payload that is not a Whisper, are ignored.
        if (result.code == 1000 && post is WhisperBean.Whisper) {
            // Index 0 puts the new post first, and notifyDataSetChanged redraws the whole list.
            adapter.items.add(0, post)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
