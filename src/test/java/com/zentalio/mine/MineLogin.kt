package com.zentalio.mine

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zentalio.TestApp
import com.zentalio.common.support.logInfo
import com.zentalio.common.utils.SpUtils

/** A user logged in through the backend stand-in, stored as LoginViewModel.setLoginInfo stores the login answer. */
object MineLogin {
    private fun json(vararg kv: Pair<String, Any>) = JsonObject().apply {
        kv.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) }
    }

    /** Clicks [v]; the app's single-click guard keeps one shared time across the tests' reset clocks, so it is cleared first. */
    fun tap(v: android.view.View) {
        Class.forName("com.zentalio.common.utils.singleclick.ViewKt").getDeclaredField("lastSharedClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
        v.performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }

    fun call(action: String, token: String, vararg kv: Pair<String, Any>): JsonObject =
        JsonParser.parseString(TestApp.start().backend.call(action, json(*kv), token, null)).asJsonObject

    /** Logs [phone] in with its SMS code, completes the profile and stores token, userId and loginInfo. */
    fun login(phone: String, nick: String = "测试$phone"): JsonObject {
        val b = TestApp.start().backend
        b.call("Login/SendSms", json("phone" to phone, "type" to 2), null, null)
        val res = JsonParser.parseString(b.call("Login/Login", json("mobile" to phone, "code" to b.smsCode(phone)!!), null, null))
            .asJsonObject.getAsJsonObject("result")
        val token = res["token"].asString
        call("User/UpdateRegisterInfo", token, "nickName" to nick, "sex" to 1, "birthdate" to "1995-01-01")
        res.addProperty("status", 1)
        res.addProperty("nickName", nick)
        SpUtils.put("USER_AUTHORIZE", true)
        SpUtils.put("token", token)
        SpUtils.put("userId", res["userId"].asInt)
        SpUtils.put("status", 1)
        SpUtils.put("imLoginSign", res["imLoginSign"].asString)
        SpUtils.put("loginInfo", res.toString())
        logInfo = null
        return res
    }
}
