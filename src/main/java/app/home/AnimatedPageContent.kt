/*
 * Draws the page for one index of animated content. An index inside the broadcasts list composes
 * that broadcast's BroadcastItem, and any other index composes nothing.
 */
package app.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

class AnimatedPageContent(
    private val state: BroadcastViewModel,
) : (AnimatedVisibilityScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, index: Int, composer: Composer, changed: Int) {

        // With three broadcasts, indexes 0 to 2 pick an item while 3 or -1 give null. An empty
        // list makes the range 0..-1, so every index yields null.
        val page = when (index) {
            in 0..state.broadcasts.size - 1 -> state.broadcasts[index]
            else -> null
        }

        if (page != null) {
            // Each branch opens a replaceable group with its own key, so the composer can tell the
            // two shapes apart across recompositions.
            composer.startReplaceableGroup(1387765958)
            val item: @Composable () -> Unit = { BroadcastItem(page) }
            composableLambdaInstance(0, true, item).invoke(composer, 8)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1387766011)
            composer.endReplaceableGroup()
        }
    }
}
