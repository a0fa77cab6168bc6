/*
 * Describes a gift custom message: the gift itself, its count and value, the receiving and sending
 * users, and where the message appears. Count, gold and money values are Strings, and gold and
 * money start at "0.0", while giftCover is an Int starting at 0.
 */
package com.zentalio.common.helper.gift

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

class CustomGiftMessage {
    @JvmField
    var businessID = "gift"

    /**
     * 礼物类型
     */
    var type: String = "1"

    /**
     * 礼物id
     */
    var giftId: String = ""

    /**
     * 礼物名称
     */
    var giftName: String = ""

    /**
     *  平台json地址
     */
    var giftAnimation: String = ""

    /**
     *  礼物图片
     */
    var giftImage: String = ""

    /**
     *  礼物数量
     */
    var giftNumber: String = ""

    /**
     *  接收人用户id
     */
    var receiveUserId: String = ""

    /**
     *  接收人昵称
     */
    var receiveUserName: String = ""

    /**
     *  接收人头像地址
     */
    var receiveUserFaceUrl: String = ""

    /**
     *  赠送人用户ID
     */
    var sendUserId: String = ""

    /**
     * 出现的位置 roomInfo
     */
    var sender = ""

    /**
     *  价值金币
     */
    var giftGold: String = "0.0"

    /**
     *  价值人民币
     */
    var giftAmt: String = "0.0"

    /**
     *  礼物封面
     */
    var giftCover = 0

    /**
     * version ,内部使用，无视
     */
    @JvmField
    var version: Int = TUIKitConstants.version
}
