/*
 * Turns an IM message into a MessageInfo, attaches it to the invite-gift message, and posts that
 * message on a LiveEventBus channel chosen by the integer passed in. 1 posts to the refuse channel
 * and 2 to the agree channel.
 */
package com.zentalio.quliaoba

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.helper.inviteGift.CustomInviteGiftMessage
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil

internal class MainActivityPlayAnimation18(
    private val v2TIMMessage: V2TIMMessage,
    private val message: CustomInviteGiftMessage
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // The conversion runs before the branch, so it happens for every code, although only 1 and
        // 2 post anything.
        val messageInfoOfDialog = MessageInfoUtil.TIMMessage2MessageInfo(v2TIMMessage)
        when (it) {
            1 -> {
                // The same message instance is changed in place before posting, so subscribers
                // read this messageInfo from it.
                message.messageInfo = messageInfoOfDialog
                LiveEventBus
                    .get("inviteGiftRefuseOfDialog", CustomInviteGiftMessage::class.java)
                    .post(message)
            }
            2 -> {
                message.messageInfo = messageInfoOfDialog
                LiveEventBus
                    .get("inviteGiftAgreeOfDialog", CustomInviteGiftMessage::class.java)
                    .post(message)
            }
        }
    }
}
