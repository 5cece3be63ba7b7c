package com.zentanex.social.bean

/**
 * One user of the "good-looking" list (api/index/appearance).
 */
data class GoodLooking(val user_id: Int = 0, val nickname: String? = null, val avatar: String? = null, val age: String? = null)
