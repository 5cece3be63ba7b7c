package com.zentanex.social.bean

/**
 * A page of the users I follow, or who follow me.
 */
class Fansbean : BaseBean() {
    var data: List<DataBean> = emptyList()

    class DataBean {
        var user_id: Int = 0
        var nickname: String? = null
        var avatar: String? = null
    }
}
