package com.zentanex.social.bat.bean

import java.util.ArrayList

class WhisperBean {
    var whisper: ArrayList<Whisper>? = null

    /**
     * contentPic and userId are empty until set; reading any other field before assignment throws
     * UninitializedPropertyAccessException.
     */
    class Whisper {
        lateinit var userIconUrl: String
        lateinit var userName: String
        lateinit var upLoadTime: String
        lateinit var contentText: String
        var contentPic: String = ""
        lateinit var commentNum: String
        lateinit var praiseNum: String
        var userId: String = ""
    }
}
