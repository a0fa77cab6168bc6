package com.zentalio.common.bean

/**
 * Upload type codes are strings, not ints, running from "0" to "5".
 */
object UploadType {
    val TYPE_0 = "0"
    val TYPE_1 = "1"//聊天图片，聊天语音
    val TYPE_2 = "2"//用户头像
    val TYPE_3 = "3"//相亲真实照片，精心照片
    val TYPE_4 = "4"//证婚照
    val TYPE_VOICE = "5"//语音 厅表白
}
