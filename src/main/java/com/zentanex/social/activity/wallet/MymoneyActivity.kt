/*
 * Shows the user's diamond balance and the recharge products, and opens a payment dialog for the
 * product that is tapped. onCreate registers with EventBus, and onDestroy unregisters it. A
 * lifecycle coroutine then reads the balance and loads the products of type "1". The balance is
 * read again whenever a WalletNameResult with code 3000 arrives on the main thread. pay stores the
 * chosen product and its dialog in public fields before showing the dialog.
 */
package com.zentanex.social.activity.wallet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppConfig
import app.api.UserSession
import app.common.WalletNameResult
import com.luck.picture.lib.adapter.SharedClickListener
import com.zentanex.social.bean.GoodsList
import com.zentanex.social.components.main.UserRowAdapter
import com.zentanex.social.youpu.R
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import payment.WxPayPresenter

/** The wallet: my diamonds and the recharge products; a product is paid through Alipay or WeChat. */
class MymoneyActivity : AppCompatActivity() {
    /**
     * Holds the product last passed to pay, and it stays set after the dialog closes.
     */
    @JvmField var selectedGoods: GoodsList.Goods? = null
    @JvmField var payDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mymoney)
        val list = findViewById<RecyclerView>(R.id.money_goods)!!
        list.layoutManager = LinearLayoutManager(this)
        // Registering before the requests start lets a check-in result that arrives while they run
        // still refresh the label.
        EventBus.getDefault().register(this)
        lifecycleScope.launch {
            val userId = UserSession.getInstance().userId
            // The balance is awaited before the goods request, so the two calls run one after the
            // other in the same coroutine.
            balance()
            val goods = runCatching {
                ApiClient.getInstance().service.getGoodsList(userId, AppConfig.CHANNEL, "1").body()?.data?.list
            }.getOrNull() ?: emptyList()
            list.adapter = UserRowAdapter(goods.map { "${it.valuewriting}  ¥${it.price}" to null }) { pay(goods[it]) }
        }
    }

    private suspend fun balance() {
        // A failed call or an empty body leaves info null, and the label then shows 0 diamonds.
        val info = runCatching { ApiClient.getInstance().service.getMyInfo(UserSession.getInstance().userId).body()?.data }.getOrNull()
        findViewById<TextView>(R.id.money_balance)!!.text = "钻石余额：${info?.diamonds ?: 0}"
    }

    /** Check-in (3000) reloads the balance. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResult(result: WalletNameResult) {
        // Other codes are ignored, and each 3000 result starts a new balance request in the
        // activity's scope.
        if (result.code == 3000) lifecycleScope.launch { balance() }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun pay(goods: GoodsList.Goods) {
        selectedGoods = goods
        val dialog = Dialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null, false)
        dialog.setContentView(view)
        // The Alipay button wraps this activity in a SharedClickListener, while the WeChat button
        // wraps a WxPayPresenter for the same product.
        view.findViewById<TextView>(R.id.pay_alipay)!!.setOnClickListener(SharedClickListener(this))
        view.findViewById<TextView>(R.id.pay_wechat)!!.setOnClickListener(SharedClickListener(WxPayPresenter(this, goods)))
        // Each call to pay builds a new dialog and overwrites this field.
        payDialog = dialog
        dialog.show()
    }
}
