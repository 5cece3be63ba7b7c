/*
 * Binds one banner page. Setting item invalidates the binding, and bind() then loads the item's
 * origin into the picture through Glide.
 */
package databinding

import android.view.View
import android.widget.ImageView
import app.banner.BannerItem
import bindings.SimpleBinding
import com.bumptech.glide.Glide
import com.zentanex.social.youpu.R

/** Binding of item_banner_image (variable item: BannerItem): the page's picture. */
class ItemBannerImageBinding(component: Any?, root: View) : SimpleBinding(component, root) {
    @JvmField val image: ImageView = root.requireViewById(R.id.banner_image)
    /**
     * Every assignment, even of the same item, triggers a rebind and so a new load.
     */
    var item: BannerItem? = null
        set(value) { field = value; invalidateAll() }

    override fun bind() {
        Glide.with(image).load(item?.origin).into(image)
    }
}
