/*
 * Holds one page of items together with the total page count.
 */
package com.zentanex.social.api.base

data class ListModel<T>(
        val info: List<T>,
        val total_page: Int
)
