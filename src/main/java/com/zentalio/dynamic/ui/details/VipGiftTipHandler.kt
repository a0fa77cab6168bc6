/*
 * Shows a VipGiftTipDialog built with VipPrivilegeOpener as its callback; each call creates a new
 * dialog.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.widget.dialog.VipGiftTipDialog

internal class VipGiftTipHandler(private val activity: DynamicNewDetailsActivity) :
    Function0<Unit> {

    override fun invoke() {
        val vipDialog = VipGiftTipDialog(activity.mContext, VipPrivilegeOpener)
        vipDialog.show()
    }
}
