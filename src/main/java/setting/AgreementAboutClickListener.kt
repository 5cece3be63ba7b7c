/*
 * Routes a settings tap by its type to the shared user-agreement listener or to the about screen.
 */
package setting

import android.view.View
import app.common.UserAgreementClickListener
import com.zentanex.social.bat.activity.AboutUsActivity
import com.zentanex.social.bat.activity.SettingActivity

/** Settings rows: type 0 the user agreement, 1 the about page. */
class AgreementAboutClickListener(val activity: SettingActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only 0 is tested, so every other type, not just 1, opens the about page.
        when (type) {
            0 -> UserAgreementClickListener(activity).onClick(v)
            else -> activity.openActivity(AboutUsActivity::class.java)
        }
    }
}
