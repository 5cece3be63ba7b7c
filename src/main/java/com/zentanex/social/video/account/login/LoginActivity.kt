/*
 * Login screen that binds its layout to a LoginViewModel and turns two ranges of the agreement
 * text into spans. It routes view-model events and the login button's clicks to helper observers
 * and a dispatcher, each given this activity.
 */
package com.zentanex.social.video.account.login

import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.click.ClickDispatcher
import app.ui.callback.ChangeObserver
import com.liam.iris.common.components.BaseActivity
import com.zentanex.social.youpu.R
import databinding.LoginBinding
import login.LoginViewModel
import login.PrivacyPolicySpan
import login.UserAgreementSpan
import activityevents.ActivityEventObserver

class LoginActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    //views
    lateinit var binding: LoginBinding
    //vms
    lateinit var viewModel: LoginViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        // These flags let the content lay out behind the status bar while keeping the reported
        // insets stable.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.yemi_activity_login)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // The layout's binding expressions can reach the view model only after this assignment.
        binding.viewModel = viewModel

        // 显示并处理《用户协议》和《隐私政策》
        val text = binding.agreementText.text
        val s = SpannableString(text)
        // The end index is exclusive, so characters 8 to 11 get the agreement span. The second
        // span runs from index 15 to the end, so the text must be at least 15 characters long.
        s.setSpan(UserAgreementSpan(this), 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(PrivacyPolicySpan(this), 15, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.agreementText.text = s
        // Without a link movement method, click handling set by spans on this text would not react
        // to taps.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance();
        // Clears the underline flag from the paint flags and keeps every other bit.
        binding.agreementText.paintFlags = binding.agreementText.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()

        // Both observers are bound to this activity's lifecycle.
        viewModel.activityEvents.observe(this, ActivityEventObserver(this))
        viewModel.changes.observe(this, ChangeObserver(this))

        binding.loginButton.setOnClickListener(ClickDispatcher(this))
    }
}
