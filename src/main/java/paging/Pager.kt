package paging

import androidx.databinding.ObservableBoolean

/** The page cursor of a paged list: the current [page] and whether more can come. */
class Pager(val pageSize: Int) {
    var page = 0
    val hasMore = Flag()

    fun nextPage() {
        page++
    }

    class Flag : ObservableBoolean(true) {
        fun update(value: Boolean) = set(value)
    }
}
