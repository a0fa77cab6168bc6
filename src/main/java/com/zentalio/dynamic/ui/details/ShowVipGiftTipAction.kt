/*
 * Shows the VIP gift tip dialog, whose action opens the VIP privilege screen.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.widget.dialog.VipGiftTipDialog

/** 展示 VIP 礼物提示弹窗 */
class ShowVipGiftTipAction(private val activity: DynamicDetailsActivity) : () -> Unit {
    override fun invoke() {
        VipGiftTipDialog(activity.mContext, OpenVipPrivilegeAction).show()
    }
}
