/*
 * Titled about-us screen that fills in the app's version name, prefixed with v, after the base
 * onCreate has run.
 */
package com.zentanex.social.bat.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import com.zentanex.social.bat.base.BaseTitleActivity
import com.zentanex.social.youpu.R
import app.common.AppVersionHelper

class AboutUsActivity : BaseTitleActivity() {

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A version name of 1.2.0, for example, is shown as v1.2.0.
        findViewById<TextView>(R.id.tv_version).text = "v${AppVersionHelper.getVersionName(this)}";
    }
    override fun getContentLayoutId(): Int {
        return R.layout.bat_activity_about_us
    }

    override fun getTitleText(): String {
        return "关于我们";
    }


}
