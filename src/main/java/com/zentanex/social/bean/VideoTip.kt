package com.zentanex.social.bean

/**
 * One tip shown in a video call (api/common/videotips).
 */
data class VideoTip(val type: String? = null, val content: String? = null)
