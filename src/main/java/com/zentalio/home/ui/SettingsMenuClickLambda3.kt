/*
 * Dialog choice handler: only type 2 opens system settings through AppUtil with the activity's
 * context, and other types do nothing.
 */
package com.zentalio.home.ui

import com.zentalio.common.utils.AppUtil

/**
 * 弹窗选择后跳转到系统设置
 */
class SettingsMenuClickLambda3(val activity: PersonalDetailsActivity) : (Int) -> Unit {
    override fun invoke(type: Int) {
        when (type) {
            2 -> {
                AppUtil.toSettings(activity.mContext)
            }
        }
    }
}
