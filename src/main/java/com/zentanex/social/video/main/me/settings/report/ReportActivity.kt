/*
 * Runs the report screen for the item whose ID comes in the launching Intent, passing it through
 * ReportViewModelFactory so the view model is built with it. onCreate sets up the layout binding,
 * the submit click dispatcher and three LiveData observers. Picked images return through
 * onActivityResult as compressed paths and go to the photo-wall handler, whose event stream is
 * watched by ProfileObserver.reportObserver.
 */
package com.zentanex.social.video.main.me.settings.report

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.liam.iris.common.components.BaseActivity
import com.luck.picture.lib.PictureSelector
import com.zentanex.social.youpu.R
import app.click.ClickDispatcher
import profile.ProfileObserver
import app.ui.callback.ChangeObserver
import bindings.ReportBinding
import activityevents.ActivityEventObserver
import reportui.ReportViewModel
import reportui.ReportViewModelFactory
import androidx.core.content.ContextCompat

class ReportActivity : BaseActivity() {

    lateinit var viewModel: ReportViewModel
    lateinit var binding: ReportBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only RESULT_OK with request code 188, the same check the feedback screen makes;
        // other results are left to the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            val result = PictureSelector.obtainMultipleResult(data)
            val photos = ArrayList<String?>()
            for (media in result) {
                photos.add(media.compressPath)
            }
            viewModel.mFromPhotoWallEventHandler.processActivityResult(photos)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, android.R.color.white)))
        binding = DataBindingUtil.setContentView(this, R.layout.yemi_activity_report)
        // getStringExtra returns null when the Intent has no "ID" extra, and that null goes to the
        // factory as it is.
        viewModel = ViewModelProvider(this, ReportViewModelFactory(intent.getStringExtra("ID")))
            .get(ReportViewModel::class.java)

        binding.viewModel = viewModel;
        // Tapping submit sends the report; the add-image view (bound to the photo wall) starts the
        // picker whose result arrives in onActivityResult.
        binding.submit.setOnClickListener(ClickDispatcher(this))

        viewModel.mActivityFinishEvent.observe(this, ActivityEventObserver(this))
        viewModel.mFromPhotoWallEventHandler.event.observe(this, ProfileObserver.reportObserver)
        viewModel.mFromPhotoWallEventHandler.uiNotifyEvent.observe(this, ChangeObserver(this))
    }

    companion object {

        const val defaultPosition = 0
    }
}
