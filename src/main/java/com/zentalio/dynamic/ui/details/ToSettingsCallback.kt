/*
 * Opens the app settings page from the activity's context when the callback receives 2.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.utils.AppUtil

/**
 * 描述：弹窗按钮回调，跳转到应用设置页
 */
class ToSettingsCallback(private val activity: DynamicNewDetailsActivity) : (Int) -> Unit {
    override fun invoke(type: Int) {
        // Other values do nothing.
        if (type == 2) {
            AppUtil.toSettings(activity.mContext)
        }
    }
}
