package app.home

import q0.g_2

class PagePreview(
    private val state: BroadcastViewModel,
) : (g_2, Int) -> Unit {
    override fun invoke(composer: g_2, value: Int) {
        // Reads as ((value and 11) xor 2) != 0; e.g. 3 draws, 2 checks composer.j().
        if (value and 11 xor 2 != 0 || !composer.j()) {
            countBadge(state, composer, 8)
        } else {
            composer.E()
        }
    }
}
