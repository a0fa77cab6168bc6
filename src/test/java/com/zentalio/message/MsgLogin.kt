/*
 * Shared helpers for the message tests: waitTicking polls a condition while advancing the main
 * looper's clock, and msgLogin puts a user into the logged-in state the app expects, both at the
 * backend and in the IM SDK. msgLogin writes SpUtils the way the app's login does, then stores the
 * profile as myInfo. Finally, it blocks until TUIKit's login callback has fired.
 */
package com.zentalio.message

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.imsdk.v2.IMServer
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.zentalio.TestApp
import com.zentalio.common.bean.LoginInfoBean
import com.zentalio.common.support.logInfo
import com.zentalio.common.utils.SpUtils
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Like TestApp.waitFor, but lets the main looper's clock run, for animations and delayed posts (autoRefresh). */
fun waitTicking(seconds: Int = 10, done: () -> Boolean) {
    // With the default of 10 s, the deadline is 10000 ms from now; each round takes at least 20 ms
    // of real time.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        // Fails with IllegalStateException naming the limit; the deadline is only checked while
        // the condition is still false.
        check(System.currentTimeMillis() < end) { "condition not reached in $seconds s" }
        // Moves the looper clock 50 ms per round, so delayed posts fire even though little real
        // time passes.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        // Lets background threads, such as network callbacks, make progress between rounds.
        Thread.sleep(20)
    }
}

/** Logs [phone] in at the backend stand-in, stores what LoginViewModel.setLoginInfo stores, then IM login as SplashActivity does. */
fun msgLogin(phone: String): LoginInfoBean {
    // Starts each login from an empty IM server, so messages from earlier tests are not counted.
    IMServer.reset()
    val backend = TestApp.start().backend
    backend.call("Login/SendSms", JsonObject().apply { addProperty("phone", phone); addProperty("type", 2) }, null, null)
    val p = JsonObject().apply { addProperty("mobile", phone); addProperty("code", backend.smsCode(phone)); addProperty("invitationCode", "") }
    val result = JsonParser.parseString(backend.call("Login/Login", p, null, null)).asJsonObject["result"]
    val info = Gson().fromJson(result, LoginInfoBean::class.java)
    SpUtils.put("USER_AUTHORIZE", true)
    SpUtils.put("token", info.token)
    SpUtils.put("imLoginSign", info.imLoginSign)
    SpUtils.put("status", info.status)
    SpUtils.put("userId", info.userId)
    SpUtils.put("loginInfo", Gson().toJson(info))
    logInfo = null
    val my = backend.call("User/GetMyInfo", JsonObject().apply { addProperty("userId", info.userId) }, info.token, null)
    // Only the result object is stored as myInfo, not the whole answer.
    SpUtils.put("myInfo", JsonParser.parseString(my).asJsonObject["result"].toString())
    var done = false
    // Either callback sets done, so an IM login error does not stop the helper; any failure
    // surfaces only in the caller's later waits.
    TUIKit.login(info.userId.toString(), info.imLoginSign, object : IUIKitCallBack {
        override fun onSuccess(data: Any?) { done = true }
        override fun onError(module: String?, errCode: Int, errMsg: String?) { done = true }
    })
    TestApp.waitFor { done }
    return info
}

