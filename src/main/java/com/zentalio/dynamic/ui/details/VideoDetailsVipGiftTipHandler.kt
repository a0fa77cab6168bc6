/*
 * Shows a VipGiftTipDialog on the activity's context and hands it VipPrivilegeOpener.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.widget.dialog.VipGiftTipDialog

internal class VideoDetailsVipGiftTipHandler(
    private val activity: DynamicVideoDetailsActivity,
) : () -> Unit {
    override fun invoke() {
        VipGiftTipDialog(activity.mContext, VipPrivilegeOpener).show()
    }
}
