/*
 * Dismisses giftBottomDialog if there is one and stores the chosen GiftBean and count on
 * ChatActivity. It then asks mViewModel for a pre-give gift order whose gold total is goldCount
 * times giftNumber, for example 10 × 2 = 20.
 */
package com.zentalio.message.ui

import com.zentalio.common.bean.GiftBean
import kotlin.jvm.internal.Lambda

internal class InviteGiftSelectHandler(private val chat: ChatActivity) : Lambda<Unit>(2), (GiftBean, Int) -> Unit {
    override fun invoke(giftBeans: GiftBean, giftNumber: Int) {
        chat.giftBottomDialog?.dismiss()
        chat.inviteGiftBean = giftBeans
        chat.inviteGiftNumber = giftNumber
        chat.mViewModel.requestCreatePreGiveGiftOrder(chat.mChatInfo.id.toInt(), giftNumber, giftBeans.goldCount * giftNumber, giftBeans.id, 3)
    }
}
