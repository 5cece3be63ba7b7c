/*
 * Wraps the view model as a composable call that draws its CountBadge. It passes the stored
 * changed flags with bit 1 set and ignores invoke's Int argument.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

class PageContent(
    private val state: BroadcastViewModel,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        val badge: @Composable () -> Unit = { CountBadge(state) }
        composableLambdaInstance(0, true, badge).invoke(composer, changed or 1)
    }
}
