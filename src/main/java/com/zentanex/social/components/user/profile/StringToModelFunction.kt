/*
 * Stateless singleton function that builds a new profile view model from a string on every call.
 */
package com.zentanex.social.components.user.profile

import userprofile.ProfileViewModel

internal object StringToModelFunction : Function1<String, ProfileViewModel> {

    override operator fun invoke(value: String) : ProfileViewModel {

        return ProfileViewModel(value)
    }

}
