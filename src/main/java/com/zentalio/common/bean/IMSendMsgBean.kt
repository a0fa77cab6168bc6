/*
 * Carries five read-only fields; ErrorCode and MsgTime are Ints, the others Strings.
 */
package com.zentalio.common.bean

data class IMSendMsgBean(
    val ActionStatus: String,
    val ErrorCode: Int,
    val ErrorInfo: String,
    val MsgKey: String,
    val MsgTime: Int
)
