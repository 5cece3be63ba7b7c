/*
 * Profile screen for another user, filled only from the launching intent. start packs seven
 * strings into intent extras. initView wires the back, more, like and message clicks. initData
 * copies the extras into the header views. follow reads the "user_id" extra each time it is called
 * and sends the request through the base class's reply helper.
 */
package com.zentanex.social.bat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.api.ApiClient
import app.api.UserSession
import app.click.ClickDispatcher
import app.listener.UserPageClickListener
import app.util.AppUtils
import com.luck.picture.lib.BatClickListener
import com.netease.nim.demo.R
import com.zentanex.social.base.BaseActivity

class UserHomePageActivity : BaseActivity() {

    companion object {

        /**
         * Java callers can write UserHomePageActivity.start(...) without going through Companion.
         */
        @JvmStatic
        fun start(context: Context?, id: String, name: String, icon: String, constellation: String, city: String, hobby: String, autograph: String) {
            val intent = Intent(context, UserHomePageActivity::class.java)
            // These extra keys must match the ones read in initData and follow.
            intent.putExtra("user_id", id)
            intent.putExtra("user_name", name)
            intent.putExtra("user_icon", icon)
            intent.putExtra("user_constellation", constellation)
            intent.putExtra("user_city", city)
            intent.putExtra("user_hobby", hobby)
            intent.putExtra("user_sign", autograph)
            // With a null context, nothing is started and no error is raised.
            context?.startActivity(intent)
        }

    }

    override fun getLayoutId(): Int = com.zentanex.social.youpu.R.layout.bat_activity_user_home_page

    override fun initView() {
        // The message button uses this same listener class with index 1.
        findViewById<ImageView>(R.id.back).setOnClickListener(UserPageClickListener(this, 0))
        findViewById<ImageView>(com.zentanex.social.youpu.R.id.more).setOnClickListener(ClickDispatcher(this))
        findViewById<LinearLayout>(com.zentanex.social.youpu.R.id.like_ll).setOnClickListener(BatClickListener(this))
        findViewById<TextView>(com.zentanex.social.youpu.R.id.msg).setOnClickListener(UserPageClickListener(this, 1))
    }

    /** The session user follows (type "1") or unfollows ("2") this page's user; [done] runs on a successful reply. */
    fun follow(type: String, done: Runnable) = reply({
        ApiClient.getInstance().service.setFollow(UserSession.getInstance().userId, intent.getStringExtra("user_id").orEmpty(), type)
    }) { done.run() }

    override fun initData(savedInstanceState: Bundle?) {
        // The icon extra is passed on as given, and AppUtils decides how to load it.
        AppUtils.loadImage(this, intent.getStringExtra("user_icon"), findViewById<ImageView>(com.zentanex.social.youpu.R.id.user_icon))
        findViewById<TextView>(R.id.user_name).text = intent.getStringExtra("user_name")
        findViewById<TextView>(com.zentanex.social.youpu.R.id.user_sign).text = intent.getStringExtra("user_sign")
        findViewById<TextView>(com.zentanex.social.youpu.R.id.user_constellation).text = intent.getStringExtra("user_constellation")
        findViewById<TextView>(com.zentanex.social.youpu.R.id.user_city).text = intent.getStringExtra("user_city")
        findViewById<TextView>(com.zentanex.social.youpu.R.id.user_hobby).text = intent.getStringExtra("user_hobby")
    }

}
