/*
 * Drives the profile-completion page under Robolectric against the test backend, then checks the
 * screen and what the backend and SpUtils hold afterwards. Before each test, a fresh phone number
 * is logged in directly through backend calls and the answer is written into SpUtils, so the page
 * opens as a logged-in user with an incomplete profile. The happy path waits for the page to
 * replace the Intent's name with a generated nickname, picks a sex, submits and expects
 * MainActivity. The refusal path empties the nickname and expects a toast and no navigation.
 */
package com.zentalio.login

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zentalio.TestApp
import com.zentalio.common.support.logInfo
import com.zentalio.common.utils.SpUtils
import com.zentalio.login.LoginActivityTest.Companion.tap
import com.zentalio.login.ui.PerfectDataActivity
import com.zentalio.quliaoba.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J4: a new user completes the profile (random nickname, sex, birth year) and reaches main. */
@RunWith(RobolectricTestRunner::class)
class PerfectDataActivityTest {
    /**
     * Shared by every test in the class: one backend taken from TestApp.start(), and a phone
     * counter that only rises, so no test reuses a number that is already registered.
     */
    companion object {
        private lateinit var backend: com.zentalio.stubserver.Backend
        private var seq = 1000

        @JvmStatic @BeforeClass
        fun startBackend() { backend = TestApp.start().backend }
    }

    private var userId = 0

    /** A new number logged in through the backend and stored as LoginViewModel.setLoginInfo does. */
    @Before
    fun newUser() {
        // Pre-increment gives the first test the number ending 1001, the next one 1002, and so on.
        val phone = "1370000" + ++seq
        backend.call("Login/SendSms", JsonObject().apply { addProperty("phone", phone) }, null, null)
        val login = JsonParser.parseString(backend.call("Login/Login", JsonObject().apply {
            addProperty("mobile", phone); addProperty("code", backend.smsCode(phone))
        }, null, null)).asJsonObject.getAsJsonObject("result")
        userId = login["userId"].asInt
        SpUtils.put("token", login["token"].asString)
        SpUtils.put("userId", userId)
        // -2 is the status the refusal test expects to remain; a completed profile turns it into 1
        // both in SpUtils and on the backend.
        SpUtils.put("status", -2)
        SpUtils.put("loginInfo", login.toString())
        // Reset once SpUtils holds the new login, in the same order the other login helpers use.
        logInfo = null
    }

    @After
    fun stopApp() = TestApp.stop()

    private fun open() = Robolectric.buildActivity(PerfectDataActivity::class.java,
        Intent().putExtra("name", "来自第三方")).setup().get()

    @Test
    fun completeProfileOpensMain() { // J4
        val page = open()
        val name = page.findViewById<EditText>(R.id.etName)
        // The page replaces the name passed in the Intent with a generated one, so the test waits
        // until the field holds something different and non-empty.
        TestApp.waitFor { name.text.toString() != "来自第三方" && name.text.isNotEmpty() }
        // Turns the shown age back into a birth year by stripping the unit suffix: an age of 25
        // gives 2022 - 25 = 1997, which is checked against birthdate below.
        val year = 2022 - page.findViewById<TextView>(R.id.tvAge).text.toString().removeSuffix("岁").toInt()
        // Choosing clGirl is what later makes sex equal 2 on the backend.
        tap(page.mBinding!!.clGirl)
        tap(page.mBinding!!.tvComplete)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The start goes through the looper, so the test waits until the shadow application has
        // recorded it before reading it.
        TestApp.waitFor { app.peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component?.className)
        assertTrue(page.isFinishing)

        val stored = backend.call("User/GetMyInfo", JsonObject(), SpUtils.getString("token"), null)
        val me = JsonParser.parseString(stored).asJsonObject.getAsJsonObject("result")
        assertEquals(name.text.toString(), me["nickName"].asString)
        assertEquals(2, me["sex"].asInt)
        // Only the year comes from the shown age; the month-and-day part is fixed to -01-01 as in
        // the string.
        assertTrue(me["birthdate"].asString.startsWith("$year-01-01"))
        assertEquals(1, me["status"].asInt)
        assertEquals(1, SpUtils.getInt("status"))
        assertTrue(SpUtils.getString("myInfo")!!.contains(name.text.toString()))
    }

    @Test
    fun emptyNicknameIsRefused() {
        val page = open()
        val name = page.findViewById<EditText>(R.id.etName)
        TestApp.waitFor { name.text.toString() != "来自第三方" }
        name.setText("")
        tap(page.mBinding!!.tvComplete)
        assertEquals(page.getString(R.string.login_perfect_data_page_tip1), ShadowToast.getTextOfLatestToast())
        // Gives roughly half a second (10 × 50 ms) of pending work a chance to run before
        // asserting that nothing was started.
        repeat(10) { Thread.sleep(50); org.robolectric.shadows.ShadowLooper.idleMainLooper() }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // Still the -2 written in newUser.
        assertEquals(-2, SpUtils.getInt("status"))
    }
}
