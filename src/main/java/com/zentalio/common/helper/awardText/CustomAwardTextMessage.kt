/*
 * Holds the string fields of an award text chat message, which CustomAwardTextTIMUIController
 * reads to decide whether and how a reward shows.
 */
package com.zentalio.common.helper.awardText

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

class CustomAwardTextMessage {
    @JvmField
    var businessID = "award_text"

    var content = "" // text

    var typea = "0.0"  // type

    var feegold = "0.0"

    var chatcard = "0"

    @JvmField
    var version = TUIKitConstants.version

    var isEquality = "0"


    var IMAuditContentType = "Text"

    /**
     * Copied from content once at construction, so it stays empty until it is set directly.
     */
    var IMAuditContent = content

    var sendUserID = 0

    override fun toString(): String {
        return "CustomAwardTextMessage(businessID='$businessID', content='$content', typea='$typea', feegold='$feegold', chatcard='$chatcard', version=$version, isEquality='$isEquality', sendType=$sendUserID, IMAuditContentType='$IMAuditContentType', IMAuditContent='$IMAuditContent')"
    }


}
