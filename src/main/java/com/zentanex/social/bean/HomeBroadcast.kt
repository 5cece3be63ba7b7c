package com.zentanex.social.bean

/**
 * One home floating broadcast (api/common/floatinglist). type: 1 gift, 2 and 3 recharge, 4 host
 * online, 5 SVIP online.
 */
data class HomeBroadcast(
    val type: String = "0",
    val sourcename: String? = null,
    val dstname: String? = null,
    val giftname: String? = null,
    val num: String? = null,
    val avatar: String? = null,
    val gifturl: String? = null
)
