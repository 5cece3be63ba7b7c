package com.zentanex.social.bat.bean

import java.util.ArrayList

class WhisperBean {
    var whisper: ArrayList<Whisper>? = null

    /**
     * Every field is lateinit, so reading one before assignment throws
     * UninitializedPropertyAccessException.
     */
    class Whisper {
        lateinit var userIconUrl: String
        lateinit var userName: String
        lateinit var upLoadTime: String
        lateinit var contentText: String
        lateinit var contentPic: String
        lateinit var commentNum: String
        lateinit var praiseNum: String
        lateinit var userId: String
    }
}
