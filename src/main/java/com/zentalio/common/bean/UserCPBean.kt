/*
 * User entry with a cp score; only nickName and userId lack defaults.
 */
package com.zentalio.common.bean

/**
 * select is the one var, so only it can change after construction.
 */
data class UserCPBean(
    val cp: Double = 0.0,
    val headPortrait: String = "",
    val lvMember: Int = 0,
    val onlineState: Int = 0,//int 是否在线：1.在线；2.忙碌0.离线
    val nickName: String,
    val sex: Int = 0,
    val status: Int = 0,//int 是否匹配：0.没有，1.有
    val userId: Int,
    var select: Boolean = false
)
