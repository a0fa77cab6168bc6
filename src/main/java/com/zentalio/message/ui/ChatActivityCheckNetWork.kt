/*
 * Measures network speed, then on the main thread either places the call directly or, when the
 * result exceeds 100, asks the user to confirm first.
 */
package com.zentalio.message.ui

import com.zentalio.common.bean.AVDialBean
import com.zentalio.common.utils.IpUtils
import com.zentalio.common.widget.dialog.PublicDialog
import com.tencent.liteav.login.UserModel
import com.tencent.qcloud.tim.uikit.utils.LgU
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatActivity.checkNetWork(
    model1: AVDialBean,
    model: UserModel,
) {
    val result = IpUtils.getSpeedValue()
    LgU.d("checkNetWork", "result:${result}")
    // Switches to Dispatchers.Main so the dialog and Call2Other run on the UI thread.
    withContext(Dispatchers.Main) {
        // 网络不好
        if (result > 100) {
            PublicDialog(mContext, {
                // Only dialog choice 2 continues the call; any other choice drops it.
                if (it == 2) {
                    Call2Other(model1, model)
                }
            }).setTitle("温馨提示").setContent("当前网络状态一般，是否继续拨打？")
                .show()
        } else {
            Call2Other(model1, model)
        }
    }
}
