package com.zentanex.social.bean

/**
 * Whether a text message to a user is paid for (api/chat/chat); is_pay 0 means not paid, and
 * price is what one message costs.
 */
data class PayImResult(val is_pay: Int = 0, val price: Int = 0)
