/*
 * Holds the payload of a custom received-audio message. It carries a business ID, the duration in
 * seconds, the content used as the playback source, and audit fields for the server.
 */
package com.zentalio.common.helper.receiveAudio

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

class CustomReceiveAudioMessage {
    /**
     * 文本事务ID，每个系统自己分配
     */
    @JvmField
    var businessID: String? =
        "receive_audio"
    var duration: Int = 0 //音频时长，单位：秒
    var content = "" //自定义消息内容
    /**
     * 版本号给服务器用的，不用计较
     */
    @JvmField
    var version: Int = TUIKitConstants.version

    var IMAuditContentType = "Audio"

    /**
     * 消息内容 audio 必传地址 需要审查的内容
     */
    var IMAuditContent: String = content
}
