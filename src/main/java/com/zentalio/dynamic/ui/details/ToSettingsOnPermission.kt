/*
 * A permission-dialog callback that opens the app settings only when the dialog reports index 2.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.utils.AppUtil

/** 权限提示弹窗回调：value==2 时跳转设置页 */
class ToSettingsOnPermission(private val activity: DynamicDetailsActivity) : (Int) -> Unit {
        override fun invoke(value: Int) {
            if (value == 2) {
                AppUtil.toSettings(activity.mContext)
            }
        }
    }
