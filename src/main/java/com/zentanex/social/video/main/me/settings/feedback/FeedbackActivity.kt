/*
 * Runs the feedback screen: the activity-scoped FeedbackViewModel is bound to the layout, and
 * three of its LiveData streams are observed, for finishing the activity, for photo-wall events
 * and for UI change notices. Images chosen in the external picker come back through
 * onActivityResult, are reduced to their compressed file paths and are handed to the view model's
 * photo-wall handler, which feeds those observed streams.
 */
package com.zentanex.social.video.main.me.settings.feedback

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.liam.iris.common.components.BaseActivity
import com.luck.picture.lib.PictureSelector
import com.zentanex.social.youpu.R
import bindings.FeedbackBinding
import activityevents.ActivityEventObserver
import app.ui.callback.ChangeObserver
import feedbackui.FeedbackUploadObserver
import feedbackui.FeedbackViewModel
import androidx.core.content.ContextCompat

class FeedbackActivity : BaseActivity() {

    lateinit var viewModel: FeedbackViewModel
    lateinit var binding: FeedbackBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 188 is read; any other result goes only to
        // the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            val result = PictureSelector.obtainMultipleResult(data)
            val photos = ArrayList<String?>()
           // Selection order is kept, and a null compressPath is added as null rather than
           // skipped, since the list holds String?.
           for (media in result) {
               photos.add(media.compressPath)
           }
            viewModel.mFromPhotoWallEventHandler.processActivityResult(photos)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, android.R.color.white)))
        binding = DataBindingUtil.setContentView(this, R.layout.yemi_activity_feedback)
        viewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)
        binding.viewModel = viewModel;
        viewModel.mActivityFinishEvent.observe(this, ActivityEventObserver(this))
        viewModel.mFromPhotoWallEventHandler.event.observe(this, FeedbackUploadObserver)
        viewModel.mFromPhotoWallEventHandler.uiNotifyEvent.observe(this, ChangeObserver(this))
    }

    companion object {

        const val defaultPosition = 0
    }
}
