/*
 * Handles one gift pick for the chat partner. It builds a CustomGroupGiftMessage that describes
 * the gift, its count and its receiver, and stores it on ChatActivity. It then asks
 * mCommonViewModel to create a gift order.
 */
package com.zentalio.message.ui

import com.zentalio.common.bean.GiftBean
import com.zentalio.common.helper.groupGift.CustomGroupGiftMessage
import kotlin.jvm.internal.Lambda

internal class GiftSendCallback(private val chat: ChatActivity) : Lambda<Unit>(2), (GiftBean, Int) -> Unit {
    override fun invoke(giftBeans: GiftBean, giftNumber: Int) {
        // The message is only stored on chat.groupGiftMessage, not sent here. The receiver fields
        // come from chat.userBean, and every numeric field is turned into a string.
        chat.groupGiftMessage = CustomGroupGiftMessage().also {
            it.giftId = giftBeans.id.toString()
            it.giftType = giftBeans.type.toString()
            it.giftImage = giftBeans.iconUrl
            // 礼物数量
            it.giftNumber = giftNumber.toString()
            it.groupGiftName = giftBeans.name
            // 礼物动画
            it.groupGiftAnimation = giftBeans.animation
            // 接收人信息
            it.receiveUserName = chat.userBean.nickName
            it.receiveUserFaceUrl = chat.userBean.headPortrait
            it.receiveUserId = chat.userBean.userId.toString()
            // 礼物金币数
            it.giftGold = giftBeans.goldCount.toString()
            it.giftAmt = giftBeans.amt.toString()
        }

        // 请求创建礼物订单
        chat.mCommonViewModel.requestCreateGiftOrder(chat.userBean.userId, giftNumber, giftBeans.goldCount * giftNumber, 3, giftBeans.id, 0)
    }
}
