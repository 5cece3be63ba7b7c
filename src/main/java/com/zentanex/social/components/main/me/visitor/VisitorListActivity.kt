/*
 * Lists the visitors returned for the session user in a plain list. Each result is wrapped in a
 * VisitorItem, and a tap posts that item to clicked, whose ChangeObserver on this activity handles
 * it. A failed request shows an empty list.
 */
package com.zentanex.social.components.main.me.visitor

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.UserSession
import app.ui.callback.ChangeObserver
import com.zentanex.social.components.main.UserRowAdapter
import kotlinx.coroutines.launch
import visitors.VisitorItem

/** Who visited my page; a tap opens the visitor's profile. */
class VisitorListActivity : AppCompatActivity() {
    val clicked = MutableLiveData<VisitorItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        setContentView(list)
        title = "访客"
        // With this activity as owner, values reach the observer only while it is at least
        // started.
        clicked.observe(this, ChangeObserver(this))
        lifecycleScope.launch {
            val model = runCatching {
                ApiClient.getInstance().service.getVisitorList(UserSession.getInstance().userId, "1", "20").body()
            }.getOrNull()
            val items = (model?.data ?: emptyList()).map { VisitorItem(it) }
            // The rows come from the wrapped users in items order, so the tapped index picks the
            // matching VisitorItem.
            list.adapter = UserRowAdapter(items.map { it.user.nickname to it.user.avatar }) { clicked.value = items[it] }
        }
    }
}
