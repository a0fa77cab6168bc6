package com.zentalio.common.params

/**
 * 已读
 */
data class SetMsgReadParams(
    val Peer_Account: String,
    val Report_Account: String
)
