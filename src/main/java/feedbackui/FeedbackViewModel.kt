package feedbackui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.UserSession
import app.hint.HintUtils
import kotlinx.coroutines.launch

/** The feedback form: what the user writes ([content]) and the photos picked, sent to the server. */
class FeedbackViewModel : ViewModel() {
    val content = MutableLiveData("")
    val mActivityFinishEvent = MutableLiveData<Any>()
    val mFromPhotoWallEventHandler = PhotoWallEventHandler()

    /** The submit button: on success the server's message is shown and the screen closes. */
    fun submit() {
        viewModelScope.launch {
            val model = runCatching {
                val images = PhotoUploads.upload(mFromPhotoWallEventHandler.photos.value.orEmpty())
                ApiClient.getInstance().service.feedback(UserSession.getInstance().userId, content.value.orEmpty(), images).body()
            }.getOrNull()
            HintUtils.toast(model?.msg ?: "")
            if (model != null && model.isSuccess()) mActivityFinishEvent.value = Unit
        }
    }
}
