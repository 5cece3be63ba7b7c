package com.zentanex.social.bean

/**
 * A candidate for the one-key greeting (api/index/onekeysayhello).
 */
data class GreetingUser(val user_id: Int = 0, val nickname: String? = null, val avatar: String? = null, val age: String? = null)
