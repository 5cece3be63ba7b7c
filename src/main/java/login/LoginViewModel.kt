package login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.AppConfig
import app.api.UserSession
import app.hint.HintUtils
import com.netease.nim.demo.DemoCache
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.zentanex.social.bean.UserInfoDetail
import kotlinx.coroutines.launch

/**
 * Mobile number and SMS code login. [activityEvents] carries the loading state (true / false);
 * [changes] gets the logged-in user once the session is saved and the IM service logged in.
 */
class LoginViewModel : ViewModel() {
    val mobile = MutableLiveData("")
    val captcha = MutableLiveData("")
    val activityEvents = MutableLiveData<Any>()
    val changes = MutableLiveData<UserInfoDetail>()

    /** The "get code" button: the server sends the SMS code to [mobile]. */
    fun sendCode() {
        viewModelScope.launch {
            val model = runCatching { ApiClient.getInstance().service.sendSms(mobile.value.orEmpty()).body() }.getOrNull()
            model?.msg?.let { HintUtils.toast(it) }
        }
    }

    /** Run by app.login.LoginLaunchBlock when the login button is tapped with the agreement checked. */
    suspend fun login() {
        activityEvents.value = true
        val model = runCatching {
            ApiClient.getInstance().service.mobileLogin(mobile.value.orEmpty(), captcha.value.orEmpty(), AppConfig.CHANNEL).body()
        }.getOrNull()
        activityEvents.value = false
        val user = model?.data
        if (model == null || !model.isSuccess() || user == null) {
            HintUtils.toast(model?.msg ?: "")
            return
        }
        UserSession.getInstance().save(user.user_id, user.type, user.nickname, user.avatar, user.token)
        NIMClient.getService(AuthService::class.java).login(LoginInfo(user.user_id, user.yx_token))
        DemoCache.setAccount(user.user_id)
        changes.value = user
    }
}
