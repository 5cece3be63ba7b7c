/*
 * Shows blocked users in a RecyclerView. Each row's remove button takes its entry out of this
 * adapter's items and out of the shared BlockActivity.blockList, redraws the list, and then tells
 * the optional listener.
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
import com.zentanex.social.bat.activity.BlockActivity
import com.zentanex.social.bat.bean.BlockBean
import com.zentanex.social.youpu.R

/** The blocked users; "remove" unblocks one, here and in BlockActivity.blockList, then calls onClickListener. */
class BlockAdapter(private val context: Context) : RecyclerView.Adapter<BlockAdapter.Holder>() {

    interface OnClickListener {
        fun onClick()
    }

    val items = mutableListOf<BlockBean>()
    /**
     * May stay null; a removal still happens, and only the callback is skipped.
     */
    var onClickListener: OnClickListener? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.user_icon)
        val name: TextView = view.findViewById(R.id.user_name)
        val date: TextView = view.findViewById(R.id.upload_time)
        val remove: View = view.findViewById(R.id.remove)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.bat_item_block, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = items[position]
        AppUtils.loadImage(context, bean.userIconUrl, holder.icon)
        holder.name.text = bean.userName
        holder.date.text = bean.date
        // The click handler holds the bound bean, not the position, so the entry it removes is the
        // one this row showed, even after earlier rows have been removed.
        holder.remove.setOnClickListener {
            items.remove(bean)
            BlockActivity.blockList.remove(bean)
            // Every row is rebound, because the positions after the removed entry all shift by
            // one.
            notifyDataSetChanged()
            onClickListener?.onClick()
        }
    }
}
