package com.zentalio.message.bean

//拒绝收礼
data class RefuseInviteGiftBean(
    val data: String,
    val message: String,
    val success: Int
)
