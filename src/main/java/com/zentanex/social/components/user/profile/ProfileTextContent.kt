/*
 * Composable lambda that renders the given label through the activity's profile text composable.
 */
package com.zentanex.social.components.user.profile

import androidx.compose.runtime.Composable

internal fun ProfileTextContent(activity: UserProfileActivity, label: String): @Composable () -> Unit = {
    activity.ProfileText(label)
}
