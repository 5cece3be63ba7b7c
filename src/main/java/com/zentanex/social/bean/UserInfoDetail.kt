package com.zentanex.social.bean

/**
 * The reply to a mobile login (api/user/mobilelogin): the session's user and its IM account.
 */
data class UserInfoDetail(
    val user_id: String? = null,
    val token: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val gender: String? = null,
    val type: String? = null,
    val yx_accid: String? = null,
    val yx_token: String? = null
)
