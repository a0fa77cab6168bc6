/*
 * Opens the app settings through AppUtil when the dialog returns choice 2. Other choices are
 * ignored.
 */
package com.zentalio.message.ui

import com.zentalio.common.utils.AppUtil

class PermissionSettingsLambda(private val activity: ChatActivity) : (Int) -> Unit {
    override fun invoke(choice: Int) {
        if (choice == 2) AppUtil.toSettings(activity.mContext)
    }
}
