/*
 * Shows each pair as a row: the first value as the name, and the second as an image loaded by
 * Glide into the item_fans layout. A tap reports the row's current adapter position. Callers index
 * their own source list with it, so the rows must keep that list's order.
 */
package com.zentanex.social.components.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zentanex.social.youpu.R

/** Rows of users (name and avatar); a tap reports the row's position. */
class UserRowAdapter(private val rows: List<Pair<String?, String?>>, private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<UserRowAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_fans, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.fans_name)!!.text = rows[position].first
        Glide.with(holder.itemView).load(rows[position].second).into(holder.itemView.findViewById<ImageView>(R.id.fans_avatar)!!)
        /**
         * The position is read when the tap happens, not captured at bind time, so it follows
         * later moves; a row being removed reports -1.
         */
        holder.itemView.setOnClickListener { onClick(holder.adapterPosition) }
    }

    override fun getItemCount() = rows.size
}
