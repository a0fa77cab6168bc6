/*
 * Hosts the home screen: a row of menu tiles above two tabbed pages, with an optional activity
 * banner and a filter and search bar. The view model's home counts become the three menu tiles,
 * and event-bus posts from elsewhere switch tabs, reload the banner or re-mark the tiles. A tile
 * tap either routes to another screen or shows a toast, depending on the shared quick-dating flag
 * in NetWorkConstants. The tab layout is bound to a placeholder ViewPager, while a separate
 * ViewPager2 shows the real pages and follows the selected tab.
 */
package com.zentalio.home.ui

import android.os.Handler
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.myInfo
import com.zentalio.common.ui.adapter.EmptyVpAdapter
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.widget.tablayout.listener.OnTabSelectListener
import com.zentalio.home.R
import com.zentalio.home.bean.ActivityInfoBean
import com.zentalio.home.bean.NearbyVillagersMenuBean
import com.zentalio.home.databinding.FragmentHomeBinding
import com.zentalio.home.ui.adapter.NearbyVillagersMenuAdapter
import com.zentalio.home.ui.adapter.viewpager.HomePageAdapter
import com.zentalio.home.viewModel.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Setup runs through the BaseFragment hooks init, initView, initData and initViewModel, and every
 * hook reads views through the nullable mBinding.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    /**
     * These titles fix the tab count, and both pagers size their adapters and offscreen limits
     * from them.
     */
    private val mTitles = arrayOf("遇见", "新秀")
    /**
     * The adapter starts with no items, and its list is filled only when homeNumberData delivers a
     * success.
     */
    private val mMenuAdapter by lazy { NearbyVillagersMenuAdapter(null) }
    private val mViewModel by viewModel<HomeViewModel>()

    override fun getLayoutId() = R.layout.fragment_home

    /**
     * Applies the immersion bar, padding the top view as the title bar so content clears the
     * status bar.
     */
    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this)
            .apply { mBinding?.let { titleBar(it.viewTop) } }
            .init()
    }

    override fun initView() {
        mBinding?.run {
            fragment = this@HomeFragment
            recyclerView.adapter = mMenuAdapter
            mMenuAdapter.addChildClickViewIds(R.id.clItem)
            // Clicks go through determineTriggerSingleClick to filter rapid repeats, and the item
            // is then looked up by its adapter position.
            mMenuAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    val itemData = mMenuAdapter.getItem(position)
                    when (view.id) {
                        R.id.clItem ->
                            when (itemData.type) {
                                //视频速配
                                1 -> {
                                    // When the flag is "1", tapping the type 1 tile only shows a
                                    // toast and does not open the match screen.
                                    if (NetWorkConstants.QUICK_DATING_WATING_TAG == "1") {
                                        showToast("您已经在音频速配中,不能同时音频和视频速配。")
                                    } else {
                                        // The type 1 tile opens the match screen with extra type
                                        // 2, and the type 2 tile below opens it with extra type 1.
                                        ARouter.getInstance()
                                            .build("/message/CallQuickMatingActivity")
                                            .withInt("type", 2)
                                            .navigation()
                                    }
                                }
                                2 -> {
                                    if (NetWorkConstants.QUICK_DATING_WATING_TAG == "2") {
                                        showToast("您已经在视频速配中,不能同时音频和视频速配。")
                                    } else {
                                        ARouter.getInstance()
                                            .build("/message/CallQuickMatingActivity")
                                            .withInt("type", 1)
                                            .navigation()
                                    }
                                }
                                // Type 6 opens the task center unconditionally, and any other type
                                // does nothing.
                                6 ->
                                    ARouter.getInstance()
                                        .build("/mine/TaskCenterActivity")
                                        .navigation()
                            }
                    }
                }
            }
            viewPager.offscreenPageLimit = mTitles.size
            // This ViewPager has an empty adapter with one slot per title and serves only as the
            // tab layout's source of tabs.
            viewPager.adapter = EmptyVpAdapter(childFragmentManager, mTitles.size)
            tabLayout.setViewPager(viewPager, mTitles)
            viewPager2.offscreenPageLimit = mTitles.size
            // ViewPager2 renders the actual pages, and with swiping turned off, the tab listener
            // below is the only thing that changes its page.
            viewPager2.adapter = HomePageAdapter(this@HomeFragment)
            viewPager2.isUserInputEnabled = false
            tabLayout.updateTabSelection(0)
            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    viewPager2.setCurrentItem(position)
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }
    }

    override fun initData() {
        mBinding?.run {
            // The filter icon is hidden only for a sex value of 2.
            ivFilter.visibility = if (myInfo.sex == 2) View.GONE else View.VISIBLE
            // The first three events all force the first tab, which sets ViewPager2 to page 0
            // through the tab listener.
            LiveEventBus.get<Any>("taskCenterGreetings")
                .observe(this@HomeFragment) {
                    tabLayout.currentTab = 0
                }
            LiveEventBus.get<Any>("taskCenterFriend")
                .observe(this@HomeFragment) {
                    tabLayout.currentTab = 0
                }
            LiveEventBus.get<Any>("pushToNearby")
                .observe(this@HomeFragment) {
                    tabLayout.currentTab = 0
                }
            LiveEventBus.get<Any>("ReGetPmActivity")
                .observe(this@HomeFragment) {
                    mViewModel.requestActivityData()
                }
            // Re-marks the first two tiles from the flag, and it expects the list order built in
            // initViewModel, where index 0 is type 1 and index 1 is type 2. For example, a flag of
            // "1" sets index 1 to state 1 and index 0 to state 0, and any value other than "1" or
            // "2" clears both.
            LiveEventBus.get<Any>("Quick_Dating_Check")
                .observe(this@HomeFragment) {
                    if (NetWorkConstants.QUICK_DATING_WATING_TAG == "1") {
                        mMenuAdapter.data[1].spState = 1
                        mMenuAdapter.data[0].spState = 0
                    } else if (NetWorkConstants.QUICK_DATING_WATING_TAG == "2") {
                        mMenuAdapter.data[1].spState = 0
                        mMenuAdapter.data[0].spState = 1
                    } else {
                        mMenuAdapter.data[1].spState = 0
                        mMenuAdapter.data[0].spState = 0
                    }
                    // A full refresh is needed because spState is changed in place, which the
                    // adapter cannot detect by itself.
                    mMenuAdapter.notifyDataSetChanged()
                }
        }
    }

    override fun initViewModel() {
        mBinding?.run {
            mViewModel.run {
                requestGetHomeNumber()
                // The activity request is delayed by three seconds, and the isAdded check skips it
                // if the fragment has left its host by then.
                Handler().postDelayed({
                    if (this@HomeFragment.isAdded)
                        requestActivityData()
                }, 3000)
                homepmActiviyData.observe(this@HomeFragment) {
                    showActivityInfo(it.result)
                }
                loadingLiveData.observe(this@HomeFragment) {
                    // The spinner shows only when the emission asks for loading, and otherwise it
                    // is forced off.
                    if (it.needLoading) showLoading(it.loading) else showLoading(false)
                }
                homeNumberData.observe(this@HomeFragment) {
                    // Failed or empty results leave the previous tile list in place.
                    if (it.dataState == DataState.STATE_SUCCESS && it.result != null) {
                        // The order here fixes which tile the Quick_Dating_Check handler treats as
                        // index 0 and index 1, and a missing count becomes 0.
                        mMenuAdapter.setList(
                            arrayListOf(
                                NearbyVillagersMenuBean(
                                    "视频速配",
                                    it.result?.videoNum ?: 0,
                                    "shipin.svga",
                                    1,
                                    R.drawable.bg_home_top_video
                                ),
                                NearbyVillagersMenuBean(
                                    "语音速配",
                                    it.result?.voiceNum ?: 0,
                                    "yuyin.svga",
                                    2,
                                    R.drawable.bg_home_top_voice
                                ),
                                NearbyVillagersMenuBean(
                                    "领金币",
                                    it.result?.taskNum ?: 0,
                                    "xiangdou.svga",
                                    6,
                                    R.drawable.bg_home_top_bean
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the banner when isShow is "1" and hides it otherwise, storing the activity URL in the
     * view's tag for click. A null bean leaves the banner's current state untouched.
     */
    private fun HomeFragment.showActivityInfo(it: ActivityInfoBean?) {
        if (it != null) {
            if (it.isShow == "1") {
                mBinding?.tvActivite?.visibility = View.VISIBLE
                mBinding?.tvActivite?.text = it.title ?: ""
                mBinding?.tvActivite?.tag = it.activityUrl
            } else {
                mBinding?.tvActivite?.visibility = View.GONE
            }
        }
    }

    override fun click(view: View) {
        val locationValue = SpUtils.getString("permission_request", "0")
        if (locationValue == "1") {
        }
        mBinding?.run {
            when (view) {
                // Posts the current ViewPager2 page index so that the page's listener can open its
                // age filter for that tab.
                ivFilter -> LiveEventBus.get(
                    "home_age_filter_dialog",
                    Int::class.java
                ).post(this.viewPager2.currentItem)
                ivSearch -> ARouter.getInstance().build("/home/SearchActivity").navigation()
                btn -> ARouter.getInstance().build("/message/ActiveValueActivity").navigation()
                tvActivite -> {
                    val activityTag = tvActivite.tag as String
                    // A blank URL makes the tap do nothing.
                    if (activityTag.isBlank()) {
                        return
                    }
                    // Adds the user id with the correct separator, so "page?id=3" becomes
                    // "page?id=3&userId=…" and "page" becomes "page?userId=…".
                    val url = if (activityTag.contains("?")) {
                        "$activityTag&userId=${myInfo.userId}"
                    } else {
                        "$activityTag?userId=${myInfo.userId}"
                    }
                    // The web view's title is taken from the banner's trimmed text.
                    ARouter.getInstance()
                        .build("/common/WebViewActivity")
                        .withString("KEY_WEBVIEW_PATH", url)
                        .withString("KEY_WEBVIEW_TITLE", tvActivite.text.toString().trim())
                        .navigation()
                }
            }
        }
    }
}
