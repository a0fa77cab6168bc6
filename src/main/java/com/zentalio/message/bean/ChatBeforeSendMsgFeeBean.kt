/*
 * Immutable value holding cp, gold and feeGold as doubles, plus an integer cardCount.
 */
package com.zentalio.message.bean

data class ChatBeforeSendMsgFeeBean(
    val cp: Double,
    val gold: Double,
    val feeGold: Double,
    val cardCount: Int
)
