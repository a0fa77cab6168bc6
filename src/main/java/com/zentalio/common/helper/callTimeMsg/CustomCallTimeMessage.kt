package com.zentalio.common.helper.callTimeMsg

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

/**
 * description ：通话时长
 */
class CustomCallTimeMessage {
    @JvmField
    var businessID = "call_time_message"
    /**
     * Sent alongside the call summary; all amounts and durations are kept as strings.
     */
    var orderNo = "" // 订单编号
    var goldCount = "" // 金币数
    var message = "" // 提示信息
    var sendUserId = "" // 赠送人
    var integral = "0.0"  // 赠送人积分
    var timeValue = "1" // 通话时长
    /**
     * "1" and "3" are voice-type calls for icon and click handling; any other value counts as
     * video.
     */
    var callType = "1" // 通话类型

    @JvmField
    var version = TUIKitConstants.version
}
