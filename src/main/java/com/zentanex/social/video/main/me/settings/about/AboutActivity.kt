/*
 * Shows the about screen on a white window background and fills its version label with the app
 * name, a literal "V" and the version name read through AppVersionHelper.
 */
package com.zentanex.social.video.main.me.settings.about

import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.liam.iris.common.components.BaseActivity
import com.zentanex.social.youpu.R
import app.common.AppVersionHelper
import bindings.AboutBinding
import aboutui.AboutViewModel
import androidx.core.content.ContextCompat

class AboutActivity: BaseActivity(){

    lateinit var binding: AboutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.background = ColorDrawable(ContextCompat.getColor(this, android.R.color.white))
        binding = DataBindingUtil.setContentView(this, R.layout.yemi_activity_about)
        // Built straight from the factory rather than through ViewModelProvider(this), so it is
        // not kept in this activity's ViewModelStore and each onCreate makes a new one.
        val viewModel = ViewModelProvider.NewInstanceFactory().create(AboutViewModel::class.java)

        binding.viewModel = viewModel

        try {
            // With app name "Demo" and version name "2.1" the label reads "DemoV2.1"; if the
            // lookup throws NameNotFoundException the label keeps the layout's text.
            val versionName: String = getString(R.string.app_name) + "V" + AppVersionHelper.getVersionName(this)
            binding.updateAppTv.text = versionName //应用版本号
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

    }
}
