/*
 * Wraps the activity's profile screen in window-insets provision, so inset-aware composables
 * inside it can read system bar sizes.
 */
package com.zentanex.social.components.user.profile

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets

internal fun InsetsProvidingContent(activity: UserProfileActivity): @Composable () -> Unit = {
    ProvideWindowInsets {
        activity.ProfileScreen()
    }
}
