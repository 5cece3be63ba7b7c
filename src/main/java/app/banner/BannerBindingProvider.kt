package app.banner

import adapter.BindingProvider
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager.widget.ViewPager
import databinding.BannerLayoutBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BannerBindingProvider(val owner: LifecycleCoroutineScope) : BindingProvider {

    lateinit var pager: ViewPager

    override fun bind(binding: ViewDataBinding, vm: List<Any>, position: Int) {
        val item = vm[position]
        if (binding is BannerLayoutBinding && item is BannerData) {
            this.pager = binding.vpBanner
            binding.vpBanner.adapter = BannerPagerAdapter(item.list)
            binding.tabs.setupWithViewPager(pager)
        }
    }

    override fun onCreate(binding: ViewDataBinding) {
    }

    var loopJob: Job? = null

    /**
     * Moves the banner to the next page every three seconds, wrapping to the first page,
     * as long as the adapter has at least two pages.
     */
    fun startLoop() {
        // Any earlier loop is cancelled first so repeated calls never leave two jobs advancing the
        // same pager.
        loopJob?.cancel(null)
        loopJob = null
        // The pager is only set in bind, so before the first bind there is nothing to loop.
        if (!this::pager.isInitialized) return
        val adapter = pager.adapter ?: return
        // With fewer than two pages there is nothing to cycle.
        if (adapter.count < 2) return
        // A LifecycleCoroutineScope cancels this job when its lifecycle is destroyed.
        loopJob = owner.launch {
            // With 3 pages, index 2 wraps to 0. Any other index moves to index + 1.
            val nextPos =
                if (pager.currentItem == pager.adapter!!.count - 1) 0 else pager.currentItem + 1
            // The page moves as soon as the job starts, and the wait comes after each move.
            pager.currentItem = nextPos
            delay(3000)
            startLoop() // recursively call self to restart timer
        }
    }
}
