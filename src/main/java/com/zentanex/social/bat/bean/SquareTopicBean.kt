/*
 * Holds a nullable list of topics; each topic is an immutable name, picture and count string.
 */
package com.zentanex.social.bat.bean

import java.util.ArrayList

class SquareTopicBean {
    var topic: ArrayList<Topic>? = null

    data class Topic(val name: String,
                     val pic: String,
                     val num: String
    )
}
