package com.zentalio.dynamic.ui.details

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.utils.SpUtils

internal object VipPrivilegeOpener : () -> Unit {
    override fun invoke() {
        // Passes the stored "myInfo" string, falling back to an empty string when none is stored.
        ARouter.getInstance().build("/mine/VipPrivilegeActivity")
            .withString("result", SpUtils.getString("myInfo", "") ?: "").navigation()
    }
}
