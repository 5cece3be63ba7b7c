/*
 * Shows the square's interest list through a UserRowAdapter that is rebuilt from the view model's
 * items whenever they change. Only InterestItem entries become rows, each labelled with nickname
 * and age text and given its avatar URL. A tap stores that item's shell in itemClick, which is
 * observed by a ChangeObserver built on this activity.
 */
package com.zentanex.social.video.main.square.list

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.interest.InterestItem
import app.interest.InterestListViewModel
import app.ui.callback.ChangeObserver
import com.zentanex.social.components.main.UserRowAdapter

/** The square's interest list; a tap opens the user's page. */
class InterestListActivity : AppCompatActivity() {
    val viewModel: InterestListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        setContentView(list)
        title = "兴趣"
        viewModel.itemClick.observe(this, ChangeObserver(this))
        val show = {
            val rows = viewModel.items.filterIsInstance<InterestItem>()
            list.adapter = UserRowAdapter(rows.map { "${it.nickname}  ${it.ageText}" to it.avatarUrl }) { viewModel.itemClick.value = rows[it].shell }
        }
        viewModel.items.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
            override fun onChanged(sender: ObservableList<Any>) = show()
            override fun onItemRangeChanged(sender: ObservableList<Any>, start: Int, count: Int) = show()
            override fun onItemRangeInserted(sender: ObservableList<Any>, start: Int, count: Int) = show()
            override fun onItemRangeMoved(sender: ObservableList<Any>, from: Int, to: Int, count: Int) = show()
            override fun onItemRangeRemoved(sender: ObservableList<Any>, start: Int, count: Int) = show()
        })
        // Draws whatever items already holds, since the callback fires only on later changes.
        show()
    }
}
