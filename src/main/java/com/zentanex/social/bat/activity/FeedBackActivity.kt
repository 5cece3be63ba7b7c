package com.zentanex.social.bat.activity

import android.widget.Button
import com.luck.picture.lib.e_2
import com.zentanex.social.bat.base.BaseTitleActivity
import com.zentanex.social.youpu.R

class FeedBackActivity : BaseTitleActivity() {

    companion object {
        const val defaultFlag = 0
    }

    override fun getContentLayoutId(): Int {
        return R.layout.bat_activity_feedback
    }

    override fun getTitleText(): String {
        return "意见与反馈";
    }

    override fun initView() {
        super.initView()

        // Only the commit button is wired here, after super.initView has run.
        findViewById<Button>(R.id.commit).setOnClickListener(e_2(this))
    }


}
