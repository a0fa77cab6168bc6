/*
 * Holds the fields of a custom chat message that pairs an image with a reward, and the controller
 * reads them to decide whether the reward row shows, what it says and how large the image is
 * drawn. All amounts are kept as strings.
 */
package com.zentalio.common.helper.awardImage

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

class CustomAwardImageMessage {

    @JvmField var businessID = "award_image"
    /**
     * 消息内容
     */
    var content: String = ""

    /**
     * 奖励金币数
     */
    var typea:String="0.0"

    var feegold:String="0.0"

    /**
     * 为"1"时按聊天卡计算奖励
     */
    var chatcard:String="0"

    /**
     * 当前云通信版本
     */
    @JvmField var version = TUIKitConstants.version

    var isEquality: String = "0"

    var sendUserID: Int = 0

    var imgWidth = 0.0
    var imgHeight = 0.0

    var IMAuditContentType: String = "Image";

    /**
     * This takes the value of content when the object is built, when content is still empty, so
     * assigning content later does not change it.
     */
    var IMAuditContent: String = content;

    override fun toString(): String {
        return "CustomAwardImageMessage(businessID='$businessID', content='$content', typea='$typea', feegold='$feegold', chatcard='$chatcard', imgWidth=$imgWidth, imgHeight=$imgHeight, version=$version, isEquality='$isEquality', sendUserID=$sendUserID, IMAuditContentType='$IMAuditContentType', IMAuditContent='$IMAuditContent')"
    }


}
