package com.zentalio.login.ui

import com.zentalio.common.utils.AppUtil

/**
 * Choice 2 of the storage permission dialog opens the app settings.
 */
class VersionPermissionDenied(private val activity: LoginActivity) : (Int) -> Unit {
    override fun invoke(type: Int) {
        if (type == 2) {
            AppUtil.toSettings(activity.mContext)
        }
    }
}
