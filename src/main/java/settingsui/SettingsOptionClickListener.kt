package settingsui

import android.view.View
import app.common.PrivacyPolicyClickListener
import app.common.UserAgreementClickListener
import com.zentanex.social.video.main.me.settings.SettingsActivity

/** The two agreement rows of the settings: 0 the user agreement, 1 the privacy policy. */
class SettingsOptionClickListener(private val activity: SettingsActivity, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (position == 0) UserAgreementClickListener(activity).onClick(v) else PrivacyPolicyClickListener(activity).onClick(v)
    }
}
