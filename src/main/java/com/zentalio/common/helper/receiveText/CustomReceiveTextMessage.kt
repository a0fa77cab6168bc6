/*
 * Carries a received text message; IMAuditContent takes content's value only at construction, when
 * content is still empty.
 */
package com.zentalio.common.helper.receiveText

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

/**
 * 接收的文本消息
 */
class CustomReceiveTextMessage {

    @JvmField
    var businessID: String = "receive_text"    // 消息类型
    var content: String = ""    // 消息内容

    @JvmField
    var version = TUIKitConstants.version

    var IMAuditContentType: String = "Text"
    var IMAuditContent: String = content
}
