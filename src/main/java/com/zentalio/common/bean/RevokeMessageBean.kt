/*
 * Bundles a MessageInfo, a ChatProvider and a groupId string into one mutable value.
 */
package com.zentalio.common.bean

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

data class RevokeMessageBean(
    var messageInfo: MessageInfo,
    var chatProvider: ChatProvider,
    var groupId: String
)
