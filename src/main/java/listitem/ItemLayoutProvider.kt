package listitem

/** Picks the row layout of a list item for the data-binding list adapter. */
interface ItemLayoutProvider<T> {
    fun getLayoutId(itemViewType: T): Int
}
