/*
 * Opens the settings screen through AppUtil only when the code is 2; any other code is ignored.
 */
package com.zentalio.mine.ui.personalData

import com.zentalio.common.utils.AppUtil

class PermissionResultHandler(private val activity: PersonalDataActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == 2) {
            AppUtil.toSettings(activity.mContext)
        }
    }
}
