package com.zentalio.message.bean

/**
 * Only isRead is var, so it can change in place while other fields stay fixed.
 */
data class MyMessageBean(
    val id: Int,
    val userId: Int,
    val msgType: Int,
    val dycId: String,
    val dycType: Int,
    val title: String,
    val content: String,
    val isDel: Int,
    var isRead: Int,
    val createTime: String
)
