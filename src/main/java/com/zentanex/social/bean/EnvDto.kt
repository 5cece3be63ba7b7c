package com.zentanex.social.bean

/**
 * The server's switches for one app version and channel (api/campus/getswitch). audit is 1 while
 * that version is under store review.
 */
data class EnvDto(val version: String? = null, val channel: String? = null, val audit: Int = 0)
