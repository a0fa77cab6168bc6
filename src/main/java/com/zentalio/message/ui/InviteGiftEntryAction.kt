/*
 * Gates the invite-gift dialog on chat.currentCp. Below 50, it posts a chat tip, shows the same
 * text as a toast and closes giftBottomDialog. At 50 or above, it builds an InviteGiftBottomDialog
 * wired to InviteGiftConfCallback and InviteGiftSelectHandler and shows it.
 */
package com.zentalio.message.ui

import com.zentalio.common.support.loginInfo
import com.zentalio.common.widget.dialog.InviteGiftBottomDialog
import kotlin.jvm.internal.Lambda

internal class InviteGiftEntryAction(private val chat: ChatActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (chat.currentCp < 50) {
            chat.sendChatTip("亲密度不足50℃无法使用邀请送礼功能", chat.mChatInfo.id, loginInfo.userId.toString())
            chat.showToast("亲密度不足50℃无法使用邀请送礼功能")
            chat.giftBottomDialog?.dismiss()
        } else {
            chat.inviteGiftBottomDialog = InviteGiftBottomDialog(chat.mContext, InviteGiftConfCallback(chat), InviteGiftSelectHandler(chat))
            chat.inviteGiftBottomDialog?.show()
        }
    }
}
