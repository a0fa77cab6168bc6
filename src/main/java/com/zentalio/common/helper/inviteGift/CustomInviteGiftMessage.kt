/*
 * Carries the fields of an invite_gift custom chat message, which the invite-gift controller draws
 * as a card and posts on the event bus when the user answers it.
 */
package com.zentalio.common.helper.inviteGift

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

class CustomInviteGiftMessage {

    /**
     * 这个消息属于哪种业务类型
     */
    @JvmField
    var businessID = "invite_gift"

    /**
     * 1 普通赠送 2 二当家赠送
     */
    var giftType = "1"

    /**
     * 送普通礼物的id
     */
    var giftId = 0

    /**
     * 礼物名称
     */
    var giftName = ""

    /**
     * 礼物动画
     */
    var giftAnimation = ""


    /**
     * 礼物样式
     */
    var giftImage = ""

    /**
     * 礼物金币数量
     */
    var giftGold = "0.0"

    /**
     * 礼物金额
     */
    var giftAmt = "0.0"


    /**
     * 赠送数量
     */
    var giftNumber = 0


    /**
     * 赠送得用户id
     */
    var sendUserId = ""


    /**
     * 订单号
     */
    var orderNo = ""


    @JvmField
    var version = TUIKitConstants.version

    /**
     * Stays null until a refuse or confirm tap sets it to the tapped message, so bus listeners get
     * that message together with the payload.
     */
    var messageInfo: MessageInfo? = null


}
