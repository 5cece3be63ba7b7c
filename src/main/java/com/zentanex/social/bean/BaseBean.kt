package com.zentanex.social.bean

/**
 * The envelope of every server reply: code 1 is success, msg says why otherwise.
 */
open class BaseBean {
    var code: Int = 0
    var msg: String? = null
}
