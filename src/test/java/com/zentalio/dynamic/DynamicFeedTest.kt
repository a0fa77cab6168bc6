/*
 * Publishes a post through the API as a seeded user, then hosts the feed fragment in a bare
 * AppCompatActivity and drives its child pages. It likes another user's post on the recommend page
 * and deletes the user's own post from the mine page. After each UI action it checks both the
 * adapter item and the backend's answer through api. The page, list and items helpers reach into
 * the child fragments and their RecyclerView adapters; until, tap and rowView come from the
 * package's test support.
 */
package com.zentalio.dynamic

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zentalio.TestApp
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.ui.adapter.DynamicAdapter
import com.zentalio.dynamic.ui.DynamicFragment
import com.zentalio.dynamic.ui.DynamicMyFragment
import com.zentalio.dynamic.ui.DynamicRecommendFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J14: the feed screen with its tabs recommend (Dynamic/GetPushDynamic) and mine; like, delete own. */
@RunWith(RobolectricTestRunner::class)
class DynamicFeedTest {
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
     * Finds a child page by type; this is null until the ViewPager2 has created that page, which
     * is why callers wait on it.
     */
    private inline fun <reified F : Fragment> DynamicFragment.page(): F? = childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    /**
     * Assumes each page is a BaseFragment whose bound layout holds a recyclerView; otherwise the
     * cast or the !! throws.
     */
    private val Fragment.list get() = (this as com.zentalio.common.base.BaseFragment<*>).mBinding!!.root
        .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)

    private fun Fragment.items(): List<DynamicItemBean> = (list.adapter as DynamicAdapter).data

    @Test
    fun feedLikesOthersPostAndDeletesOwnFromMine() {
        val token = logIn("13800000005")["token"].asString
        assertEquals(200, api("Dynamic/Release", token, "content" to "今天练腿", "type" to 1, "resources" to "", "auditStatus" to 0)["code"].asInt)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val feed = DynamicFragment()
        // commitNow attaches the fragment synchronously, so its pager begins creating pages before
        // the wait below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()

        // Waits until the recommend page lists the newly released post, which shows the feed
        // loaded after the release.
        until { feed.page<DynamicRecommendFragment>()?.items()?.any { it.content == "今天练腿" } == true }
        val recommend = feed.page<DynamicRecommendFragment>()!!
        // Picks a post by another user's nickname; if none is found, indexOfFirst gives -1 and the
        // next line throws.
        val pos = recommend.items().indexOfFirst { it.nickName == "晚风" }
        val post = recommend.items()[pos]
        val likes = post.fabulousNum
        tap(recommend.list.rowView(pos, R.id.tvLove))
        // The like updates the adapter item in place, so polling the same post object sees
        // isFabulous and fabulousNum change.
        until { post.isFabulous == 1 }
        assertEquals(likes + 1, post.fabulousNum)
        // Confirms the like is stored on the server, not only shown in the row.
        assertEquals(1, api("Dynamic/GetDynamicDetail", token, "id" to post.id)["result"].asJsonObject["isFabulous"].asInt)

        // Index 2 selects the mine page, and selecting it makes the pager create that fragment.
        feed.mBinding!!.viewPager2.currentItem = 2
        until { feed.page<DynamicMyFragment>()?.items()?.any { it.content == "今天练腿" } == true }
        val mine = feed.page<DynamicMyFragment>()!!
        val own = mine.items().indexOfFirst { it.content == "今天练腿" }
        val ownId = mine.items()[own].id
        tap(mine.list.rowView(own, R.id.ivDelete))
        // Delete asks for confirmation in a dialog, and tvSure confirms it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure))
        until { mine.items().none { it.id == ownId } }
        assertEquals("该动态已被删除", ShadowToast.getTextOfLatestToast())
        // The user's own post list from the server must no longer contain the deleted text.
        assertFalse(api("Dynamic/GetMyPageDynList", token, "pageIndex" to 1)["result"].toString().contains("今天练腿"))
    }
}
