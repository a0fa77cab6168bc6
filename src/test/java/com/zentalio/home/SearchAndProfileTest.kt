/*
 * Tests search and another user's profile with a fresh user for each test, registered by
 * HomeTestUser.login; its tap resets the single-click guard, and settle moves the main looper
 * clock on while waiting. The search test seeds a history in SpUtils, submits a keyword and checks
 * the new history order. It then builds the result screen from the started intent and reads its
 * user page. The profile test finds another user through the API, opens that profile, then follows
 * and unfollows through the menu handler, checking the screen's isFollow field and the server's
 * answer after each step.
 */
package com.zentalio.home

import android.content.Intent
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zentalio.TestApp
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.UserBean
import com.zentalio.common.utils.SpUtils
import com.zentalio.home.HomeTestUser.call
import com.zentalio.home.HomeTestUser.login
import com.zentalio.home.HomeTestUser.settle
import com.zentalio.home.HomeTestUser.tap
import com.zentalio.home.ui.DialogMenuClickLambda
import com.zentalio.home.ui.PersonalDetailsActivity
import com.zentalio.home.ui.search.SearchActivity
import com.zentalio.home.ui.search.SearchResultActivity
import com.zentalio.home.ui.search.SearchResultUserFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J12 search (history, hot topics, user results) and J13 someone's profile (GetHisPage, follow). */
@RunWith(RobolectricTestRunner::class)
class SearchAndProfileTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() { TestApp.start() }
    }

    @After
    fun stopApp() { TestApp.stop() }

    private fun RecyclerView.items() = (adapter as BaseQuickAdapter<*, *>).data

    @Test
    fun searchKeepsHistoryListsTopicsAndFindsUsers() { // J12
        login(sex = 1)
        SpUtils.put("searchHistory", "[\"旅行\"]")
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val b = search.mBinding!!
        // Waits for the screen's list to finish loading to six items before typing, so the search
        // does not race that load.
        settle { b.recyclerView.items().size == 6 }
        b.etSearch.setText("晚风")
        tap(b.tvConfirm)
        // The new keyword goes to the front of the stored JSON array, ahead of the seeded entry.
        assertEquals("[\"晚风\",\"旅行\"]", SpUtils.getString("searchHistory"))
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, next.component?.className)

        // Copies the started intent's extras onto a fresh Intent, so the result screen receives
        // the keyword as the search screen sent it.
        val result = Robolectric.buildActivity(SearchResultActivity::class.java, Intent().putExtras(next)).setup().get()
        // Index 1 is the user tab; its fragment is created only after the switch, so the lookup is
        // repeated inside settle.
        result.mBinding!!.viewPager2.currentItem = 1
        var users: RecyclerView? = null
        settle { users = result.supportFragmentManager.fragments.filterIsInstance<SearchResultUserFragment>().firstOrNull()?.mBinding?.recyclerView; users?.items()?.isNotEmpty() == true }
        assertEquals(listOf("晚风"), users!!.items().map { (it as UserBean).nickName })
    }

    @Test
    fun profileShowsTheUserAndFollowsThenUnfollows() { // J13
        val token = login(sex = 1)
        // Takes the peer's id from the first user that the search API returns for that nickname.
        val peer = call("User/HomeQueryUser", token, "keyword" to "小鹿")["result"].asJsonObject["users"].asJsonArray[0].asJsonObject["userId"].asInt
        val page = Robolectric.buildActivity(PersonalDetailsActivity::class.java, Intent().putExtra("userId", peer)).setup().get()
        settle { page.mBinding!!.tvTitle.text == "小鹿" }
        assertEquals(0, page.isFollow)
        // Builds the profile's menu handler directly and calls it with a menu bean, as choosing
        // that menu item would.
        val menu = DialogMenuClickLambda(page, page.mBinding!!)
        menu(DialogMenuBean("关注", 1))
        settle { page.isFollow == 1 }
        // After the follow, the server's own page for the peer must report isFollow 1 as well.
        assertEquals(1, call("User/GetHisPage", token, "destUserId" to peer)["result"].asJsonObject["isFollow"].asInt)
        menu(DialogMenuBean("取消关注", 1))
        settle { page.isFollow == 0 }
        assertEquals(0, call("User/GetHisPage", token, "destUserId" to peer)["result"].asJsonObject["isFollow"].asInt)
    }
}
