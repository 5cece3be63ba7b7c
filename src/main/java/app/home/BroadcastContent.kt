/*
 * Wraps one broadcast as a composable call that draws its BroadcastItem.
 */
package app.home

import com.zentanex.social.bean.HomeBroadcast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

class BroadcastContent(
    private val broadcast: HomeBroadcast,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        val item: @Composable () -> Unit = { BroadcastItem(broadcast) }
        // The stored changed flags are passed with bit 1 forced on, so 0 becomes 1, and invoke's
        // own Int is ignored.
        composableLambdaInstance(0, true, item).invoke(composer, changed or 1)
    }
}
