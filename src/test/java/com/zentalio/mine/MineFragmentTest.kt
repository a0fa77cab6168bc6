/*
 * Checks the Mine tab's profile, follower count and membership texts, as well as the nickname
 * editor, against the test backend. Each test logs users in with MineLogin, which also completes
 * their profile, and writes backend data directly where needed. It then hosts MineFragment in a
 * plain AppCompatActivity and waits for its texts to match. The nickname tests check both the
 * screen and the backend's stored nickName, so a save that only changed the screen fails.
 */
package com.zentalio.mine

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.zentalio.TestApp
import com.zentalio.common.support.myInfo
import com.zentalio.mine.ui.MineFragment
import com.zentalio.mine.ui.personalData.PersonalNicknameActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** J26 (my page) and J27 (nickname edit) on the Mine tab against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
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

    private fun showMine(): MineFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val mine = MineFragment()
        // commitNow creates the view at once, so text() can call requireView without waiting.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        return mine
    }

    /**
     * requireView throws IllegalStateException if the fragment has no view yet.
     */
    private fun MineFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    // J26: profile, counts and VIP state from User/GetMyInfo and User/GetMyUserCount.
    @Test
    fun myPageShowsProfileCountsAndVip() {
        val me = MineLogin.login("13900000261", "小明")
        val uid = me["userId"].asInt
        // A second user who exists only to follow the first.
        val fan = MineLogin.login("13900000262")
        // Sent with the fan's token, so the follow is counted among uid's fans.
        MineLogin.call("User/SetFollow", fan["token"].asString, "destUserId" to uid, "operation" to 1)
        // Logging the fan in overwrote SpUtils, so the first user logs in again to be the one the
        // Mine tab shows.
        MineLogin.login("13900000261", "小明")
        // Written straight into the backend's record for uid, so GetMyInfo reports a membership
        // with this expireTime.
        TestApp.start().backend.set(uid, JsonObject().apply { addProperty("lvMember", 1); addProperty("expireTime", "2030-01-02T03:04:05") })
        val mine = showMine()
        TestApp.waitFor { mine.text(R.id.tvName) == "小明" && mine.text(R.id.tvFans) == "1" }
        assertEquals("ID:$uid", mine.text(R.id.tvId))
        assertEquals("已开通会员", mine.text(R.id.tvVipState))
        // The expireTime set above, shown with slashes and without the time of day.
        assertEquals("有效期至: 2030/01/02", mine.text(R.id.tvVip))
        // Loading the Mine tab also fills the shared myInfo.
        assertEquals(uid, myInfo.userId)
    }

    @Test
    fun nonMemberIsOfferedVip() {
        // No lvMember is set, so this user counts as a non-member.
        MineLogin.login("13900000263")
        val mine = showMine()
        TestApp.waitFor { mine.text(R.id.tvVipState).isNotEmpty() }
        assertEquals("未开通会员", mine.text(R.id.tvVipState))
        assertEquals("立即开通", mine.text(R.id.tvOpenVip))
    }

    // J27: PersonalNicknameActivity saves through User/UpdateDetail; the Mine tab refetches GetMyInfo.
    @Test
    fun editNicknameIsShownOnMyPage() {
        val me = MineLogin.login("13900000271", "旧名字")
        val mine = showMine()
        TestApp.waitFor { mine.text(R.id.tvName) == "旧名字" }
        // The "result" extra prefills the field with the current name.
        val edit = Robolectric.buildActivity(PersonalNicknameActivity::class.java, Intent().putExtra("result", "旧名字")).setup().get()
        assertEquals("旧名字", edit.findViewById<EditText>(R.id.etName).text.toString())
        edit.findViewById<EditText>(R.id.etName).setText("新名字")
        // MineLogin.tap resets the click guard first, so this click is not swallowed as a repeat.
        MineLogin.tap(edit.findViewById<TextView>(R.id.tvSure))
        TestApp.waitFor { edit.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        // The fragment opened before the edit is still showing and refetches its data.
        TestApp.waitFor { mine.text(R.id.tvName) == "新名字" }
        assertEquals("新名字", MineLogin.call("User/GetMyInfo", me["token"].asString)["result"].asJsonObject["nickName"].asString)
    }

    @Test
    fun emptyNicknameIsRefused() {
        val me = MineLogin.login("13900000272", "原名")
        val edit = Robolectric.buildActivity(PersonalNicknameActivity::class.java).setup().get()
        // Whitespace only, so the page's emptiness check has to trim the text.
        edit.findViewById<EditText>(R.id.etName).setText("  ")
        MineLogin.tap(edit.findViewById<TextView>(R.id.tvSure))
        // Runs any posted work before the toast is read.
        ShadowLooper.idleMainLooper()
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
        // The backend still holds the name given at login.
        assertEquals("原名", MineLogin.call("User/GetMyInfo", me["token"].asString)["result"].asJsonObject["nickName"].asString)
    }
}
