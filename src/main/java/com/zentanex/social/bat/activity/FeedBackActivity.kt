package com.zentanex.social.bat.activity

import android.widget.Button
import app.api.ApiClient
import app.api.UserSession
import com.luck.picture.lib.BatClickListener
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
        findViewById<Button>(R.id.commit).setOnClickListener(BatClickListener(this))
    }

    /** Sends the text as the session user's feedback; [done] runs on a successful reply, else its message shows. */
    fun send(content: String, done: Runnable) =
        reply({ ApiClient.getInstance().service.feedback(UserSession.getInstance().userId, content, "") }) { done.run() }


}
