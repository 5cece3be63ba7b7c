package com.zentanex.social.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.common.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.zentanex.social.api.base.JsonModel
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Base of the bat screens: setContentView(getLayoutId()), then initView, then the two data hooks
 * initData and loadData, each with the saved state.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** Status bar styling of this screen; a page change restyles it through reset, the setters and apply. */
    var statusBar: StatusBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        statusBar = StatusBar(this)
        initView()
        initData(savedInstanceState)
        loadData(savedInstanceState)
    }

    abstract fun getLayoutId(): Int

    open fun initView() {
    }

    open fun initData(savedInstanceState: Bundle?) {
    }

    open fun loadData(savedInstanceState: Bundle?) {
    }

    fun openActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    /** Sends a server call; [done] runs on a successful reply, else the reply's message (or a network error) is toasted. */
    fun reply(call: suspend () -> Response<out JsonModel<*>>, done: () -> Unit) = lifecycleScope.launch {
        val model = runCatching { call().body() }.getOrNull()
        if (model?.isSuccess() == true) done() else ToastUtils.show(this@BaseActivity, model?.msg ?: "网络错误，请稍后重试", Toast.LENGTH_SHORT)
    }

    /** Colours are resource ids. Nothing reaches the window until apply. */
    class StatusBar(private val activity: Activity) {
        private var bar: ImmersionBar = ImmersionBar.with(activity)

        fun reset() {
            bar = ImmersionBar.with(activity).reset()
        }

        /** A solid bar above the content. */
        fun setBackgroundColor(colorRes: Int) {
            bar.fitsSystemWindows(true).statusBarColor(colorRes)
        }

        fun setStatusColor(colorRes: Int) {
            bar.statusBarColor(colorRes)
        }

        /** The content is drawn under the bar. */
        fun setLightMode() {
            bar.fitsSystemWindows(false)
        }

        fun setDark(dark: Boolean) {
            bar.statusBarDarkFont(dark)
        }

        fun apply() {
            bar.init()
        }
    }
}
