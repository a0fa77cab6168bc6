/*
 * Robolectric tests of SplashActivity's three launch paths, each checked by the activity it starts
 * next. Each test stores values through SpUtils, runs the activity with setup(), then calls
 * nextScreen. Without stored consent the PermissionDialog must show and, once confirmed, save
 * USER_AUTHORIZE and open LoginActivity. With consent and a token, status 1 must open MainActivity
 * with the IM user set, and status -2 must open LoginActivity.
 */
package com.zentalio.quliaoba

import android.view.View
import com.tencent.imsdk.v2.V2TIMManager
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.widget.dialog.PermissionDialog
import com.zentalio.login.ui.LoginActivity
import com.zentalio.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.util.concurrent.TimeUnit

/** J1: the launcher with MainApp, consent on first run, then login or (with a token) IM login and main. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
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
     * Runs the main looper's queued and delayed work over 2 seconds of Robolectric's clock, then
     * pops the next start the shadow application recorded; null when there was none, and each call
     * consumes one start.
     */
    private fun nextScreen(): String? {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
    }

    @Test
    fun firstRunAsksConsentThenOpensLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PermissionDialog && dialog.isShowing)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(SpUtils.getBoolean("USER_AUTHORIZE"))
        assertEquals(LoginActivity::class.java.name, nextScreen())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun storedTokenLogsIntoImAndOpensMain() {
        SpUtils.put("USER_AUTHORIZE", true)
        SpUtils.put("token", "t-1")
        SpUtils.put("userId", 1001)
        SpUtils.put("status", 1)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextScreen())
        // The stored Int userId 1001 comes back as the IM login user string "1001".
        assertEquals("1001", V2TIMManager.getInstance().loginUser)
    }

    @Test
    fun unfinishedProfileGoesBackToLogin() {
        SpUtils.put("USER_AUTHORIZE", true)
        SpUtils.put("token", "t-2")
        SpUtils.put("status", -2)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, nextScreen())
    }
}
