/*
 * Holds the interest list state: an observable list mixing InterestItem rows with one shared
 * footer, a loading flag, and a Pager built with 20. refresh sets loading, resets the page to
 * zero, clears the items, then launches InterestFetchLambda in viewModelScope. That fetch fills
 * the items or shows the footer, so the first load starts when the ViewModel is constructed.
 */
package app.interest

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.liam.iris.common.api.data.Shell
import com.zentanex.social.youpu.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import itemclick.ObservableItemClick
import listitem.FooterViewModel
import listitem.ItemLayoutProvider
import paging.Pager

class InterestListViewModel : ViewModel() {
    val itemClick = ObservableItemClick<Shell>()
    val pager = Pager(20)
    val footer = FooterViewModel()
    var items = ObservableArrayList<Any>()
    var loading = ObservableBoolean()
    var typeResolver: ItemLayoutProvider<Any> = ItemTypeResolver()

    init {
        refresh()
    }

    fun refresh() {
        loading.set(true)
        pager.page = 0
        // The list is cleared before the launch, so the fetch re-adds the footer when it has to
        // show an error.
        items.clear()
        viewModelScope.launch {
            InterestFetchLambda(
                viewModel = this@InterestListViewModel
            ).invoke()
        }
    }

    class ItemTypeResolver : ItemLayoutProvider<Any> {
        override fun getLayoutId(itemViewType: Any): Int {
            // Any item that is not an InterestItem, such as the footer, gets the footer layout.
            return if (itemViewType is InterestItem) R.layout.item_interest
            else R.layout.yemi_item_list_footer_follow
        }
    }
}
