/*
 * Looks up the settings layout's four rows when constructed; bind() is empty, so the viewModel
 * field drives no views.
 */
package bindings

import android.view.View
import com.zentanex.social.youpu.R
import settingsui.SettingsViewModel

/** Binding of yemi_activity_settings (variable viewModel: SettingsViewModel). */
class SettingsBinding(component: Any?, root: View) : SimpleBinding(component, root) {
    /**
     * requireViewById throws if any of these ids is missing from the layout.
     */
    @JvmField val accountLin: View = root.requireViewById(R.id.account_lin)
    @JvmField val privateLin: View = root.requireViewById(R.id.private_lin)
    @JvmField val aboutLin: View = root.requireViewById(R.id.about_lin)
    @JvmField val logoutTv: View = root.requireViewById(R.id.logout_tv)
    var viewModel: SettingsViewModel? = null

    override fun bind() {}
}
