package login

import android.app.Activity
import android.text.style.ClickableSpan
import android.view.View
import app.common.PrivacyPolicyClickListener

/** The 《隐私政策》 part of the login agreement text: opens the same page as the consent dialog. */
class PrivacyPolicySpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) = PrivacyPolicyClickListener(activity).onClick(widget)
}
