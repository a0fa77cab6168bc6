/*
 * Routes a menu choice: 1 calls boyAndGirlDialog, 2 sets openSettings then calls
 * AppUtil.toSettings, others are ignored.
 */
package com.zentalio.quliaoba

import com.zentalio.common.utils.AppUtil

class ViewModelMenuResultHandler(private val activity: MainActivity) :
    (Int) -> Unit {
    override fun invoke(which: Int) {
        if (which == 1) {
            activity.boyAndGirlDialog()
        } else if (which == 2) {
            activity.openSettings = true
            AppUtil.toSettings(activity.mContext)
        }
    }
}
