/*
 * Runs MainActivity for a logged-in seeded user and checks the shell. It covers the four tabs, the
 * profile and location loaded at start-up, the chat badge counting an IM text, and the tab switch.
 * It also covers forced logout when the same account logs in again, and exit on a double back
 * press. After each test, the IM server is reset and the app stopped, so messages and logins do
 * not carry over.
 */
package com.zentalio.quliaoba

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.IMServer
import com.tencent.imsdk.v2.V2TIMManager
import com.zentalio.TestApp
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.SpUtils
import com.zentalio.login.ui.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import q.rorbin.badgeview.QBadgeView

/** J5: the main shell of a logged-in user: tabs, start-up calls, unread badge, forced logout, double-back exit. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() {
            TestApp.start()
        }
    }

    @After
    fun stopApp() {
        // Reset before stopping, so the next test's IM state starts empty.
        IMServer.reset()
        TestApp.stop()
    }

    private fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test // J5
    fun mainShellLoadsProfileAndCountsUnreadMessages() {
        val me = loginAs("13800000005")
        val main = openMain()
        val nav = main.findViewById<BottomNavigationView>(R.id.navView)
        assertEquals(4, nav.menu.size())
        // Start-up calls write both the location and the profile; the wait holds until the later
        // of the two arrives.
        TestApp.waitFor { SpUtils.getString("locationInfo") != null && myInfo.userId == me.userId }
        assertEquals("阿杰", myInfo.nickName)
        IMServer.receiveText(PEER, "在吗")
        // One text from PEER makes the badge read 1.
        TestApp.waitFor { (main.chatBadge as QBadgeView).badgeText == "1" }
        nav.selectedItemId = R.id.navigation_message
        ShadowLooper.idleMainLooper()
        // The message tab sits at page index 2 of the ViewPager2.
        assertEquals(2, main.findViewById<ViewPager2>(R.id.viewPager2).currentItem)
    }

    @Test
    fun loginOnAnotherDeviceLogsOutWith10004() {
        loginAs("13800000006")
        val backend = TestApp.start().backend
        // A second login for the same number, made directly on the backend, leaves the token
        // stored by loginAs out of date, so MainActivity's start-up calls are answered with 10004.
        backend.call("Login/SendSms", JsonObject().apply { addProperty("phone", "13800000006") }, null, null)
        backend.call("Login/Login", JsonObject().apply {
            addProperty("mobile", "13800000006"); addProperty("code", backend.smsCode("13800000006"))
        }, null, null)
        val main = openMain()
        TestApp.waitFor { main.isFinishing }
        assertTrue(ShadowToast.showedToast("账号已在其他设备登录"))
        assertNull(V2TIMManager.getInstance().loginUser)
        assertNull(SpUtils.getString("token"))
        // Drains every started activity and keeps the last one; last() throws
        // NoSuchElementException if none was started.
        val next = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.last()
        assertEquals(LoginActivity::class.java.name, next.component?.className)
    }

    @Test
    fun secondBackPressWithinTwoSecondsExits() {
        loginAs("13800000005")
        val main = openMain()
        // The first press only shows the toast and opens the two-second window.
        main.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // Called immediately, well inside the two seconds, so the activity finishes.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
