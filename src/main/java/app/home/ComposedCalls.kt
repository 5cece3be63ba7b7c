package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.zentanex.social.bean.HomeBroadcast

// The compiled calling form of the two composables (composer and change flags passed by hand),
// as the compiled lambdas of this package call them.

@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
fun broadcastItem(broadcast: HomeBroadcast, composer: Composer, changed: Int) =
    (@Composable { BroadcastItem(broadcast) } as (Composer, Int) -> Unit)(composer, changed)

@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
fun countBadge(viewModel: BroadcastViewModel, composer: Composer, changed: Int) =
    (@Composable { CountBadge(viewModel) } as (Composer, Int) -> Unit)(composer, changed)
