/*
 * Looks up the banner's pager and tab strip once with requireViewById, which throws if either is
 * missing. bind() sets nothing, so callers fill both views.
 */
package databinding

import android.view.View
import androidx.viewpager.widget.ViewPager
import bindings.SimpleBinding
import com.google.android.material.tabs.TabLayout
import com.zentanex.social.youpu.R

/** Binding of banner_layout. */
class BannerLayoutBinding(component: Any?, root: View) : SimpleBinding(component, root) {
    @JvmField val vpBanner: ViewPager = root.requireViewById(R.id.vp_banner)
    @JvmField val tabs: TabLayout = root.requireViewById(R.id.tabs)

    override fun bind() {}
}
