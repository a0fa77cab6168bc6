/*
 * Carries a received image message for the chat UI: content is an image source for loadImage or a
 * "|pic_biaoq" code, and imgWidth and imgHeight size its bubble.
 */
package com.zentalio.common.helper.receiveImage

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

/**
 * 接收的图片消息
 */
class CustomReceiveImageMessage {

    @JvmField
    var businessID: String = "receive_image"    // 消息类型
    var content: String = ""    // 消息内容
    var imgWidth: Double = 0.0  // 图片宽度
    var imgHeight: Double = 0.0 // 图片高度

    @JvmField
    var version = TUIKitConstants.version

    var IMAuditContentType: String = "Image"
    /**
     * Copied from content once, at construction, while content is still empty; later changes to
     * content do not reach it.
     */
    var IMAuditContent: String = content
    override fun toString(): String {
        return "CustomReceiveImageMessage(businessID='$businessID', content='$content', imgWidth=$imgWidth, imgHeight=$imgHeight, version=$version, IMAuditContentType='$IMAuditContentType', IMAuditContent='$IMAuditContent')"
    }
}
