package settingsui

import android.content.Intent
import android.view.View
import com.netease.nim.demo.login.LogoutHelper
import com.zentanex.social.video.account.login.LoginActivity
import com.zentanex.social.video.main.me.settings.SettingsActivity

/** Logs out (as the main screen's logout does) and leaves for the login screen. */
class SettingsLogoutClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        LogoutHelper.logout()
        activity.startActivity(Intent(activity, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }
}
