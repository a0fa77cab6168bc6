/*
 * Names a group together with the list of message sequences to recall from it.
 */
package com.zentalio.common.network

data class RecallBean(
    val GroupId: String,
    val MsgSeqList: List<MsgSeq>
)
