package com.zentalio.common.network

/**
 * 消息内容
 */
data class MsgContent(
    val data: String,
    val desc: String = "",
    val ext: String = "",
    val sound: String = ""
)
