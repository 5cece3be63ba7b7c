/*
 * Builds the settings screen on the title-bar base activity, supplying its content layout and its
 * title, and attaches click handling to seven rows. Three listener classes are reused across the
 * rows, each built with this activity and an index, so every row gets its own pair of class and
 * index.
 */
package com.zentanex.social.bat.activity

import android.widget.RelativeLayout
import com.zentanex.social.bat.base.BaseTitleActivity
import com.zentanex.social.youpu.R
import setting.AgreementAboutClickListener
import setting.BlockPrivacyLogoutClickListener
import setting.FeedbackDeleteAccountClickListener

/**
 * 设置
 */
class SettingActivity : BaseTitleActivity() {
    companion object{
        const val DEFAULT_VALUE = 0
    }
    override fun initView() {
        super.initView()
        // This listener takes index 0 for block, 1 for privacy policy and 2 for logout. The
        // feedback listener takes 0 for feedback and 1 for delete account, and the agreement
        // listener takes 0 for user agreement and 1 for about us.
        findViewById<RelativeLayout>(R.id.ll_block).setOnClickListener(
            BlockPrivacyLogoutClickListener(this, 0)
        )
        findViewById<RelativeLayout>(R.id.ll_feedback).setOnClickListener(
            FeedbackDeleteAccountClickListener(this, 0)
        )
        findViewById<RelativeLayout>(R.id.rl_user_agreement).setOnClickListener(
            AgreementAboutClickListener(this, 0)
        )
        findViewById<RelativeLayout>(R.id.rl_privacy_policy).setOnClickListener(
            BlockPrivacyLogoutClickListener(this, 1)
        )
        findViewById<RelativeLayout>(R.id.rl_delete_account).setOnClickListener(
            FeedbackDeleteAccountClickListener(this, 1)
        )
        findViewById<RelativeLayout>(R.id.ll_about_us).setOnClickListener(
            AgreementAboutClickListener(this, 1)
        )
        findViewById<RelativeLayout>(R.id.ll_logout).setOnClickListener(
            BlockPrivacyLogoutClickListener(this, 2)
        )
    }

    override fun getContentLayoutId(): Int {
        return R.layout.bat_activity_setting
    }

    override fun getTitleText(): String {
        return "更多设置"
    }
}
