package com.zentanex.social.bean

/**
 * The result of paying to unlock a WeChat id (api/chat/wechatunlock); is_unlock 0 means unpaid.
 */
data class UnlockWechat(val is_unlock: Int = 0, val wechat: String? = null)
