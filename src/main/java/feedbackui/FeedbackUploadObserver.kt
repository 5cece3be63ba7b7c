package feedbackui

import androidx.lifecycle.Observer
import app.common.LogUtils

/** Logs the photos the feedback form will send. */
object FeedbackUploadObserver : Observer<List<String>> {
    override fun onChanged(value: List<String>) = LogUtils.log("feedback photos: $value")
}
