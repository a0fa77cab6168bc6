/*
 * Calls AppUtil.toSettings with the activity's context only when the choice is 2.
 */
package com.zentalio.message.ui

import com.zentalio.common.utils.AppUtil

class ToSettingsPermissionCallback(ca:ChatActivity) : (Int) -> Unit {
    private val activity = ca
    override fun invoke(choice: Int) {
        if (choice == 2) {
            AppUtil.toSettings(activity.mContext)
        }
    }
}
