package com.zentalio.common.utils

/** Call-screen state shared between the call dialog, the call activities and the main screen. */
object Constents {
    /** True while an incoming-call dialog or call screen is up. */
    var isShow = false
    var isShowFloatWindow = false
    var mVideoViewLayout: Any? = null
    var otherCover: String? = null
    var smallUserId = ""
}
