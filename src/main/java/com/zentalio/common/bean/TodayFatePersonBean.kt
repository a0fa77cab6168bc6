/*
 * Mutable user record; every field defaults to zero or empty.
 */
package com.zentalio.common.bean

data class TodayFatePersonBean(
    var userId: Int = 0,
    var nickName: String = "",
    var headPortrait: String = "",
    var onlineState: String = "",
    var faceScore: String = ""
)
