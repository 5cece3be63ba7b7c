package com.zentanex.social.bean

/**
 * A host's figures between start_date and end_date (api/user/statistics).
 */
data class StreamerStatistics(
    val start_date: String? = null,
    val end_date: String? = null,
    val visitor_count: Int = 0,
    val call_count: Int = 0,
    val income: Int = 0
)
