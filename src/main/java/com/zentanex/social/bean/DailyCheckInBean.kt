package com.zentanex.social.bean

/**
 * The reply to a daily check-in; value is the diamonds given for today.
 */
class DailyCheckInBean : BaseBean() {
    var value: Int = 0
}
