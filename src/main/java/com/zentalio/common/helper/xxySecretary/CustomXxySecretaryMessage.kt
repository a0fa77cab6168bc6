/*
 * Holds the fields of one custom assistant chat message, which the controller reads to pick and
 * fill a layout.
 */
package com.zentalio.common.helper.xxySecretary

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

/**
 * @Description : 自定义助手消息实体
 */
class CustomXxySecretaryMessage {
    @JvmField
    var businessID = "xxy_secretary"
    var content = ""
    //1 文本  2 文本链接  3 图文混排
    var type = 1.toString()
    var imageUrl = ""
    //标题
    var title = ""
    //跳转到webview的链接
    var jumpLink = ""
    var taskKey = ""
    var taskname = ""
    @JvmField
    var version = TUIKitConstants.version
}
