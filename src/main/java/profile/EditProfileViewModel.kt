/*
 * Backs the edit-profile form. On creation it loads the user's profile into observable fields, and
 * each later submit() sends the whole form back in one updateProfile call. fill() copies a loaded
 * UserProfile into the fields and keeps it in profile. From there, gender, age, emotion, hometown,
 * reside and wechat are sent back unchanged. loading is true while either request runs, and
 * runCatching swallows failures of both. upload() turns the callback-based ImageUploader into a
 * suspend call for callers such as VoiceUpdateBlock.
 */
package profile

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.UserSession
import com.zentanex.social.bean.UserProfile
import kotlinx.coroutines.launch
import upload.ImageUploader
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** The edit-profile form: loaded from the server, each change saved back with submit(). */
class EditProfileViewModel : ViewModel() {
    /**
     * Keeps the signature as last loaded or submitted; submit() copies it from content before
     * saving.
     */
    class Signature {
        @JvmField var text: String? = null
    }

    /** status 2: under review. */
    class Voice {
        @JvmField var status = 0
        @JvmField var path: String? = null
        @JvmField var duration = 0
    }

    @JvmField val nickname = ObservableField<String>()
    /** The signature as edited. */
    @JvmField val content = ObservableField<String>()
    @JvmField val signature = Signature()
    @JvmField val voice = Voice()
    @JvmField val avatar = ObservableField<String>()
    @JvmField val birthday = ObservableField<String>()
    @JvmField val height = ObservableField<String>()
    @JvmField val weight = ObservableField<String>()
    @JvmField val education = ObservableField<String>()
    @JvmField val occupation = ObservableField<String>()
    @JvmField val income = ObservableField<String>()
    @JvmField val label = ObservableField<String>()
    @JvmField var photos: List<String> = emptyList()
    @JvmField val loading = MutableLiveData<Boolean>()
    var profile = UserProfile()

    /**
     * Runs once per ViewModel; if the request fails or returns no data, the fields keep their
     * empty defaults and profile stays a fresh UserProfile.
     */
    init {
        viewModelScope.launch {
            loading.value = true
            runCatching { ApiClient.getInstance().service.getMyProfile(UserSession.getInstance().userId).body()?.data }
                .getOrNull()?.let { fill(it) }
            loading.value = false
        }
    }

    private fun fill(p: UserProfile) {
        profile = p
        nickname.set(p.nickname); content.set(p.bio); signature.text = p.bio; avatar.set(p.avatar)
        birthday.set(p.birthday); height.set(p.height); weight.set(p.weight); education.set(p.education)
        occupation.set(p.occupation); income.set(p.income); label.set(p.label)
        // A missing or non-numeric duration becomes 0: "12" gives 12, but "12s" gives 0.
        voice.path = p.voicefile; voice.duration = p.voice_duration?.toIntOrNull() ?: 0
        // Photos travel as one comma-joined string; empty pieces are dropped, so "a.jpg,,b.jpg,"
        // yields two entries and null yields an empty list.
        photos = p.backgroundimages?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()
    }

    fun updateList(list: List<String>) {
        photos = list
    }

    /** Saves the whole form to the server. */
    fun submit() {
        signature.text = content.get()
        // Set before launching, so the form shows loading at once, even before the coroutine
        // starts.
        loading.value = true
        viewModelScope.launch {
            // Read once, so every unedited value in the call comes from the same profile object.
            val p = profile
            runCatching {
                // Arguments are positional: form values go in their slots, unedited ones come from
                // profile, birthday fills two slots and slots this form does not edit get empty
                // strings; photos are joined with commas, the reverse of fill().
                ApiClient.getInstance().service.updateProfile(UserSession.getInstance().userId, nickname.get() ?: "",
                    photos.joinToString(","), p.gender ?: "", avatar.get() ?: "", p.age ?: "", content.get() ?: "",
                    voice.path ?: "", voice.duration.toString(), p.emotion ?: "", height.get() ?: "", weight.get() ?: "",
                    education.get() ?: "", p.hometown ?: "", "", occupation.get() ?: "", income.get() ?: "",
                    p.reside ?: "", "", "", birthday.get() ?: "", birthday.get() ?: "", p.wechat ?: "", "", "", "",
                    label.get() ?: "")
            }
            // runCatching keeps a failed request from skipping this line, so loading returns to
            // false whether or not the save worked; the reply is not inspected.
            loading.value = false
        }
    }

    /** Uploads a file; its stored URL, or null when the upload failed. */
    suspend fun upload(path: String): String? = suspendCoroutine { cont ->
        ImageUploader.upload(path, object : ImageUploader.Callback {
            // Each outcome resumes the suspended caller with a value: the URL on success, or null
            // on failure, which VoiceUpdateBlock takes as a reason to skip the save.
            override fun onSuccess(url: String) = cont.resume(url)
            override fun onFailure(message: String?) = cont.resume(null)
        })
    }
}
