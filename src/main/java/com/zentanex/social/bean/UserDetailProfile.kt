package com.zentanex.social.bean

/**
 * Another user's page (api/homepage/index); is_follow is 1 when the viewer follows them.
 */
class UserDetailProfile : UserProfile() {
    var is_follow: Int = 0
}
