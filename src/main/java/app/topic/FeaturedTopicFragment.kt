package app.topic

import com.zentanex.social.bat.bean.WhisperBean

/** The topic's best posts: the most praised first. */
class FeaturedTopicFragment : AllTopicFragment() {
    override fun select(posts: List<WhisperBean.Whisper>): List<WhisperBean.Whisper> =
        posts.sortedByDescending { it.praiseNum.toIntOrNull() ?: 0 }
}
