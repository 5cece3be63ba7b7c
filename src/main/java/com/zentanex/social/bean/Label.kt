package com.zentanex.social.bean

/**
 * A profile label (api/user/labellist).
 */
data class Label(val id: Int = 0, val name: String? = null)
