/*
 * A no-argument callback that closes the given activity when invoked.
 */
package com.zentanex.social.components.user.profile

internal class FinishActivityAction(private val activity: UserProfileActivity) : Function0<Unit> {

    override operator fun invoke() {

        activity.finish()
    }
}
