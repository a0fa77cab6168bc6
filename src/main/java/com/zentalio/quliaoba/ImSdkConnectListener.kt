/*
 * Listens for IM SDK connection state and logs connecting, success and failure under the im--lfc
 * tag; each override calls the base method first, and the failure code and message are not logged.
 */
package com.zentalio.quliaoba

import android.util.Log
import com.tencent.imsdk.v2.V2TIMSDKListener

class ImSdkConnectListener : V2TIMSDKListener() {

    override fun onConnectSuccess() {
        super.onConnectSuccess()
        Log.d("im--lfc", "连接成功...")
    }

    override fun onConnectFailed(code: Int, error: String?) {
        super.onConnectFailed(code, error)
        Log.d("im--lfc", "连接失败...")
    }

    override fun onConnecting() {
        super.onConnecting()
        Log.d("im--lfc", "连接中...")
    }



}
