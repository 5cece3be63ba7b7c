/*
 * Routes a settings tap by type: 0 opens the feedback screen; any other type gives the activity's
 * reply helper a delete-account request for the session's user and a block to run with the reply.
 */
package setting

import android.view.View
import android.widget.Toast
import app.api.ApiClient
import app.api.UserSession
import app.common.ToastUtils
import com.zentanex.social.bat.activity.FeedBackActivity
import com.zentanex.social.bat.activity.SettingActivity

/** Settings rows: type 0 the feedback form, 1 deletes the account on the server and logs out. */
class FeedbackDeleteAccountClickListener(val activity: SettingActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> activity.openActivity(FeedBackActivity::class.java)
            else -> activity.reply({ ApiClient.getInstance().service.logoutUser(UserSession.getInstance().userId, "") }) {
                ToastUtils.show(activity, "账号已注销", Toast.LENGTH_SHORT)
                // Reuses the logout row's sequence, so the IM and app sessions end and the login
                // screen starts a fresh task.
                BlockPrivacyLogoutClickListener.logout(activity)
            }
        }
    }
}
