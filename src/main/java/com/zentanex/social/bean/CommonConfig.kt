package com.zentanex.social.bean

/**
 * Per-user app settings (api/common/config), as name and value.
 */
data class CommonConfig(val user_id: String? = null, val settings: Map<String, String>? = null)
