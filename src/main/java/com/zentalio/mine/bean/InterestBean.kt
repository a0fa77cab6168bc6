/*
 * Holds one read-only record of two user ids, display strings, integer codes and a createTime
 * string.
 */
package com.zentalio.mine.bean

data class InterestBean(
    val id: Int,
    val userId: Int,
    val destUserId: Int,
    val nickName: String,
    val headPortrait: String,
    val sex: Int,
    val createTime: String,
    val lvMember: Int,
    val type: Int,
    val duration: Int
)
