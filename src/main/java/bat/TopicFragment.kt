/*
 * Square page: tapping the topic opens TopicActivity with its icon, title and subtitle, and the
 * publish tap goes to SharedClickListener.
 */
package bat

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.luck.picture.lib.adapter.SharedClickListener
import com.zentanex.social.bat.activity.TopicActivity
import com.zentanex.social.youpu.R

/** Square page: its topic opens the topic page, "publish" the publish screen. */
class TopicFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bat_fragment_topic, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.topic).setOnClickListener {
            // The icon travels as a drawable resource id. Title and subtitle are read from the
            // views when the tap happens, so they carry whatever text the layout shows.
            startActivity(Intent(context, TopicActivity::class.java)
                .putExtra("topic_icon", R.drawable.bat_topic1_icon)
                .putExtra("topic_title", view.findViewById<TextView>(R.id.topic_title).text.toString())
                .putExtra("topic_subtitle", view.findViewById<TextView>(R.id.topic_subtitle).text.toString()))
        }
        // The shared listener gets this fragment, not a screen to open.
        view.findViewById<View>(R.id.publish).setOnClickListener(SharedClickListener(this))
    }
}
