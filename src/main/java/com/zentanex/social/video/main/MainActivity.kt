/*
 * Main screen of the video skin, with five entries. Four of them start another activity, and the
 * logout entry only sets the logout LiveData, whose value goes to the ChangeObserver registered in
 * onCreate. showUpdateDialog is read from the launching Intent and defaults to true when absent.
 */
package com.zentanex.social.video.main

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.ui.callback.ChangeObserver
import com.zentanex.social.video.main.me.settings.SettingsActivity
import com.zentanex.social.video.main.me.settings.feedback.FeedbackActivity
import com.zentanex.social.video.main.square.list.InterestListActivity
import com.zentanex.social.video.block.YemiBlackListActivity
import com.zentanex.social.youpu.R

/** The video skin's main screen after login: the square, settings, feedback, the black list, and logging out. */
class MainActivity : AppCompatActivity() {
    val logout = MutableLiveData<Any>()
    var showUpdateDialog = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.yemi_activity_main)
        showUpdateDialog = intent.getBooleanExtra("showUpdateDialog", true)
        logout.observe(this, ChangeObserver(this))
        findViewById<TextView>(R.id.yemi_square)!!.setOnClickListener { startActivity(Intent(this, InterestListActivity::class.java)) }
        findViewById<TextView>(R.id.yemi_settings)!!.setOnClickListener { startActivity(Intent(this, SettingsActivity::class.java)) }
        findViewById<TextView>(R.id.yemi_feedback)!!.setOnClickListener { startActivity(Intent(this, FeedbackActivity::class.java)) }
        findViewById<TextView>(R.id.yemi_black_list)!!.setOnClickListener { startActivity(Intent(this, YemiBlackListActivity::class.java)) }
        // Each tap sets Unit again; LiveData delivers every setValue to an active observer even
        // when the value has not changed.
        findViewById<TextView>(R.id.yemi_logout)!!.setOnClickListener { logout.value = Unit }
    }
}
