/*
 * Builds a composable lambda that draws an icon and then, through the activity's profile text
 * composable, the label 女.
 */
package com.zentanex.social.components.user.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zentanex.social.youpu.R

/**
 * The image passes a null content description, so accessibility services treat it as decorative
 * and rely on the text that follows.
 */
internal fun FemaleIconContent(activity: UserProfileActivity): @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.icon_nv),
        contentDescription = null,
        modifier = Modifier.padding(end = 1.dp)
    )
    activity.ProfileText("女")
}
