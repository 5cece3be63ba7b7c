/*
 * Composable lambda that renders the activity's profile screen without providing window insets.
 */
package com.zentanex.social.components.user.profile

import androidx.compose.runtime.Composable

internal fun ProfileContent(activity: UserProfileActivity): @Composable () -> Unit = {
    activity.ProfileScreen()
}
