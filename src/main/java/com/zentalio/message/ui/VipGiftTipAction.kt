/*
 * Creates and shows a new VipGiftTipDialog on each call, handing it VipPrivilegeAction as its
 * action.
 */
package com.zentalio.message.ui

import com.zentalio.common.widget.dialog.VipGiftTipDialog
import kotlin.jvm.internal.Lambda

internal class VipGiftTipAction(private val chat: ChatActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val vipGiftTipDialog = VipGiftTipDialog(chat.mContext, VipPrivilegeAction)
        vipGiftTipDialog.show()
    }
}
