/*
 * Pairs a recalled message sequence number with its integer return code.
 */
package com.zentalio.common.network

data class RecallRet(
    val MsgSeq: Int,
    val RetCode: Int
)
