/*
 * Opens system settings through AppUtil when the refusal dialog reports code 2; other codes do
 * nothing.
 */
package com.zentalio.mine.ui.help

import com.zentalio.common.utils.AppUtil

class SelectPictureSettingsHandler(
    private val activity: FeedbackActivity,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == 2) {
            AppUtil.toSettings(activity.mContext)
        }
    }
}
