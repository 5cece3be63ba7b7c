package com.zentanex.social.bean

/**
 * One visit to my page (api/user/visitorlist).
 */
data class VisitorInfo(
    val user_id: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val visit_time: String? = null
)
