/*
 * Binds the login screen to a LoginViewModel. The mobile and captcha fields are wired both ways at
 * construction. Each invalidation rewrites their text from the model and re-attaches the send-code
 * listener.
 */
package databinding

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import bindings.SimpleBinding
import com.zentanex.social.youpu.R
import login.LoginViewModel

/** Binding of yemi_activity_login (variable viewModel: LoginViewModel). */
class LoginBinding(component: Any?, root: View) : SimpleBinding(component, root) {
    @JvmField val mobile: EditText = root.requireViewById(R.id.mobile)
    @JvmField val captcha: EditText = root.requireViewById(R.id.captcha)
    @JvmField val sendCode: View = root.requireViewById(R.id.send_code)
    @JvmField val loginButton: View = root.requireViewById(R.id.login_button)
    @JvmField val agreementCheck: CompoundButton = root.requireViewById(R.id.agreement_check)
    @JvmField val agreementText: TextView = root.requireViewById(R.id.agreement_text)

    var viewModel: LoginViewModel? = null
        set(value) { field = value; invalidateAll() }

    /**
     * The providers read viewModel each time they run, so edits reach whichever model is current,
     * including one set after construction.
     */
    init {
        twoWay(mobile) { viewModel?.mobile }
        twoWay(captcha) { viewModel?.captcha }
        invalidateAll()
    }

    override fun bind() {
        showText(mobile, viewModel?.mobile)
        showText(captcha, viewModel?.captcha)
        // The listener reads viewModel at tap time, so a tap before any model is set does nothing.
        sendCode.setOnClickListener { viewModel?.sendCode() }
    }
}
