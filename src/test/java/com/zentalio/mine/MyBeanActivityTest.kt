/*
 * Opens the wallet of a fresh user whose gold balance was set on the backend, then follows a
 * recharge that never gets paid. openWallet sets Constants.wechatPay to CallActivity, records
 * every payFail and paySuccess event into events, and waits for the balance and the six packages.
 * Each test then checks which events fired, that wechatPay ended as MyBeanActivity, and that the
 * balance stayed unchanged.
 */
package com.zentalio.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.TestApp
import com.zentalio.common.support.Constants
import com.zentalio.common.support.WechatPay
import com.zentalio.mine.ui.bean.MyBeanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J29 wallet: MyBeanActivity balance and gold packages, recharge order left unpaid (J10 "payFail"). */
@RunWith(RobolectricTestRunner::class)
class MyBeanActivityTest {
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
     * JUnit creates a new instance for each test, so each test starts with an empty list.
     */
    private val events = mutableListOf<String>()

    private fun openWallet(phone: String): Pair<MyBeanActivity, String> {
        val me = MineLogin.login(phone)
        // The balance the page should show, written on the backend before the page opens.
        TestApp.start().backend.set(me["userId"].asInt, JsonObject().apply { addProperty("goldBalance", 120) })
        // A value other than MyBeanActivity, so the later checks prove that the recharge path
        // switched it.
        Constants.wechatPay = WechatPay.CallActivity
        // observeForever needs no lifecycle owner; each posted event appends its key once.
        for (e in listOf("payFail", "paySuccess")) LiveEventBus.get<Any>(e).observeForever { events.add(e) }
        val bean = Robolectric.buildActivity(MyBeanActivity::class.java).setup().get()
        // The balance and the package list come from separate backend calls, so the wait covers
        // both.
        TestApp.waitFor {
            bean.findViewById<TextView>(R.id.tvBalance).text.toString() == "120" &&
                bean.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 6
        }
        return bean to me["token"].asString
    }

    // J29: balance (User/CheckBalanceGold), packages (Wallet/QueryGoldSetMeal), Alipay recharge
    // (Wallet/CreateOrder → Recharge/SubPay) that the Alipay stand-in leaves unpaid.
    @Test
    fun alipayRechargeEndsUnpaid() {
        val (bean, token) = openWallet("13900000291")
        // Chooses Alipay before recharging; the other test skips this tap and takes the WeChat
        // route.
        MineLogin.tap(bean.findViewById<View>(R.id.llAlipay))
        MineLogin.tap(bean.findViewById<TextView>(R.id.tvRecharge))
        TestApp.waitFor { events.isNotEmpty() }
        // Exactly one event arrives, and it is payFail.
        assertEquals(listOf("payFail"), events)
        assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast())
        assertEquals(WechatPay.MyBeanActivity, Constants.wechatPay)
        // Reads the backend's balance rather than the screen, to show that no gold was added.
        assertEquals("120", MineLogin.call("User/CheckBalanceGold", token)["result"].asJsonObject["data"].asString)
    }

    @Test
    fun wechatRechargeWithoutWechatAppStaysUnpaid() {
        val (bean, _) = openWallet("13900000292")
        MineLogin.tap(bean.findViewById<TextView>(R.id.tvRecharge))
        // Reaching MyBeanActivity shows the recharge ran; with no WeChat app, no activity is
        // started.
        TestApp.waitFor { Constants.wechatPay == WechatPay.MyBeanActivity }
        assertNull(shadowOf(bean).nextStartedActivity)
        assertFalse(events.contains("paySuccess"))
        assertEquals("120", bean.findViewById<TextView>(R.id.tvBalance).text.toString())
    }
}
