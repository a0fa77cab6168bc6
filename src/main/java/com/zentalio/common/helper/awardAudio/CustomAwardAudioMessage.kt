/*
 * Holds one custom audio message that can carry a reward. The controller reads typea, chatcard,
 * isEquality and sendUserID to decide on the reward row, duration to size the bubble and content
 * as the audio to play. The numeric values are kept as strings.
 */
package com.zentalio.common.helper.awardAudio

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

class CustomAwardAudioMessage {
    @JvmField
    var businessID = "award_audio" // 这个字段是必须的，用于区别自定义消息类型
    var content = ""//音频地址
    var typea = "0.0"//基础奖励
    var feegold = "0.0"
    var chatcard = "0"//是否是聊天卡，默认为0不是，1是
    var duration = 0//音频长度
    @JvmField
    var version = TUIKitConstants.version//版本号
    var isEquality = "0"//是否平等收费，默认为0
    var sendUserID = 0//发送者ID

    //增加两个参数用于内容审核
    var IMAuditContentType = "Audio" //文本消息则填Text
    /**
     * Copied from content once, when the object is built, so later assignments to content do not
     * change it.
     */
    var IMAuditContent = content//审核内容，默认为音频地址

    override fun toString(): String {
        return "CustomAwardAudioMessage(businessID='$businessID', content='$content', typea='$typea', feegold='$feegold', chatcard='$chatcard', duration=$duration, version=$version, isEquality='$isEquality', sendUserID=$sendUserID, IMAuditContentType='$IMAuditContentType', IMAuditContent='$IMAuditContent')"
    }
}
