/*
 * Holds one read-only record of two user ids, a Double amt with an integer currencyType, and
 * several display strings.
 */
package com.zentalio.mine.bean

data class InviteTopBean(
    val id: Int,
    val userId: Int,
    val destUserId: Int,
    val amt: Double,
    val currencyType: Int,
    val createTime: String,
    val nickName: String,
    val mobile: String,
    val headPortrait: String
)
