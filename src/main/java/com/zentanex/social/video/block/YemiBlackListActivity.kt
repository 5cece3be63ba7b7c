/*
 * Lists blocked users in a RecyclerView built in code, with the rows and a footer taken from
 * BlackListViewModel. Layouts come from the view model's itemBinding, so each row's view type is
 * its layout id. Each user row shows a nickname and an id with a toggle that reflects
 * item.blocked; tapping the toggle runs BlockToggleAction and rebinds the row. Any change to
 * viewModel.items rebinds the whole list.
 */
package com.zentanex.social.video.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.blacklist.BlackListItem
import app.blacklist.BlackListViewModel
import app.blacklist.BlockToggleAction
import com.zentanex.social.youpu.R

/** The users I blocked; each row unblocks (or blocks again) its user. */
class YemiBlackListActivity : AppCompatActivity() {
    companion object {
        @JvmField
        var initMarker = 0
    }

    val viewModel: BlackListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        setContentView(list)
        title = "黑名单"
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Using the layout id as the view type lets onCreateViewHolder inflate viewType
            // directly.
            override fun getItemViewType(position: Int) = viewModel.itemBinding.getLayoutId(viewModel.items[position])
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}
            override fun getItemCount() = viewModel.items.size
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = viewModel.items[position]
                if (item !is BlackListItem) {
                    // Any row that is not a BlackListItem is treated as the footer. Its text shows
                    // only while footer.state is 4 and is cleared otherwise.
                    holder.itemView.findViewById<TextView>(R.id.footer_text)?.text = viewModel.footer.text.get().takeIf { viewModel.footer.state.get() == 4 }
                    return
                }
                holder.itemView.findViewById<TextView>(R.id.nickname)!!.text = item.nickname
                holder.itemView.findViewById<TextView>(R.id.user_id)!!.text = item.userId
                val toggle = holder.itemView.findViewById<CompoundButton>(R.id.block)!!
                toggle.isChecked = item.blocked.get()
                // adapterPosition is read at click time, because the bound position can be stale
                // after list changes. The rebind then sets the toggle from item.blocked again.
                toggle.setOnClickListener { BlockToggleAction(item).toggleBlock(); notifyItemChanged(holder.adapterPosition) }
            }
        }
        viewModel.items.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
            // Every kind of change falls back to notifyDataSetChanged, so the ranges are ignored
            // and all rows rebind.
            override fun onChanged(sender: ObservableList<Any>) = list.adapter!!.notifyDataSetChanged()
            override fun onItemRangeChanged(sender: ObservableList<Any>, start: Int, count: Int) = onChanged(sender)
            override fun onItemRangeInserted(sender: ObservableList<Any>, start: Int, count: Int) = onChanged(sender)
            override fun onItemRangeMoved(sender: ObservableList<Any>, from: Int, to: Int, count: Int) = onChanged(sender)
            override fun onItemRangeRemoved(sender: ObservableList<Any>, start: Int, count: Int) = onChanged(sender)
        })
    }
}
