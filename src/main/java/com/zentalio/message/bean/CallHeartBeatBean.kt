/*
 * Reply to both DeduckFee and CallHeartBeat: minute, status, cp and feeUserId.
 */
package com.zentalio.message.bean

data class CallHeartBeatBean(
    val minute: Int,
    val status: Int,
    val cp: Double,
    val feeUserId: Int
)
