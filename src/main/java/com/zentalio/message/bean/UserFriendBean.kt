/*
 * Holds one record tying userId to destUserId, with an order number, profile and location fields,
 * a price and times.
 */
package com.zentalio.message.bean

/**
 * Only status is var, so it alone can change after construction.
 */
data class UserFriendBean(
    val id: Int,
    val orderNo: String,
    val userId: Int,
    val destUserId: Int,
    val nickName: String,
    val sex: Int,
    val headPortrait: String,
    val lvMember: Int,
    val province: String,
    val city: String,
    val area: String,
    val price: Int,
    var status: Int,
    val remark: String,
    val alias: String,
    val expireTime: String,
    val createTime: String
)
