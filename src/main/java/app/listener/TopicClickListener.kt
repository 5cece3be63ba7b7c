/*
 * Handles the topic page's buttons by type. Type 0 finishes the activity. Any other value restyles
 * the "newest" and "hot" tabs by swapping their backgrounds and text colours, and nothing else
 * changes here.
 */
package app.listener

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zentanex.social.bat.activity.TopicActivity
import com.zentanex.social.youpu.R

/** Topic page: type 0 closes it, type 1 selects "newest" (the mirror of selecting "hot"). */
class TopicClickListener(val activity: TopicActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> activity.finish()
            else -> {
                // "newest" gets bat_topic_hot_bg and dark text, while "hot" gets the other
                // background and light grey text.
                activity.findViewById<TextView>(R.id.newest).setBackgroundResource(R.drawable.bat_topic_hot_bg)
                activity.findViewById<TextView>(R.id.hot).setBackgroundResource(R.drawable.bat_topic_hot_main_bg)
                activity.findViewById<TextView>(R.id.newest).setTextColor(ContextCompat.getColor(activity, R.color.color_black_ff333333))
                activity.findViewById<TextView>(R.id.hot).setTextColor(ContextCompat.getColor(activity, R.color.text_light_999999))
            }
        }
    }
}
