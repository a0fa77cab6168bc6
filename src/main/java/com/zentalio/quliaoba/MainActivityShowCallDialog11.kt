/*
 * Handles a dialog result code: only state 2 calls AppUtil.toSettings with the activity context,
 * and any other state does nothing.
 */
package com.zentalio.quliaoba

import com.zentalio.common.utils.AppUtil

internal class MainActivityShowCallDialog11(private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(state: Int) {
        if (state == 2) AppUtil.toSettings(activity.mContext)
    }
}
