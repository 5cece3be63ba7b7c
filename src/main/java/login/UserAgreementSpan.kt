package login

import android.app.Activity
import android.text.style.ClickableSpan
import android.view.View
import app.common.UserAgreementClickListener

/** The 《用户协议》 part of the login agreement text: opens the same page as the consent dialog. */
class UserAgreementSpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) = UserAgreementClickListener(activity).onClick(widget)
}
