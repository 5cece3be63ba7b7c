/*
 * Binds the about layout's update_app_tv; bind() is empty, so setting viewModel changes no views.
 */
package bindings

import android.view.View
import android.widget.TextView
import aboutui.AboutViewModel
import com.zentanex.social.youpu.R

/** Binding of yemi_activity_about (variable viewModel: AboutViewModel). */
class AboutBinding(component: Any?, root: View) : SimpleBinding(component, root) {
    /**
     * requireViewById throws if the layout lacks this id.
     */
    @JvmField val updateAppTv: TextView = root.requireViewById(R.id.update_app_tv)
    var viewModel: AboutViewModel? = null

    override fun bind() {}
}
