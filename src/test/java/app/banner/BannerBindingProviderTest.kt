/*
 * Binds a two-page banner into the inflated banner layout and checks that the pager adapter and
 * the tab strip each get two entries. It then checks that the loop moves to page 1 when idled and
 * wraps back to page 0 after three more seconds. A second test checks BannerItem hashing and
 * equality.
 */
package app.banner

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.zentanex.social.youpu.R
import databinding.BannerLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BannerBindingProviderTest {
    @Test
    fun bannerRowShowsItsPagesAndLoops() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<BannerLayoutBinding>(LayoutInflater.from(activity), R.layout.banner_layout, null, false)
        val provider = BannerBindingProvider(activity.lifecycleScope)
        val pages = listOf(BannerItem("http://127.0.0.1/a.png"), BannerItem("http://127.0.0.1/b.png"))
        // Index 0 selects the single BannerData in the list.
        provider.bind(binding, listOf(BannerData(pages)), 0)
        assertEquals(2, binding.vpBanner.adapter!!.count)
        assertEquals(2, binding.tabs.tabCount)

        provider.startLoop()
        // Idling runs what startLoop posted for now, which moves the pager to the second page.
        ShadowLooper.idleMainLooper()
        assertEquals(1, binding.vpBanner.currentItem)
        // Advances the looper clock three seconds; with two pages, the next step wraps to index 0.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(0, binding.vpBanner.currentItem)
    }

    @Test
    fun itemsWithoutOriginCanBeHashed() {
        // Two default items must hash alike, so hashCode has to cope with the unset origin.
        assertEquals(BannerItem().hashCode(), BannerItem().hashCode())
        assertNotEquals(BannerItem("a"), BannerItem("b"))
    }
}
