package com.zentanex.social.bean

/**
 * A generated nickname (api/umverify/generateNickname).
 */
data class RandomProfile(val nickname: String? = null)
