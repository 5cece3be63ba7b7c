/*
 * Validates a new user's first profile and saves it on the server, reporting through LiveData:
 * birthday holds the chosen day, error holds a message to show, and done fires once the server
 * accepts the update.
 */
package com.zentanex.social.components.profile.setup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.UserSession
import kotlinx.coroutines.launch

/** The first profile of a new user: nickname, gender and birthday, saved to the server. */
class SetupProfileViewModel : ViewModel() {
    val birthday = MutableLiveData<String>()
    val done = MutableLiveData<Any>()
    val error = MutableLiveData<String>()

    fun submit(nickname: String, gender: String) {
        val day = birthday.value
        if (nickname.isEmpty() || day == null) {
            error.value = "请填写昵称和生日"
            return
        }
        viewModelScope.launch {
            // Any exception becomes null, so a network failure ends in the error branch with the
            // fallback message, as do a null body and a reply that is not a success.
            val model = runCatching {
                ApiClient.getInstance().service.updateProfile(UserSession.getInstance().userId, nickname, "", gender,
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", day, day, "", "", "", "", "").body()
            }.getOrNull()
            if (model?.isSuccess() == true) {
                // Inside run, nickname still means the submitted parameter, so the session stores
                // the new name alongside its own id, type, image and token.
                UserSession.getInstance().run { save(userId, userType, nickname, image, token) }
                done.value = Unit
            } else error.value = model?.msg ?: "保存失败"
        }
    }
}
