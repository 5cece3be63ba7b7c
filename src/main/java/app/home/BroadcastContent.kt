package app.home

import com.zentanex.social.bean.HomeBroadcast
import androidx.compose.runtime.Composer

class BroadcastContent(
    private val broadcast: HomeBroadcast,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        // The value argument is ignored; changed always has bit 0 forced on.
        broadcastItem(broadcast, composer, changed or 1)
    }
}
