package com.zentalio.message.bean

//設置聊天文字内容
data class SetChatTextBean(
    val data: String,
    val message: String,
    val success: Int
)
