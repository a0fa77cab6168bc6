/*
 * UI kit callback whose success and error methods ignore all their arguments.
 */
package com.zentalio.quliaoba

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack

class UserSigExpiredUiCallback : IUIKitCallBack {
    override fun onSuccess(data: Any?) {
    }

    override fun onError(module: String?, errCode: Int, errMsg: String?) {
    }

}
