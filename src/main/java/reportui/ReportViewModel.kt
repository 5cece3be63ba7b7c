package reportui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClient
import app.api.UserSession
import feedbackui.PhotoUploads
import feedbackui.PhotoWallEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Reporting the user [id]: the reason ([content]) and the photos picked go to the server. */
class ReportViewModel(val id: String?) : ViewModel() {
    val content = MutableLiveData("")
    val mActivityFinishEvent = MutableLiveData<Any>()
    val mFromPhotoWallEventHandler = PhotoWallEventHandler()

    /** Sent outside the view model's scope: the screen closes before the reply arrives. */
    fun submit() {
        val text = content.value.orEmpty()
        val photos = mFromPhotoWallEventHandler.photos.value.orEmpty()
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                ApiClient.getInstance().service.report(UserSession.getInstance().userId, id.orEmpty(), text, PhotoUploads.upload(photos))
            }
        }
    }
}
