/*
 * Holds one call-log record as an immutable data class, so equality and copy use every property.
 */
package com.zentalio.message.bean

/**
 * Time fields mix types: startTime is an Int while the other times are strings, so convert them
 * before comparing.
 */
data class CallLogBean(
    val createTime: String,
    val destUserId: Int,
    val endTime: String,
    val feeGold: Double,
    val headPortrait: String,
    val id: Int,
    val min: Int,
    val nickName: String,
    val onlineState: Int,
    val realAmt: Int,
    val rommId: String,
    val startTime: Int,
    val txMin: Int,

    val type: Int,
    val userId: Int,

    val roomId: Int,
    val roomType: Int,
    val status: Int,
    val payUserId: Int,
    val createUserId: Int,
    val outUserId: Int,
    val createRoomTime: String,
    val foundTime: String,
    val outTime: String,
    //通话时长
    val totalDuration: Int,
    val allCostAmt: Int,
    val costAmt: Int
)
