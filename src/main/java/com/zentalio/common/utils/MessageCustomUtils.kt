/*
 * Sends a prepared IM message to a one-to-one or group conversation with an offline push payload
 * attached, then reports the outcome to an optional callback.
 */
package com.zentalio.common.utils

import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

class MessageCustomUtils {

    /**
     * Success and error are forwarded to callBack when it is given; progress is ignored, and the
     * toast appears only after a success with needToast set.
     */
    fun sendCustomMessage(
        message: MessageInfo,
        cloudCustomData: String,
        conversationInfo: ConversationInfo,
        needToast: Boolean = false,
        callBack: V2TIMValueCallback<V2TIMMessage>? = null
    ) {
        message.setSelf(true)
        message.setRead(true)
        val offlineMessageContainerBean = OfflineMessageContainerBean()
        val offlineMessageBean = OfflineMessageBean()
        // The push payload holds the message extra as content, plus the sender and the current
        // user's nickname and face URL; it is wrapped in a container that Gson serializes into the
        // push ext bytes.
        offlineMessageBean.content = message.extra.toString()
        offlineMessageBean.sender = message.fromUser
        offlineMessageBean.nickname = TUIKitConfigs.getConfigs().generalConfig.userNickname
        offlineMessageBean.faceUrl = TUIKitConfigs.getConfigs().generalConfig.userFaceUrl
        offlineMessageContainerBean.entity = offlineMessageBean

        // For groups, chat type 2 is set and the sender is replaced by the group ID, e.g.
        // "group_abc" becomes "abc".
        if (conversationInfo.isGroup) {
            offlineMessageBean.chatType = 2
            offlineMessageBean.sender = conversationInfo.id.replace("group_", "")
        }
        val v2TIMOfflinePushInfo = V2TIMOfflinePushInfo()

        v2TIMOfflinePushInfo.setExt(Gson().toJson(offlineMessageContainerBean).toByteArray())
        v2TIMOfflinePushInfo.setAndroidOPPOChannelID("10001")
        v2TIMOfflinePushInfo.disablePush(false)

        val timMessage = message.timMessage
        // The unread-count and last-message exclusion flags follow the global UI configuration.
        timMessage.isExcludedFromUnreadCount= TUIKitConfigs.getConfigs().generalConfig.isExcludedFromUnreadCount

        timMessage.isExcludedFromLastMessage= TUIKitConfigs.getConfigs().generalConfig.isExcludedFromLastMessage
        timMessage.cloudCustomData=cloudCustomData
        // Exactly one of receiver and groupID is non-null: a one-to-one ID loses "c2c_" and a
        // group ID loses "group_". replace removes every occurrence, not only the prefix.
        V2TIMManager.getMessageManager().sendMessage(
            timMessage,
            if (conversationInfo.isGroup) null else conversationInfo.id.replace("c2c_", ""),
            if (conversationInfo.isGroup) conversationInfo.id.replace("group_", "") else null,
            0,
            false,
            v2TIMOfflinePushInfo,object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {
                }

                override fun onError(code: Int, desc: String) {
                    callBack?.onError(code, desc)
                }

                override fun onSuccess(v2TIMMessage: V2TIMMessage) {
                    callBack?.onSuccess(v2TIMMessage)
                    if (needToast == true) {
                        ToastUtil.show("分享成功")
                    }
                }
            })
    }
}
