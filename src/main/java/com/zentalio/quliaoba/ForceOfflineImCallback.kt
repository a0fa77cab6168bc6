/*
 * IM SDK callback with empty success and error bodies; results are ignored.
 */
package com.zentalio.quliaoba

import com.tencent.imsdk.v2.V2TIMCallback

class ForceOfflineImCallback : V2TIMCallback {
    override fun onSuccess() {}

    override fun onError(code: Int, desc: String) {}
}
