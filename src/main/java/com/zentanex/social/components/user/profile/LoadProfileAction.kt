/*
 * A no-argument callback that asks the activity's view model to load the profile when invoked.
 */
package com.zentanex.social.components.user.profile

internal class LoadProfileAction(private val activity: UserProfileActivity) : Function0<Unit> {

    override operator fun invoke() {

        activity.viewModel.loadProfile()
    }
}
