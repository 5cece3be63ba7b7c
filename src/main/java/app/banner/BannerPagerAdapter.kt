/*
 * Supplies ViewPager pages from a fixed list of BannerItem, inflating one bound image page per
 * position when the pager asks and removing it when the pager discards it.
 */
package app.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.zentanex.social.youpu.R
import databinding.ItemBannerImageBinding

class BannerPagerAdapter(list: List<BannerItem>) : PagerAdapter() {
    val items = list
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item: BannerItem = items[position]
        // Inflating with attachToRoot true already adds the page to the container. The root
        // returned is the key that isViewFromObject compares and destroyItem removes.
        val binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(container.context),
                R.layout.item_banner_image, container, true
            ) as ItemBannerImageBinding
        binding.item = item
        return binding.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
