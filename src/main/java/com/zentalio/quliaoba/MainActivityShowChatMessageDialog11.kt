/*
 * Opens the chat screen for the sender of a given message by routing to "/message/ChatActivity"
 * through ARouter, with a ChatInfo built from that message passed as a serializable extra.
 */
package com.zentalio.quliaoba

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

internal object MainActivityShowChatMessageDialog11 : (MessageInfo) -> Unit {
    override fun invoke(it: MessageInfo) {
        val chatInfo = ChatInfo()
        // The comparison with true also treats a null isGroup as not a group, so the type is 2 for
        // group messages and 1 otherwise.
        chatInfo.type = if (it.isGroup == true) 2 else 1
        chatInfo.id = it.fromUser
        // The chat name comes from the underlying IM message's nickname, and the id is the
        // sender's user id.
        chatInfo.chatName = it.timMessage.nickName

        ARouter.getInstance()
            .build("/message/ChatActivity")
            .withSerializable("chatInfo", chatInfo)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }
}
