package com.zentalio.quliaoba.service

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.zentalio.common.utils.LocalLogUtil

/** Holds the OEM push token and hands it to the IM SDK's offline push. */
class ThirdPushTokenMgr private constructor() {
    private var thirdPushToken: String? = null

    fun setThirdPushToken(token: String?) {
        thirdPushToken = token
    }

    /** Registers the token with IM; nothing happens before an OEM token is known. */
    fun setPushTokenToTIM() {
        val token = thirdPushToken
        if (token.isNullOrEmpty()) return
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(V2TIMOfflinePushConfig(BUSINESS_ID, token), object : V2TIMCallback {
            override fun onSuccess() {
                LocalLogUtil.d("push_lfc", "setOfflinePushConfig success")
            }

            override fun onError(code: Int, desc: String?) {
                LocalLogUtil.d("push_lfc", "setOfflinePushConfig failed $code $desc")
            }
        })
    }

    companion object {
        /** The business id the IM console issues for the OEM certificate; none is configured. */
        private const val BUSINESS_ID = 0L
        private val instance = ThirdPushTokenMgr()

        @JvmStatic
        fun getInstance() = instance
    }
}
