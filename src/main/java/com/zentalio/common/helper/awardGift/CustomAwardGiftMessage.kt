/*
 * Holds the payload of a custom gift or heartbeat chat message, which
 * CustomAwardGiftTIMUIController reads to draw its bubble and posts back out on click.
 */
package com.zentalio.common.helper.awardGift

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

class CustomAwardGiftMessage {
    @JvmField
    var businessID = "award_gift" // 消息的类型
    var type = "1" // 4:聊天心跳
    var giftType = "1" // 礼物类型
    var giftId = ""
    var giftName = ""
    var giftAnimation = ""
    var giftImage = ""
    var giftCover = 0 // 本地礼物封面
    var sendUserId = ""
    var receiveUserName = ""
    var receiveUserId = ""
    var giftNumber = ""
    var receiveUserFaceUrl = ""
    var sender = "" // 发送者标识
    var orderNo = "" //订单编号
    var giftGold = "0.0" //礼物金币
    var giftAmt = "0.0" //礼物金额
    var sendType = "0" //发送类型 2 时不显示奖励
    @JvmField
    var version = TUIKitConstants.version // 版本
}
