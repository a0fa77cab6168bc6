/*
 * Logs a seeded user in at the backend, mirrors the app's SpUtils writes, then logs into IM and
 * blocks until that succeeds. Unlike msgLogin, it neither resets the IM server nor stores myInfo,
 * and an IM login error throws instead of being ignored. PEER is the other party in the tests.
 */
package com.zentalio.quliaoba

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.zentalio.TestApp
import com.zentalio.common.bean.LoginInfoBean
import com.zentalio.common.support.logInfo
import com.zentalio.common.utils.SpUtils
import org.robolectric.shadows.ShadowLooper

/** Logs a seeded user in through the backend stand-in and stores what LoginSmsActivity stores, then logs into IM. */
fun loginAs(phone: String): LoginInfoBean {
    val backend = TestApp.start().backend
    backend.call("Login/SendSms", JsonObject().apply { addProperty("phone", phone); addProperty("type", 2) }, null, null)
    val answer = backend.call("Login/Login", JsonObject().apply {
        addProperty("mobile", phone); addProperty("code", backend.smsCode(phone)); addProperty("invitationCode", "")
    }, null, null)
    val info = Gson().fromJson(JsonParser.parseString(answer).asJsonObject["result"], LoginInfoBean::class.java)
    SpUtils.put("USER_AUTHORIZE", true)
    SpUtils.put("token", info.token)
    SpUtils.put("imLoginSign", info.imLoginSign)
    SpUtils.put("status", info.status)
    SpUtils.put("userId", info.userId)
    SpUtils.put("loginInfo", Gson().toJson(info))
    // Cleared once SpUtils holds the new user.
    logInfo = null
    var done = false
    TUIKit.login(info.userId.toString(), info.imLoginSign, object : IUIKitCallBack {
        override fun onSuccess(data: Any?) { done = true }
        // error() throws IllegalStateException carrying the code and message.
        override fun onError(module: String?, errCode: Int, errMsg: String?) = error("IM login: $errCode $errMsg")
    })
    // Idles the main looper on each check, so a callback posted there gets to run.
    TestApp.waitFor { ShadowLooper.idleMainLooper(); done }
    return info
}


/** The first seeded user (13800000001, a woman), the other party in the tests. */
const val PEER = "100001"
