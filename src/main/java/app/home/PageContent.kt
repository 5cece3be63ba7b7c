package app.home

import q0.g_2

class PageContent(
    private val state: BroadcastViewModel,
    private val changed: Int,
) : (g_2, Int) -> Unit {
    override fun invoke(composer: g_2, value: Int) {
        // The value argument is ignored; bit 0 of changed is always set.
        countBadge(state, composer, changed or 1)
    }
}
