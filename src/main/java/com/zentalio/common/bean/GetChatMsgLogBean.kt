/*
 * Holds one logged chat message between a sender and a receiver, with its award and currency type;
 * all twelve fields are required.
 */
package com.zentalio.common.bean

data class GetChatMsgLogBean(
    val id: Int,
    val sendUserId: Int,
    val acceptUserId: Int,
    val msgSeq: String,
    val msgKey: String,
    val msgTime: Int,
    val createTime: String,
    val msgType: String,
    val msgContent: String,
    val status: Int,
    val award: Double,
    val currencyType: Int,
)
