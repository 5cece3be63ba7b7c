package com.zentanex.social.bean

/**
 * The splash settings the server sends at start: an optional splash image and its link.
 */
class Startbean : BaseBean() {
    var image: String? = null
    var url: String? = null
}
