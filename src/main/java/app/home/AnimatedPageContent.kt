package app.home

import d0.p_2
import q0.g_2

class AnimatedPageContent(
    private val state: BroadcastViewModel,
) : (p_2, Int, g_2, Int) -> Unit {
    override fun invoke(scope: p_2, index: Int, composer: g_2, changed: Int) {

        // Out-of-range indices give null; with no broadcasts, 0..-1 is empty, so every page
        // renders nothing.
        val page = when (index) {
            in 0..state.broadcasts.size - 1 -> state.broadcasts.f().c[index]
            else -> null
        }

        if (page != null) {
            composer.v(1387765958)
            broadcastItem(page, composer, 8)
            composer.M()
        } else {
            composer.v(1387766011)
            composer.M()
        }
    }
}
