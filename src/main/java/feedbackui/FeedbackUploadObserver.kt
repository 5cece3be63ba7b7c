package feedbackui

import androidx.lifecycle.Observer
import app.util.AppUtils

/** Logs the photos the feedback form will send. */
object FeedbackUploadObserver : Observer<List<String>> {
    override fun onChanged(value: List<String>) = AppUtils.logDebug("feedback photos: $value")
}
