/*
 * Turns a SendMsgTMPBean into a CustomTrueWordsMessage and sends it through
 * ChatActivity.publicSendMessage as a custom message.
 */
package com.zentalio.message.ui

import com.zentalio.common.bean.SendMsgTMPBean
import com.zentalio.common.helper.trueWords.CustomTrueWordsMessage
import com.zentalio.common.support.loginInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import kotlin.jvm.internal.Lambda

internal class TrueWordsSendHandler(private val chat: ChatActivity) : Lambda<Unit>(1), (SendMsgTMPBean) -> Unit {
    override fun invoke(it: SendMsgTMPBean) {
        // The options are stored as a JSON string, and the sender name comes from loginInfo rather
        // than from the bean.
        val customTrueWordsMessage = CustomTrueWordsMessage().apply {
            trueWordsName = it.content
            trueWordsOption = chat.gson.toJson(it.options)
            trueWordsSendUserName = loginInfo.nickName
        }
        // The whole message object is serialized with chat.gson to form the custom message
        // payload.
        chat.publicSendMessage(
            MessageInfoUtil.buildCustomMessage(chat.gson.toJson(customTrueWordsMessage), "真心话", null),
            false
        )
    }
}
