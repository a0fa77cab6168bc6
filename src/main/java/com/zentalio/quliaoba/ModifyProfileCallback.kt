/*
 * Logs the result of a self-profile change reported by the IM SDK, with errors at error level and
 * success at info level.
 */
package com.zentalio.quliaoba

import com.zentalio.common.utils.DemoLog
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter

class ModifyProfileCallback : V2TIMCallback {

    override fun onError(code: Int, desc: String) {
        DemoLog.e(
            TAG,
            "modifySelfProfile err code = $code, desc = ${
                ErrorMessageConverter.convertIMError(
                    code,
                    desc
                )
            }"
        )
    }

    companion object {
        private const val TAG = "tui_lfc"
    }

    override fun onSuccess() {
        DemoLog.i(TAG, "modifySelfProfile success")

    }
}
