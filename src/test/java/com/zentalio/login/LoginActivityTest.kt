/*
 * Walks the SMS login screens with Robolectric against a backend started once for the class and
 * kept in a companion field, so tests can read the codes it issues. LoginActivity checks the
 * number, shows an agreement dialog and starts LoginSmsActivity. Filling the six code boxes then
 * logs in and starts either the profile-completion screen for a new number or the main screen for
 * a registered one. Tests read started activities from the shadow application and check what login
 * stores in SpUtils; the resend test moves the looper clock past the countdown.
 */
package com.zentalio.login

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.gson.JsonObject
import com.zentalio.TestApp
import com.zentalio.common.utils.SpUtils
import com.zentalio.login.params.BindAccountParams
import com.zentalio.login.ui.LoginActivity
import com.zentalio.login.ui.LoginSmsActivity
import com.zentalio.login.ui.PerfectDataActivity
import com.zentalio.login.ui.dialog.AgreementLoginDialog
import com.zentalio.quliaoba.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** J2: SMS login from LoginActivity through LoginSmsActivity to the profile page or main. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    companion object {
        /**
         * Set in the BeforeClass method; reading it before that throws.
         */
        private lateinit var backend: com.zentalio.stubserver.Backend

        @JvmStatic @BeforeClass
        fun startBackend() { backend = TestApp.start().backend }

        /** Taps outside the shared single-click window, whose last time outlives each test's clock. */
        fun tap(v: View) {
            // The shared last-click time can come from an earlier test's clock, so it is zeroed
            // before every tap.
            Class.forName("com.zentalio.common.utils.singleclick.ViewKt").getDeclaredField("lastSharedClickTime")
                .apply { isAccessible = true }.setLong(null, 0L)
            v.performClick()
            // Runs what the click posted, such as showing a dialog or a toast, before the caller
            // asserts.
            ShadowLooper.idleMainLooper()
        }
    }

    @After
    fun stopApp() = TestApp.stop()

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * Each read of nextStartedActivity removes that intent from the queue, so every call returns
     * the next start; it loops until one appears.
     */
    private fun awaitStarted(): Intent { var i: Intent? = null; TestApp.waitFor { app.nextStartedActivity?.also { i = it } != null }; return i!! }

    private fun enterCode(sms: LoginSmsActivity, code: String) {
        val boxes = sms.findViewById<ViewGroup>(R.id.vCode)
        // Clears the boxes from the sixth back to the first before entering the digits left to
        // right, so a second entry starts from empty boxes; a code longer than six digits would
        // make getChildAt give null and the cast throw.
        for (n in 5 downTo 0) (boxes.getChildAt(n) as EditText).setText("")
        code.forEachIndexed { n, c -> (boxes.getChildAt(n) as EditText).setText(c.toString()) }
    }

    private fun smsScreen(phone: String) = Robolectric.buildActivity(LoginSmsActivity::class.java, Intent().putExtra(
        "commitLogin_info", BindAccountParams().apply { mobile = phone; thirdType = -1 })).setup().get()

    @Test
    fun smsLoginOfNewNumberOpensProfilePage() { // J2
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etMobile).setText("13911112222")
        tap(login.mBinding!!.flSendSms)
        val dialog = ShadowDialog.getLatestDialog()
        // The agreement dialog must appear, and be confirmed, before the flow goes on.
        assertTrue(dialog is AgreementLoginDialog && dialog.isShowing)
        tap(dialog.findViewById(R.id.tvConfirm))
        val toSms = awaitStarted()
        assertEquals(LoginSmsActivity::class.java.name, toSms.component?.className)
        // The backend holds the code sent when the dialog was confirmed.
        val code = backend.smsCode("13911112222")!!

        val sms = Robolectric.buildActivity(LoginSmsActivity::class.java, toSms).setup().get()
        enterCode(sms, code)
        // A new number leads to PerfectDataActivity and stores status -2.
        assertEquals(PerfectDataActivity::class.java.name, awaitStarted().component?.className)
        assertEquals(-2, SpUtils.getInt("status"))
        assertTrue(SpUtils.getString("token")!!.isNotEmpty())
        // The stored IM sign must match the one the backend builds from the stored userId.
        assertEquals("stub-sig-${SpUtils.getInt("userId")}", SpUtils.getString("imLoginSign"))
        assertTrue(sms.isFinishing)
    }

    @Test
    fun badNumbersAreRefusedWithAToast() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val mobile = login.findViewById<EditText>(R.id.etMobile)
        val send = login.mBinding!!.flSendSms
        tap(send)
        assertEquals(login.getString(R.string.login_page_mobile_hint), ShadowToast.getTextOfLatestToast())
        // A number one digit short and a number starting with 2 both get the format toast.
        for (bad in listOf("1391111222", "23911112222")) {
            // Clears earlier toasts so the assert sees only this loop's toast.
            ShadowToast.reset()
            mobile.setText(bad)
            tap(send)
            assertEquals(login.getString(R.string.login_page_correct_mobile_hint), ShadowToast.getTextOfLatestToast())
        }
        assertNull(ShadowDialog.getLatestDialog())
        // No dialog was shown and no code was issued for the rejected number.
        assertNull(backend.smsCode("23911112222"))
    }

    @Test
    fun registeredUserGoesToMainAndWrongCodeStays() {
        val phone = "13800000005"
        backend.call("Login/SendSms", JsonObject().apply { addProperty("phone", phone) }, null, null)
        val sms = smsScreen(phone)
        val code = backend.smsCode(phone)!!
        // Picks a code that surely differs from the real one.
        enterCode(sms, if (code == "000000") "111111" else "000000")
        // Real sleeps give the background request time to answer, and each idle delivers its
        // result; this is about one second in all.
        repeat(20) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        assertNull(app.nextStartedActivity)
        // A wrong code neither moves to another screen nor stores a token.
        assertNull(SpUtils.getString("token"))

        enterCode(sms, code)
        // The same screen accepts the right code afterwards, and a registered user reaches
        // MainActivity with status 1.
        assertEquals(MainActivity::class.java.name, awaitStarted().component?.className)
        assertEquals(1, SpUtils.getInt("status"))
    }

    @Test
    fun codeCanBeSentAgainOnlyAfterSixtySeconds() {
        val phone = "13922223333"
        backend.call("Login/SendSms", JsonObject().apply { addProperty("phone", phone) }, null, null)
        val first = backend.smsCode(phone)
        val sms = smsScreen(phone)
        val resend = sms.findViewById<View>(R.id.tvSendSms)
        tap(resend)
        // One second into the countdown, the tap has sent nothing, so the code is unchanged.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(first, backend.smsCode(phone))
        // Moving the clock on sixty more seconds ends the countdown, so the next tap sends a new
        // code.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        tap(resend)
        TestApp.waitFor { backend.smsCode(phone) != first }
        assertNotEquals(first, backend.smsCode(phone))
    }
}
