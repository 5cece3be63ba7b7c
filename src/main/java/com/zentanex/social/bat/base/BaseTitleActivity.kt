/*
 * Base screen with a shared title bar. A subclass gives its content layout id and its title.
 * initView inflates that content into the common container and sets the title text once. The base
 * layout id is fixed, so subclasses override getContentLayoutId, not getLayoutId.
 */
package com.zentanex.social.bat.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.luck.picture.lib.adapter.SharedClickListener
import com.netease.nim.demo.R
import com.zentanex.social.base.BaseActivity

abstract class BaseTitleActivity : BaseActivity() {

    abstract fun getContentLayoutId(): Int
    abstract fun getTitleText(): String
    var titleView: TextView? = null
    var container: LinearLayout? = null

    override fun getLayoutId(): Int = com.zentanex.social.youpu.R.layout.activity_common_base_title

    override fun initView() {
        findViewById<View>(R.id.back).setOnClickListener(SharedClickListener(this))
        titleView = findViewById(com.zentanex.social.youpu.R.id.main_title)
        container = findViewById(R.id.container)
        // The layout is inflated with a null parent, so the root's own layout_ attributes are
        // dropped. addView then gives it the container's default LinearLayout params.
        val rootView: View = LayoutInflater.from(this)
            .inflate(getContentLayoutId(), null)
        container?.addView(rootView)
        // Read once here, so later changes to the title do not reach the view.
        titleView?.text = getTitleText()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
