package feedbackui

import androidx.lifecycle.MutableLiveData

/**
 * The photo wall of the feedback and report forms: [addPhoto] asks the screen to open the picker
 * ([uiNotifyEvent]); the picked paths come back through [processActivityResult], join [photos]
 * (at most [MAX]) and are announced on [event].
 */
class PhotoWallEventHandler {
    val photos = MutableLiveData<List<String>>(emptyList())
    val event = MutableLiveData<List<String>>()
    val uiNotifyEvent = MutableLiveData<Any>()

    fun addPhoto() {
        if (photos.value.orEmpty().size < MAX) uiNotifyEvent.value = Unit
    }

    fun processActivityResult(paths: ArrayList<String?>) {
        val all = (photos.value.orEmpty() + paths.filterNotNull()).take(MAX)
        photos.value = all
        event.value = all
    }

    companion object {
        const val MAX = 3
    }
}
