/*
 * Holds one user entry. Its lateinit strings throw if read before being set, and removeTime starts
 * at 0.
 */
package com.zentanex.social.bat.bean

class BlockBean {
    lateinit var userIconUrl: String
    lateinit var userName : String
    lateinit var date : String
    var removeTime : Long = 0
    lateinit var userId: String
}
