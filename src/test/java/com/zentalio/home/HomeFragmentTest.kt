package com.zentalio.home

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.zentalio.TestApp
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.widget.dialog.CompleteAuthenticationDialog
import com.zentalio.common.widget.dialog.HomeAgeFilterDialog
import com.zentalio.home.HomeTestUser.call
import com.zentalio.home.HomeTestUser.login
import com.zentalio.home.HomeTestUser.tap
import com.zentalio.home.bean.PeopleNearbyItemBean
import com.zentalio.home.ui.HomeFragment
import com.zentalio.home.ui.HotPushFragment
import com.zentalio.home.ui.UpAndComingStarFragment
import com.zentalio.home.ui.adapter.NearbyVillagersMenuAdapter
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J11: the home tab (menu counts, recommended and newcomer lists, age filter, paging, say hello). */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() { TestApp.start() }
    }

    @After
    fun stopApp() { NetWorkConstants.QUICK_DATING_WATING_TAG = "0"; TestApp.stop() }

    private fun open(): HomeFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return HomeFragment().also { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    private inline fun <reified F> HomeFragment.page(): F = TestApp.run { var f: F? = null; waitFor { f = childFragmentManager.fragments.filterIsInstance<F>().firstOrNull(); f != null }; f!! }

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.people() = adapter as BaseQuickAdapter<PeopleNearbyItemBean, *>
    private fun RecyclerView.child(pos: Int, id: Int): View { TestApp.waitFor { findViewHolderForAdapterPosition(pos) != null }; return findViewHolderForAdapterPosition(pos)!!.itemView.findViewById(id) }
    private fun nextRoute() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun homeShowsMenuCountsAndRecommendedWomenAndSaysHello() { // J11
        val token = login(sex = 1)
        val home = open()
        val menu = home.mBinding!!.recyclerView.adapter as NearbyVillagersMenuAdapter
        TestApp.waitFor { menu.data.size == 3 }
        val num = call("Platform/GetHomeNumber", token)["result"].asJsonObject
        assertEquals(listOf(1, 2, 6), menu.data.map { it.type })
        assertEquals(listOf(num["videoNum"].asInt, num["voiceNum"].asInt, num["taskNum"].asInt), menu.data.map { it.peopleNumber })

        val list = home.page<HotPushFragment>().mBinding!!.recyclerView
        TestApp.waitFor { list.people().data.isNotEmpty() }
        assertTrue(list.people().data.all { it.sex == 2 })
        val first = list.people().data[0]
        tap(list.child(0, R.id.tv_dashan_itemhp))
        TestApp.waitFor { list.people().data[0].isSayHi == 1 }
        assertEquals(1, call("User/GetHisPage", token, "destUserId" to first.userId)["result"].asJsonObject["isSayHi"].asInt)
        tap(list.child(0, R.id.tv_dashan_itemhp))
        assertEquals(first.userId.toString(), (nextRoute().getSerializableExtra("chatInfo") as ChatInfo).id)
    }

    @Test
    fun ageFilterRefreshesTheListWithOnlyTheChosenRange() {
        login(sex = 1)
        val home = open()
        val list = home.page<HotPushFragment>().mBinding!!.recyclerView
        TestApp.waitFor { list.people().data.isNotEmpty() }
        tap(home.mBinding!!.ivFilter)
        val dialog = ShadowDialog.getLatestDialog() as HomeAgeFilterDialog
        tap(dialog.findViewById<RecyclerView>(R.id.recyclerView)!!.child(3, R.id.tvName)) // "30-35岁"
        tap(dialog.findViewById<View>(R.id.tvSure)!!)
        TestApp.waitFor { list.people().data.any { it.nickName == "安然" } && list.people().data.all { it.age in 30..35 } }
    }

    @Test
    fun loadMoreAppendsTheNextPageUntilAnEmptyOneAndNewcomersComeNewestFirst() {
        repeat(11) { call("Login/SignOut", login(sex = 2, birth = "1991-01-01")) }
        login(sex = 1)
        val home = open()
        val hot = home.page<HotPushFragment>().mBinding!!
        TestApp.waitFor { hot.recyclerView.people().data.size == 10 }
        while (hot.smartRefreshLayout.autoLoadMore()) HomeTestUser.settle { hot.smartRefreshLayout.state == RefreshState.None }
        val ids = hot.recyclerView.people().data.map { it.userId }
        assertTrue(ids.size > 10 && ids.toSet().size == ids.size)
        assertFalse(hot.smartRefreshLayout.autoLoadMore())

        home.mBinding!!.viewPager2.currentItem = 1
        val fresh = home.page<UpAndComingStarFragment>().mBinding!!.recyclerView
        HomeTestUser.settle { fresh.people().data.size == 10 }
        val times = fresh.people().data.map { it.createTime }
        assertEquals(times.sortedDescending(), times)
    }

    @Test
    fun femaleViewerChatsWithAManDirectlyAndMustAuthenticateBeforeSayingHello() {
        login(sex = 2)
        val list = open().page<HotPushFragment>().mBinding!!.recyclerView
        TestApp.waitFor { list.people().data.isNotEmpty() }
        assertTrue(list.people().data.all { it.sex == 1 })
        tap(list.child(0, R.id.clItem))
        assertEquals(list.people().data[0].userId.toString(), (nextRoute().getSerializableExtra("chatInfo") as ChatInfo).id)
        tap(list.child(0, R.id.tv_dashan_itemhp))
        assertTrue(ShadowDialog.getLatestDialog() is CompleteAuthenticationDialog)
        assertEquals(0, list.people().data[0].isSayHi)
    }

    @Test
    fun quickMatchMenuOpensTheMatchScreenUnlessTheOtherMatchIsWaiting() {
        login(sex = 1)
        val menu = open().mBinding!!.recyclerView
        TestApp.waitFor { (menu.adapter as NearbyVillagersMenuAdapter).data.size == 3 }
        tap(menu.child(0, R.id.clItem))
        val next = nextRoute()
        assertEquals("com.zentalio.message.ui.call.CallQuickMatingActivity", next.component?.className)
        assertEquals(2, next.getIntExtra("type", 0))
        NetWorkConstants.QUICK_DATING_WATING_TAG = "1"
        tap(menu.child(0, R.id.clItem))
        assertEquals("您已经在音频速配中,不能同时音频和视频速配。", ShadowToast.getTextOfLatestToast())
    }
}
