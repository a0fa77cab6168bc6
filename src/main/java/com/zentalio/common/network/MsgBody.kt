package com.zentalio.common.network

/**
 * 消息体
 */
data class MsgBody(
    val MsgContent: MsgContent,
    val MsgType: String,
)
