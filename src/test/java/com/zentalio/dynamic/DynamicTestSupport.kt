package com.zentalio.dynamic

import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zentalio.TestApp
import com.zentalio.common.support.logInfo
import com.zentalio.common.utils.SpUtils
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Logs a seeded user in through the backend stand-in and stores the answer as LoginViewModel.setLoginInfo does. */
fun logIn(phone: String): JsonObject {
    val backend = TestApp.start().backend
    backend.call("Login/SendSms", JsonObject().apply { addProperty("phone", phone); addProperty("type", 2) }, null, null)
    val p = JsonObject().apply { addProperty("mobile", phone); addProperty("code", backend.smsCode(phone)); addProperty("invitationCode", "") }
    val info = JsonParser.parseString(backend.call("Login/Login", p, null, null)).asJsonObject.getAsJsonObject("result")
    SpUtils.put("token", info["token"].asString)
    SpUtils.put("userId", info["userId"].asInt)
    SpUtils.put("status", info["status"].asInt)
    SpUtils.put("loginInfo", info.toString())
    logInfo = null
    // the single-click guard keeps its last time across tests while the clock starts again
    Class.forName("com.zentalio.common.utils.singleclick.ViewKt").getDeclaredField("lastSharedClickTime")
        .apply { isAccessible = true }.setLong(null, 0L)
    return info
}

/** Calls the stand-in as the given user; answers the whole {"code","msg","result"}. */
fun api(action: String, token: String, vararg kv: Pair<String, Any>): JsonObject {
    val p = JsonObject().apply { kv.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) } }
    return JsonParser.parseString(TestApp.start().backend.call(action, p, token, null)).asJsonObject
}

/** Runs the main looper, moving its clock on (delayed posts, animations), until [done] holds. */
fun until(done: () -> Boolean) = TestApp.waitFor { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); done() }

/** A tap past the app's single-click guard. */
fun tap(v: View) {
    ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    v.performClick()
}

/** The view [id] in the list row at [pos], after laying the list out. */
fun RecyclerView.rowView(pos: Int, id: Int): View {
    measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(pos)!!.itemView.let { if (it.id == id) it else it.findViewById(id) }
}
