/*
 * Base screen with a back button and title bar that places a subclass's own layout into a shared
 * middle container. A subclass supplies only the content layout id and the title text. initView
 * finds the bar views, inflates the content into the container and then sets the title.
 */
package com.zentanex.social.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.luck.picture.lib.BatClickListener
import com.netease.nim.demo.R

abstract class BaseTitleActivity : BaseActivity() {

    var titleView: TextView? = null
    var container: LinearLayout? = null

    companion object {
        const val defaultFlag = 0
    }

    abstract fun getContentLayoutId(): Int
    abstract fun getTitleText(): String

    override fun loadData(bundle: Bundle?) {

    }

    override fun initView() {
        findViewById<View>(R.id.back).setOnClickListener(BatClickListener(this)) //点击事件
        titleView = findViewById(com.zentanex.social.youpu.R.id.main_title)  //标题
        container = findViewById(R.id.container) // 中间

        // Inflated with attachToRoot false so the container's layout params apply and the addView
        // below attaches it exactly once.
        val rootView = LayoutInflater.from(this).inflate(getContentLayoutId(), container, false)
        container?.addView(rootView)
        titleView?.text = getTitleText()
    }

    override fun getLayoutId(): Int {
        return com.zentanex.social.youpu.R.layout.activity_common_base_title
    }


}
