/*
 * Carries a true-words question message: trueWordsOption is a JSON string array of choices that
 * the controller parses, and trueWordsSelect receives the chosen choice's text on tap.
 */
package com.zentalio.common.helper.trueWords

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

/**
 * 真心话
 */
class CustomTrueWordsMessage {

    @JvmField
    var businessID: String = "true_words"    // 消息类型
    var trueWordsName: String = ""    // 问题
    var trueWordsOption: String = ""    // 选项（["字段1","字段2"]）
    var trueWordsSelect: String = ""    // 选择的字段
    var trueWordsSendUserName: String = ""  // 发送真心话用户名

    @JvmField
    var version = TUIKitConstants.version

}
