package setting

import android.content.Intent
import android.view.View
import app.api.UserSession
import app.common.PrivacyPolicyClickListener
import com.netease.nim.demo.login.LogoutHelper
import com.zentanex.social.bat.activity.BlockActivity
import com.zentanex.social.bat.activity.SettingActivity
import com.zentanex.social.video.account.login.LoginActivity

/** Settings rows: type 0 the blacklist, 1 the privacy policy, 2 log out to the login screen. */
class BlockPrivacyLogoutClickListener(val activity: SettingActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> activity.openActivity(BlockActivity::class.java)
            1 -> PrivacyPolicyClickListener(activity).onClick(v)
            else -> logout(activity)
        }
    }

    companion object {
        /** Ends the IM and app sessions and opens the login screen as a new task. */
        fun logout(activity: SettingActivity) {
            LogoutHelper.logout()
            UserSession.getInstance().clear()
            activity.startActivity(Intent(activity, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            activity.finish()
        }
    }
}
