/*
 * Opens the VIP privilege screen through ARouter and passes the locally stored myInfo string as
 * result.
 */
package com.zentalio.dynamic.ui.details

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.utils.SpUtils

/** 跳转 VIP 特权页，携带本地保存的 myInfo */
object OpenVipPrivilegeAction : () -> Unit {
    override fun invoke() {
        // A null stored value is sent as an empty string.
        ARouter.getInstance().build("/mine/VipPrivilegeActivity")
            .withString("result", SpUtils.getString("myInfo", "") ?: "")
            .navigation()
    }
}
