package com.zentalio.common.base

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zentalio.TestApp
import com.zentalio.common.support.logInfo
import com.zentalio.common.utils.SpUtils

/** Logs a phone number in at the backend stand-in by SMS and stores the answer as the app's login does. */
object Session {
    fun obj(vararg kv: Pair<String, Any>) = JsonObject().apply {
        kv.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) }
    }

    fun login(phone: String): Int {
        val b = TestApp.start().backend
        b.call("Login/SendSms", obj("phone" to phone, "type" to 2), null, null)
        val r = JsonParser.parseString(b.call("Login/Login", obj("mobile" to phone, "code" to b.smsCode(phone)), null, null))
            .asJsonObject.getAsJsonObject("result")
        SpUtils.put("token", r["token"].asString)
        SpUtils.put("userId", r["userId"].asInt)
        SpUtils.put("loginInfo", r.toString())
        logInfo = null
        return r["userId"].asInt
    }

    /** The single-click guard keeps the last tap time across tests, while the clock restarts with each one. */
    fun forgetLastTap() {
        Class.forName("com.zentalio.common.utils.singleclick.ViewKt").getDeclaredField("lastSharedClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
    }
}
