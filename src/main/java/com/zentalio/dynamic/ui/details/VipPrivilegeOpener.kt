/*
 * Stateless singleton callback that routes to the VIP privilege screen, passing the stored myInfo
 * string as result, or an empty string if the lookup returns null.
 */
package com.zentalio.dynamic.ui.details

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.utils.SpUtils

internal object VipPrivilegeOpener : Function0<Unit> {

    override fun invoke() {
        ARouter.getInstance().build("/mine/VipPrivilegeActivity")
            .withString("result", SpUtils.getString("myInfo", "") ?: "")
            .navigation()
    }
}
