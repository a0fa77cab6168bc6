/*
 * Robolectric tests of the response and request rules. states observes a LiveData, runs a request,
 * and waits until a value with a code other than -1 arrives. Each test then checks the final code,
 * its data state and its side effects, such as a toast, a dialog or the finishAllActivity event.
 * The last test builds its own OkHttp chain that ends in a fake 200 response. It checks the signed
 * headers and the body that actually leaves the chain.
 */
package com.zentalio.common.base

import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.TestApp
import com.zentalio.common.network.BaseResp
import com.zentalio.common.network.CommonInterceptor
import com.zentalio.common.network.DataState
import com.zentalio.common.network.JSON
import com.zentalio.common.network.RequestHeaderInterceptor
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.ComplaintsParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.ui.SelectCityActivity
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.md5
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.PunishDialog
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The answer rules every request rests on: BaseViewModel.executeResp's codes and the request interceptors. */
@RunWith(RobolectricTestRunner::class)
class ResponseRulesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() {
            TestApp.start()
        }
    }

    @After
    fun stopApp() {
        TestApp.stop()
    }

    /**
     * TestApp.start returns the single lazily started server, so every test shares one backend.
     */
    private val backend get() = TestApp.start().backend
    /**
     * The view model is taken from Koin on each call.
     */
    private fun vm() = GlobalContext.get().get<CommonViewModel>()

    /** Observes [data] and returns the states it gets after [request] runs, once the answer has arrived. */
    private fun <T> states(data: androidx.lifecycle.LiveData<BaseResp<T>>, request: () -> Unit): List<BaseResp<T>> {
        val seen = mutableListOf<BaseResp<T>>()
        // Every emitted value is kept, including the code -1 values emitted before the answer
        // arrives.
        data.observeForever { seen += it }
        request()
        // Waits for the first value whose code differs from -1, because the answer arrives on
        // another thread.
        TestApp.waitFor { seen.any { it.code != -1 } }
        return seen
    }

    @Test
    fun giftOrderSucceedsWithCoinsAndAsksForRechargeWithout() {
        val me = Session.login("13900000392")
        // A gold balance of 0 must give STATE_NO_BEAN and the recharge toast.
        backend.set(me, Session.obj("goldBalance" to 0))
        val vm = vm()
        val poor = states(vm.newGiveGiftOrderData) { vm.requestNewCreateGiveGiftOrder(100002, 1, 10.0, 1, 2, 0) }
        assertEquals(DataState.STATE_NO_BEAN, poor.last().dataState)
        assertEquals("金币不足，请先充值", ShadowToast.getTextOfLatestToast())

        // With a balance of 100, the same order must give code 200 and STATE_SUCCESS.
        backend.set(me, Session.obj("goldBalance" to 100))
        val again = vm()
        val rich = states(again.newGiveGiftOrderData) { again.requestNewCreateGiveGiftOrder(100002, 1, 10.0, 1, 2, 0) }
        assertEquals(200 to DataState.STATE_SUCCESS, rich.last().code to rich.last().dataState)
    }

    @Test
    fun bannedUserGetsPunishDialog() {
        Robolectric.buildActivity(SelectCityActivity::class.java).setup()
        backend.set(Session.login("13900000393"), Session.obj("banned" to 1, "bannedTime" to "2026-01-01 00:00:00"))
        val vm = vm()
        // A banned account must get code 10007. The dialog's BanExplain text is checked below.
        assertEquals(10007, states(vm.sigInData) { vm.requestSigIn() }.last().code)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PunishDialog && dialog.isShowing)
        assertEquals("多次被举报，账号已被限制使用", (dialog as PunishDialog).punishBean.BanExplain)
    }

    @Test
    fun loginOnAnotherDeviceLogsThisOneOut() {
        val phone = "13900000394"
        Session.login(phone)
        val old = SpUtils.getString("token", "")
        // Logging in again with the same phone issues a new token. Putting the old one back makes
        // the next request use a token that has been replaced.
        Session.login(phone)
        SpUtils.put("token", old)
        var finishAll = false
        LiveEventBus.get<Any>("finishAllActivity").observeForever { finishAll = true }
        val vm = vm()
        val answer = states(vm.sigInData) { vm.requestSigIn() }.last()
        // The finishAllActivity event can come after the answer, so the test waits for it
        // separately.
        TestApp.waitFor { finishAll }
        assertEquals(10004, answer.code)
        assertFalse(answer.dataState == DataState.STATE_SUCCESS)
        assertEquals("账号已在其他设备登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun headersAreSignedAndBodyIsUnwrappedFromData() {
        SpUtils.put("token", "t-39")
        var sent: Request? = null
        // Interceptors run in order: headers, then CommonInterceptor, then a final lambda. The
        // lambda records the request and returns 200 with "{}" without any network call.
        val client = OkHttpClient.Builder().addInterceptor(RequestHeaderInterceptor()).addInterceptor(CommonInterceptor())
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody(JSON)).build()
            }.build()
        val params = RequestParams(ComplaintsParams(userId = 1, destUserId = 2, type = 3, busId = "2", busTitle = "其他", content = "x", imageUrl = ""))
        client.newCall(Request.Builder().url("http://127.0.0.1/api/v1/Platform/Complaints")
            .post(Gson().toJson(params).toRequestBody(JSON)).build()).execute().close()

        val h = sent!!.headers
        val body = JSONObject(Buffer().also { sent!!.body!!.writeTo(it) }.readUtf8())
        assertEquals(2, body.getInt("destUserId"))
        // destUserId sits at the top level and no data key exists, so the RequestParams wrapper
        // has been unwrapped.
        assertFalse(body.has("data"))
        assertEquals("t-39" to "302", h["token"] to h["version"])
        // The expected sign is the MD5 of the nine header values as name=value pairs joined by
        // "&", followed by "&key=" and AES_KEY. For example:
        // "token=t-39&timestamp=…&signtype=…&key=…".
        val source = listOf("token", "timestamp", "randomstr", "version", "source", "deviceversion", "devicename", "deviceid", "signtype")
            .joinToString("&") { "$it=${h[it]}" } + "&key=${NetWorkConstants.AES_KEY}"
        assertEquals(md5(source), h["sign"])
    }
}
