package app.home

import androidx.compose.runtime.Composer

class PageContent(
    private val state: BroadcastViewModel,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        // The value argument is ignored; bit 0 of changed is always set.
        countBadge(state, composer, changed or 1)
    }
}
