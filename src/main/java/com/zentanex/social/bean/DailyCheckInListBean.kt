package com.zentanex.social.bean

/**
 * The check-in calendar: one entry a day, in order.
 */
class DailyCheckInListBean : BaseBean() {
    var data: List<DetailBean>? = null

    /**
     * One day: the diamonds it gives, and whether it is checked in (1).
     */
    class DetailBean {
        var value: Int = 0
        var is_sign: Int = 0
    }
}
