/*
 * Shows the matching screen with transparent system bars, reads the target user id from the
 * launching intent and schedules a MatchTimeoutTask to run three seconds after the view is set up.
 * The handler and the task are fields so that onDestroy can cancel the pending post, which keeps
 * the task from running after the screen is gone.
 */
package com.zentanex.social.bat.activity

import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import app.click.ClickDispatcher
import com.netease.nim.demo.R
import com.netease.yunxin.report.sdk.report.MatchTimeoutTask
import com.zentanex.social.base.BaseTransparentStatusBarActivity
import com.gyf.immersionbar.ImmersionBar

/**
 * 开始匹配
 */
class MatchActivity : BaseTransparentStatusBarActivity() {
    @JvmField
    var userId: String? = null
    @JvmField
    var handler: Handler = Handler()


    override fun getLayoutId(): Int {
        return com.zentanex.social.youpu.R.layout.bat_activity_match
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
    companion object{
        const val DEFAULT_VALUE = 0
    }
    override fun initView() {

        val statusBar = ImmersionBar.with(this)
        statusBar.transparentStatusBar()
        statusBar.transparentNavigationBar()
        statusBar.navigationBarColor(R.color.white)
        statusBar.statusBarDarkFont(false)
        statusBar.init()
        findViewById<ImageView>(R.id.back).setOnClickListener(ClickDispatcher(this))

        userId = intent.getStringExtra("user_id")
        // The delay is 3000 ms. The same Runnable instance must be posted here and passed to
        // removeCallbacks in onDestroy, or the cancel would not find it.
        handler.postDelayed(timeoutTask, 3000)
    }

    @JvmField
    val timeoutTask: Runnable = MatchTimeoutTask(this)


    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(timeoutTask)
    }
}
