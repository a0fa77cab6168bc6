package com.zentalio.home

import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zentalio.TestApp
import com.zentalio.common.support.logInfo
import com.zentalio.common.utils.SpUtils
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A user registered through the stand-in (SMS code, Login/Login, profile) and stored as the login screens store it. */
object HomeTestUser {
    private var n = 0

    fun body(vararg kv: Pair<String, Any>) = JsonObject().apply {
        kv.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) }
    }

    fun call(action: String, token: String?, vararg kv: Pair<String, Any>): JsonObject =
        JsonParser.parseString(TestApp.start().backend.call(action, body(*kv), token, null)).asJsonObject

    /** Logs in a new user of [sex]; returns its token. */
    fun login(sex: Int, birth: String = "1990-06-01"): String {
        val phone = "1770%07d".format(System.nanoTime() % 10_000_000 + n++)
        call("Login/SendSms", null, "phone" to phone, "type" to 2)
        val login = call("Login/Login", null, "mobile" to phone, "code" to TestApp.start().backend.smsCode(phone))["result"].asJsonObject
        val token = login["token"].asString
        call("User/UpdateRegisterInfo", token, "nickName" to "测$n", "sex" to sex, "birthdate" to birth)
        val me = call("User/GetMyInfo", token)["result"].asJsonObject
        me.addProperty("token", token); me.addProperty("imLoginSign", login["imLoginSign"].asString)
        SpUtils.put("USER_AUTHORIZE", true)
        SpUtils.put("token", token); SpUtils.put("userId", me["userId"].asInt); SpUtils.put("status", me["status"].asInt)
        SpUtils.put("loginInfo", me.toString()); SpUtils.put("myInfo", me.toString())
        logInfo = null
        return token
    }

    /** Waits with the clock running, for the refresh layout's animations. */
    fun settle(done: () -> Boolean) = TestApp.waitFor { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); done() }

    /** A tap after the app's shared single-click interval (its last time may come from an earlier test's clock). */
    fun tap(v: View) {
        Class.forName("com.zentalio.common.utils.singleclick.ViewKt").getDeclaredField("lastSharedClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
        v.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }
}
