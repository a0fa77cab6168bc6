package com.zentalio.mine.bean

/**
 *  我的邀请-邀请列表bean
 */
data class MyInviteBean(
    val amt: Double,
    val createTime: String,
    val currencyType: Int,
    val userId: Int,
    val destUserId: Int,
    val headPortrait: String,
    val id: Int,
    val mobile: String,
    val nickName: String
)
