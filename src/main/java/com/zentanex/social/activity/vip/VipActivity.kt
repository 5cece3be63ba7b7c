/*
 * Lists the membership products and starts a WeChat payment for the one tapped. onCreate builds a
 * plain list, then a coroutine tied to the activity's lifecycle loads the products for the session
 * user and installs the adapter. A failed call or a missing body yields an empty list rather than
 * an error.
 */
package com.zentanex.social.activity.vip

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppConfig
import app.api.UserSession
import com.luck.picture.lib.adapter.SharedClickListener
import com.zentanex.social.components.main.UserRowAdapter
import kotlinx.coroutines.launch
import payment.WxPayPresenter

/** VIP: the membership products; a product opens its WeChat pay page. */
class VipActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        setContentView(list)
        title = "开通VIP"
        lifecycleScope.launch {
            val goods = runCatching {
                // The type argument is "2" here, while the wallet screen makes the same call with
                // "1".
                ApiClient.getInstance().service.getGoodsList(UserSession.getInstance().userId, AppConfig.CHANNEL, "2").body()?.data?.list
            }.getOrNull() ?: emptyList()
            list.adapter = UserRowAdapter(goods.map { "${it.valuewriting}  ¥${it.price}" to null }) {
                // The tapped position indexes goods directly, because the rows were mapped from
                // goods in the same order.
                SharedClickListener(WxPayPresenter(this@VipActivity, goods[it])).onClick(list)
            }
        }
    }
}
