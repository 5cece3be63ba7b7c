/*
 * Draws the view model's CountBadge unless the composer may skip it. When the flag test passes or
 * skipping is off, it composes the badge; otherwise it jumps to the group's end and keeps the
 * earlier output.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

class PagePreview(
    private val state: BroadcastViewModel,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        // Reads as ((value and 11) xor 2) != 0; e.g. 3 draws, 2 checks composer.skipping.
        if (value and 11 xor 2 != 0 || !composer.skipping) {
            val badge: @Composable () -> Unit = { CountBadge(state) }
            composableLambdaInstance(0, true, badge).invoke(composer, 8)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
