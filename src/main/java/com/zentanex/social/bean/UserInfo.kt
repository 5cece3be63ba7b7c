package com.zentanex.social.bean

/**
 * The short form of api/user/my. type holds the user type ("1" for a host).
 */
data class UserInfo(
    val user_id: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val gender: String? = null,
    val type: String? = null,
    val diamonds: Int = 0
)
