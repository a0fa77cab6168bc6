/*
 * Repeats a gift send. It copies the fields of an existing gift message and the recipient's
 * profile into a new group-gift message stored on the activity. Then it asks the common view model
 * to create a gift order for that recipient.
 */
package com.zentalio.message.ui

import com.zentalio.common.bean.UserBean
import com.zentalio.common.helper.gift.CustomGiftMessage
import com.zentalio.common.helper.groupGift.CustomGroupGiftMessage
import com.zentalio.common.utils.BigDecimalUtils

private class GoOnSendGiftAction(ca:ChatActivity) : (CustomGiftMessage, UserBean) -> Unit {
    private val activity:ChatActivity = ca
    override fun invoke(customGiftMessage: CustomGiftMessage, userBean: UserBean) {
        activity.groupGiftMessage = CustomGroupGiftMessage().also {
            it.giftId = customGiftMessage.giftId
            it.giftImage = customGiftMessage.giftImage
            it.giftNumber = customGiftMessage.giftNumber
            it.groupGiftName = customGiftMessage.giftName
            it.groupGiftAnimation = customGiftMessage.giftAnimation
            it.receiveUserName = userBean.nickName
            it.receiveUserFaceUrl = userBean.headPortrait
            // The receiver id is stored as a String here, while the order request below takes
            // userId unconverted.
            it.receiveUserId = userBean.userId.toString()
            it.giftGold = customGiftMessage.giftGold
            it.giftAmt = customGiftMessage.giftAmt
        }
        // The total is giftGold times giftNumber, multiplied by BigDecimalUtils before conversion
        // to Double; for example, gold 10 and number 3 give 30.0.
        activity.mCommonViewModel.requestCreateGiftOrder(
            userBean.userId,
            customGiftMessage.giftNumber.toInt(),
            BigDecimalUtils.mul(customGiftMessage.giftGold, customGiftMessage.giftNumber).toDouble(),
            3,
            customGiftMessage.giftId.toInt(),
            0
        )
    }
}
