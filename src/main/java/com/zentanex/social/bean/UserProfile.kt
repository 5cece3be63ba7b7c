/*
 * Holds a user's page as mutable, nullable strings, including values such as age, height and
 * voice_duration. A field absent from the reply therefore stays null. UserDetailProfile extends it
 * with is_follow.
 */
package com.zentanex.social.bean

/**
 * A user's own page (api/user/my): the fields that api/user/profile saves.
 */
open class UserProfile {
    var user_id: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var gender: String? = null
    var age: String? = null
    var bio: String? = null
    var voicefile: String? = null
    var voice_duration: String? = null
    var emotion: String? = null
    var height: String? = null
    var weight: String? = null
    var education: String? = null
    var hometown: String? = null
    var occupation: String? = null
    var income: String? = null
    var reside: String? = null
    var birthday: String? = null
    var wechat: String? = null
    var label: String? = null
    var backgroundimages: String? = null
}
