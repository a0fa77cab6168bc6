/*
 * Calls AppUtil.toSettings on the activity's context only for choice 2; every other value is
 * ignored.
 */
package com.zentalio.quliaoba

import com.zentalio.common.utils.AppUtil

class InitDataSecondSettingsHandler(private val activity: MainActivity) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == 2) {
            AppUtil.toSettings(activity.mContext)
        }
    }
}
