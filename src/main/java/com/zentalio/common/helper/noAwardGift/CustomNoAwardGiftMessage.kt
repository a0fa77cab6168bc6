package com.zentalio.common.helper.noAwardGift

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

/**
 * Payload of a "no_award_gift" chat message. The controller draws it with a reward line whose
 * amount depends on the message age and the ratios in Constants.chatRatioBean.
 */
class CustomNoAwardGiftMessage {

    /**
     * 这个消息属于哪种业务类型
     */
    @JvmField
    var businessID = "no_award_gift"


    /**
     * 送出得礼物得tab类型
     * 1 防骚扰
     * 2 二当家
     * 3 精选五条
     * 4 心意满满
     */
    var type = "1"

    /**
     * 1 普通赠送 2 二当家赠送
     */
    var giftType = "1"

    /**
     * 送普通礼物的id
     */
    var giftId = ""

    /**
     * 礼物名称
     */
    var giftName = ""

    /**
     * 礼物动画
     */
    var giftAnimation = ""


    /**
     * 赠送得用户id
     */
    var sendUserId = ""

    /**
     * 赠送给的用户昵称
     */
    var receiveUserName = ""

    /**
     * 赠送给的用户id
     */
    var receiveUserId = ""

    /**
     * 赠送数量
     */
    var giftNumber = ""

    /**
     * 送礼物的用户id（仅限防骚扰使用）
     */
    var sender = ""

    /**
     * 机器人头像
     */
    var receiveUserFaceUrl = ""

    /**
     * 礼物样式
     */
    var giftImage = ""

    /**
     * 是否已经领取
     * 0未领取  1已领取  2已过期
     */
    var giftCover = 0

    /**
     * 礼物金币数量
     */
    var giftGold = "0.0"

    /**
     * 礼物金额
     */
    var giftAmt = "0.0"


    /**
     * 订单号
     */
    var orderNo = ""

    /**
     * 0 自己主动送  1 送一场抽奖得
     */
    var sendType = "0"


    /**
     * Taken from TUIKitConstants when the object is created.
     */
    @JvmField
    var version = TUIKitConstants.version

}
