/*
 * Binds posts to feed rows. Each bind loads the avatar with rounded corners and fills the name,
 * time, text and counts. It shows the attached picture only when there is one. It sets up two
 * taps: one on the avatar opens the poster's page, and one on the row goes to onItemClick.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.zentanex.social.bat.activity.UserHomePageActivity
import com.zentanex.social.bat.bean.WhisperBean
import com.zentanex.social.youpu.R
import common.ImageTransforms

/** Posts and comments: icon, name, time, text, the picture when there is one, and the counts; a tap on the icon opens that user's page. */
class CommentAdapter(private val context: Context) : RecyclerView.Adapter<CommentAdapter.Holder>() {

    val items = mutableListOf<WhisperBean.Whisper>()

    /** Called with the tapped row's post; rows are not clickable while it is null. */
    var onItemClick: ((WhisperBean.Whisper) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.user_icon)
        val name: TextView = view.findViewById(R.id.user_name)
        val time: TextView = view.findViewById(R.id.upload_time)
        val content: TextView = view.findViewById(R.id.content_text)
        val pic: ImageView = view.findViewById(R.id.img_local)
        val praise: TextView = view.findViewById(R.id.praise)
        val comment: TextView = view.findViewById(R.id.comment)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.bat_item_comment, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        AppUtils.loadImageWithOptions(context, item.userIconUrl, ImageTransforms.roundedCorners(18), holder.icon)
        // The user's page is started with only the id, name and avatar; the last four arguments
        // are passed as empty strings.
        holder.icon.setOnClickListener { UserHomePageActivity.start(context, item.userId, item.userName, item.userIconUrl, "", "", "", "") }
        holder.name.text = item.userName
        holder.time.text = item.upLoadTime
        holder.content.text = item.contentText
        // Visibility is set on every bind because a recycled holder may still show the previous
        // row's picture. An empty contentPic hides the view and skips loading.
        holder.pic.visibility = if (item.contentPic.isEmpty()) View.GONE else View.VISIBLE
        if (item.contentPic.isNotEmpty()) AppUtils.loadImageWithTransform(context, item.contentPic, 10, holder.pic)
        // The counts are shown as the post holds them, with no formatting.
        holder.praise.text = item.praiseNum
        holder.comment.text = item.commentNum
        // A null onItemClick passes a null listener, which also clears any listener left on this
        // recycled holder by an earlier bind.
        holder.itemView.setOnClickListener(onItemClick?.let { click -> View.OnClickListener { click(item) } })
    }
}
