/*
 * Describes a group gift custom message. Unlike CustomGiftMessage, it adds giftType, a set of
 * group gift fields and the receiver's level, and it has no sendUserId or giftName.
 */
package com.zentalio.common.helper.groupGift

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

class CustomGroupGiftMessage {
    @JvmField
    var businessID = "group_gift"

    /**
     * 消息类型
     */
    var type: String = "1"

    /**
     * 礼物id
     */
    var giftId: String = ""

    /**
     * 礼物类型
     */
    var giftType: String = "1"

    /** --- ↓↓↓↓↓----礼物类型为 6 自定义使用到这些参数----↓↓↓↓↓ --- */
    var groupGiftName: String = ""
    var groupGiftAnimation: String = ""
    /**
     * An Int starting at 0, while the image, count and value fields beside it are Strings.
     */
    var giftCover: Int = 0

    /**
     *  接受人等级
     */
    var receiveUserLv: Int = 0
    /** --- ↑↑↑↑↑----礼物类型为 6 自定义使用到这些参数----↑↑↑↑↑ --- */

    /**
     *  礼物图片
     */
    var giftImage: String = ""

    /**
     *  礼物数量
     */
    var giftNumber: String = ""

    /**
     *  接收人昵称
     */
    var receiveUserName: String = ""

    /**
     *  接收人头像地址
     */
    var receiveUserFaceUrl: String = ""

    /**
     * 接收人ID
     */
    var receiveUserId: String = ""

    /**
     *  价值金币
     */
    var giftGold: String = "0.0"

    /**
     *  价值人民币
     */
    var giftAmt: String = "0.0"

    /**
     * 出现的位置: roomInfo/chatRoom
     */
    var sender: String = ""

    /**
     * version ,内部使用，无视
     */
    @JvmField
    var version: Int = TUIKitConstants.version
}
