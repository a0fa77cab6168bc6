/*
 * Handles the UI kit login result by logging both outcomes; success also posts a null event to the
 * RereshMessage_list channel for its subscribers.
 */
package com.zentalio.quliaoba

import com.google.android.exoplayer2.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack

class ImLoginCallback :IUIKitCallBack {

    override fun onError(module: String, code: Int, desc: String) {
        // Only a fixed message is logged; the module, code and description are dropped.
        Log.d("xxlfc", "TUIKit.login   onError  ")
    }

    override fun onSuccess(data: Any?) {
        Log.d("xxlfc", "TUIKit.login   onSuccess   ")
        LiveEventBus.get<Any?>("RereshMessage_list").post(null)
    }
}
