/*
 * Navigates through ARouter to /mine/VipPrivilegeActivity and passes the stored myInfo string as
 * the result extra.
 */
package com.zentalio.message.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.utils.SpUtils
import kotlin.jvm.internal.Lambda

internal object VipPrivilegeAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        ARouter.getInstance()
            .build("/mine/VipPrivilegeActivity")
            .withString("result", SpUtils.getString("myInfo", "") ?: "")
            .navigation()
    }
}
