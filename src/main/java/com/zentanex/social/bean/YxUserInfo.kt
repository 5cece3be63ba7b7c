package com.zentanex.social.bean

/**
 * The app user behind an IM account id (api/common/userid).
 */
data class YxUserInfo(val user_id: String? = null, val nickname: String? = null, val avatar: String? = null)
