package app.call

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.AppConfig
import app.api.UserSession
import kotlinx.coroutines.launch

/**
 * The call screen with the extra "account": a call from it ("incoming") in CalledFragment, whose recharge prompt shows
 * when the server says the user has no diamonds; otherwise a call to it in CallingFragment, whose quick recharge buys
 * the wallet's first product.
 */
class CallActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("account")
        val api = ApiClient.getInstance().service
        val me = UserSession.getInstance().userId
        lifecycleScope.launch {
            if (intent.getBooleanExtra("incoming", false)) {
                val called = CalledFragment()
                supportFragmentManager.beginTransaction().add(android.R.id.content, called).commitNow()
                if (runCatching { api.getMyInfo(me).body()?.data?.diamonds }.getOrNull() == 0) called.dialog.show()
            } else {
                val goods = runCatching { api.getGoodsList(me, AppConfig.CHANNEL, "1").body()!!.data!!.list!![0] }.getOrNull()
                supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, CallingFragment.newInstance(goods?.price, goods?.goodsid, goods?.valuewriting)).commitNow()
            }
        }
    }
}
