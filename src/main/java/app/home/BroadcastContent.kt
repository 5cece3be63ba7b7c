package app.home

import com.zentanex.social.bean.HomeBroadcast
import q0.g_2

class BroadcastContent(
    private val broadcast: HomeBroadcast,
    private val changed: Int,
) : (g_2, Int) -> Unit {
    override fun invoke(composer: g_2, value: Int) {
        // The value argument is ignored; changed always has bit 0 forced on.
        broadcastItem(broadcast, composer, changed or 1)
    }
}
