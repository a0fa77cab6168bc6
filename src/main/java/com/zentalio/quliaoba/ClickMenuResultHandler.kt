/*
 * Routes a menu choice on the activity: 1 calls boyAndGirlDialog, 2 sets openSettings and then
 * calls AppUtil.toSettings, and any other value is ignored.
 */
package com.zentalio.quliaoba

import com.zentalio.common.utils.AppUtil

internal class ClickMenuResultHandler(private val activity: MainActivity) : (Int) -> Unit
{
    override fun invoke(which: Int) {
        if (which == 1) {
            activity.boyAndGirlDialog()
        } else if (which == 2) {
            activity.openSettings = true
            AppUtil.toSettings(activity.mContext)
        }
    }
}
