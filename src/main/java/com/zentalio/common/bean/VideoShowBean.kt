/*
 * Serializable, mutable video entry; videoPrice is a String and isOnLine an Int, with non-null
 * defaults.
 */
package com.zentalio.common.bean

import java.io.Serializable

data class VideoShowBean(
    var userId: Int = 0,
    var nickName: String = "",
    var headPortrait: String = "",
    var videoUrl: String = "",
    var videoPrice: String = "",
    var isOnLine: Int = 0,
    var resources: String = ""
) : Serializable
