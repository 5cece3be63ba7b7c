/*
 * Shows the settings screen and wires each row to a click listener: the account and privacy rows
 * share SettingsOptionClickListener and are told apart by the index passed in, while the about row
 * and logout each get their own listener. The view model comes from the activity-scoped
 * viewModels() delegate and is handed to the layout binding.
 */
package com.zentanex.social.video.main.me.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.liam.iris.common.components.BaseActivity
import com.zentanex.social.youpu.R
import bindings.SettingsBinding
import navigation.SettingsItemClickListener
import settingsui.SettingsLogoutClickListener
import settingsui.SettingsOptionClickListener
import settingsui.SettingsViewModel

class SettingsActivity : BaseActivity() {

    private val viewModel: SettingsViewModel by viewModels()
    lateinit var binding: SettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.yemi_activity_settings)
        binding.viewModel = viewModel
        // The account row passes defaultPosition, which is 0, while the privacy row below passes
        // 1.
        binding.accountLin.setOnClickListener(SettingsOptionClickListener(this, defaultPosition))
        binding.aboutLin.setOnClickListener(SettingsItemClickListener(this))
        binding.logoutTv.setOnClickListener(SettingsLogoutClickListener(this))
        binding.privateLin.setOnClickListener(SettingsOptionClickListener(this, 1))
    }

    companion object {
        const val defaultPosition = 0
    }
}
