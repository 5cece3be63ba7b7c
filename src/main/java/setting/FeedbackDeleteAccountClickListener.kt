package setting

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.UserSession
import app.common.ToastUtils
import com.zentanex.social.bat.activity.FeedBackActivity
import com.zentanex.social.bat.activity.SettingActivity
import kotlinx.coroutines.launch

/** Settings rows: type 0 the feedback form, 1 deletes the account on the server and logs out. */
class FeedbackDeleteAccountClickListener(val activity: SettingActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> activity.openActivity(FeedBackActivity::class.java)
            else -> activity.lifecycleScope.launch {
                val model = runCatching {
                    ApiClient.getInstance().service.logoutUser(UserSession.getInstance().userId, "").body()
                }.getOrNull()
                if (model?.isSuccess() == true) {
                    ToastUtils.show(activity, "账号已注销", Toast.LENGTH_SHORT)
                    BlockPrivacyLogoutClickListener.logout(activity)
                } else {
                    ToastUtils.show(activity, model?.msg ?: "网络错误，请稍后重试", Toast.LENGTH_SHORT)
                }
            }
        }
    }
}
