/*
 * On choice 2, sets the activity's openSettings flag and then calls AppUtil.toSettings; other
 * values are ignored.
 */
package com.zentalio.quliaoba

import com.zentalio.common.utils.AppUtil

class QCloudSettingsHandler(private val activity: MainActivity) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == 2) {
            activity.openSettings = true
            AppUtil.toSettings(activity.mContext)
        }
    }
}
