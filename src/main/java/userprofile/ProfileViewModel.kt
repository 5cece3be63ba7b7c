/*
 * Starts loading another user's homepage as soon as the view model is created and keeps it in
 * Compose state, with the loading flag set around the request. Both calls run in viewModelScope
 * and catch their own failures. A failed unlock request also counts as a refusal and posts to
 * needRecharge.
 */
package userprofile

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.UserSession
import com.zentanex.social.bean.UserDetailProfile
import kotlinx.coroutines.launch

/** Another user's page, loaded from the server by user id. */
class ProfileViewModel(val userId: String) : ViewModel() {
    val profile = mutableStateOf<UserDetailProfile?>(null)
    val loading = mutableStateOf(false)
    /** Emits when an unlock was refused for want of diamonds. */
    val needRecharge = MutableLiveData<Any>()

    init {
        loadProfile()
    }

    fun loadProfile() {
        loading.value = true
        viewModelScope.launch {
            // A failed call or an empty body sets profile to null, replacing any earlier result.
            profile.value = runCatching {
                ApiClient.getInstance().service.getHomepage(UserSession.getInstance().userId, userId).body()?.data
            }.getOrNull()
            loading.value = false
        }
    }

    fun unlockWechat() {
        viewModelScope.launch {
            val model = runCatching {
                ApiClient.getInstance().service.unlockWechat(UserSession.getInstance().userId, userId).body()
            }.getOrNull()
            // Any value other than 1, including a missing model or data, is treated as refused.
            if (model?.data?.is_unlock != 1) needRecharge.value = Unit
        }
    }
}
