/*
 * Pairs a chat MessageInfo with sender and receiver user ids and a cp amount.
 */
package com.zentalio.message.bean

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

data class CallSendMessageBean(
    val message: MessageInfo,
    val sendUserId: Int,
    val receiveUserId: Int,
    val cp: Double
)
