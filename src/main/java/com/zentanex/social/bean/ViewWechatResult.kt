package com.zentanex.social.bean

/**
 * A user's WeChat id as the viewer may see it (api/chat/seewechat): wechat is set only when
 * is_unlock is 1; price is the unlock price.
 */
data class ViewWechatResult(val is_unlock: Int = 0, val wechat: String? = null, val price: Int = 0)
