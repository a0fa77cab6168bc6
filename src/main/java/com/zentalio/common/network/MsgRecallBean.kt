/*
 * Recall result carrying status, error code and text, plus a list of RecallRet entries.
 */
package com.zentalio.common.network

data class MsgRecallBean(
    val ActionStatus: String,
    val ErrorCode: Int,
    val ErrorInfo: String,
    val RecallRetList: List<RecallRet>
)
