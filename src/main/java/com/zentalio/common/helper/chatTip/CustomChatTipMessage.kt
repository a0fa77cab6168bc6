/*
 * Holds the fields of a chat tip custom message, each starting at a default value, so a new
 * instance is complete before anything is assigned.
 */
package com.zentalio.common.helper.chatTip

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

class CustomChatTipMessage {
    @JvmField
    var businessID = "chat_tip"

    /**
     * tip
     */
    var chatTip: String = ""

    var type = "1"

    /**
     *  礼物名称
     */
    var giftName: String = ""

    /**
     *  礼物数量
     */
    var giftNumber = 0

    /**
     *  是否进行平等消息显示  1平等显示  0不平等显示
     */
    var isEquality = "0"

    /**
     * version ,内部使用，无视
     */
    @JvmField
    var version: Int = TUIKitConstants.version
}
