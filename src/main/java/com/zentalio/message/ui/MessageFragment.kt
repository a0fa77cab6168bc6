/*
 * Builds the message screen, where a tab strip with three titles drives a ViewPager2 of message
 * pages. The tab layout is bound to a second pager that has an EmptyVpAdapter, so tab taps are
 * forwarded to the ViewPager2 by hand, and the page shown decides whether the "more" button is
 * visible. Banner lists are requested twice through one LiveData: type 2 fills the on-screen
 * banner, and type 3, requested two seconds later, is stored as JSON in Constants. On resume the
 * screen may prompt the user to enable notifications and then open the system settings.
 */
package com.zentalio.message.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.bean.BannerBean
import com.zentalio.common.network.DataState
import com.zentalio.common.support.Constants
import com.zentalio.common.ui.adapter.BannerImageAdapter
import com.zentalio.common.ui.adapter.EmptyVpAdapter
import com.zentalio.common.utils.TimeUtils
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.tablayout.listener.OnTabSelectListener
import com.zentalio.message.R
import com.zentalio.message.databinding.FragmentMessageBinding
import com.zentalio.message.ui.adapter.viewpager.MessageVpAdapter
import com.zentalio.message.ui.dialog.OpenNoticeDialog
import com.tencent.qcloud.tim.uikit.utils.LgU
import com.youth.banner.indicator.CircleIndicator
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageFragment : BaseFragment<FragmentMessageBinding>() {

    /**
     * The size of this array sets the page count of both pagers and their offscreen limit; an
     * empty array would give ViewPager2 a limit of 0, which it rejects.
     */
    private val mTitles: Array<String> =
        arrayOf("消息", "密友", "通话记录")     // ViewPager要展示的数据。不要设置为空
    /**
     * Created on the first menu open and reused after that, so the anchor position is measured
     * only once.
     */
    private lateinit var popupWindow: PopupWindow

    private val mCommonViewModel: CommonViewModel by viewModel()

    /**
     * 获取布局Id
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }


    /**
     * 页面初始化
     */
    override fun init() {
        initImmersionBar()
        // titleBar pads the toolbar below the status bar; if mBinding is null, only init() runs
        // and no click is bound.
        ImmersionBar.with(this).apply {
            mBinding?.apply {
                titleBar(toolbar)
                tvClean.onSingleClick {
                    showMorePopupWindow(it)
                }
            }
        }.init()
    }

    override fun initView() {
        mBinding?.apply {
            fragment = this@MessageFragment       // 通过设置该属性来使用DataBinding 实现点击事件绑定
            // With three titles the limit is 3, so every page stays alive when the tab changes.
            viewPager.offscreenPageLimit = mTitles.size
            viewPager.adapter = EmptyVpAdapter(childFragmentManager, mTitles.size)
            tabLayout.setViewPager(viewPager, mTitles)
            viewPager2.offscreenPageLimit = mTitles.size
            viewPager2.adapter = MessageVpAdapter(this@MessageFragment)
            // Swiping is off, so pages change only through the tab listener below, which keeps the
            // tabs and pages in step.
            viewPager2.isUserInputEnabled = false
            tabLayout.updateTabSelection(0)
            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    viewPager2.currentItem = position
                }

                override fun onTabReselect(position: Int) {

                }
            })
            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The "more" button is shown only on page 0.
                    tvClean.isVisible = position == 0
                }
            })
        }
    }

    override fun initData() {
        mBinding?.apply {
            LiveEventBus.get("mineToFriend", Int::class.java).observe(this@MessageFragment) {
                // The posted Int is used directly as the tab index; setting currentTab calls
                // onTabSelect, which moves the ViewPager2.
                tabLayout.currentTab = it
            }
        }
    }

    override fun initViewModel() {
        mBinding?.apply {
            mCommonViewModel.requestGetBannerList(2)
            // The type 3 request runs after 2000 ms, unless the fragment has been detached by
            // then.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isDetached) {
                    // 延迟请求类型3的banner，结果保存为聊天详情页使用的banner数据
                    mCommonViewModel.requestGetBannerList(3)
                }
            }, 2000)
            // Both requests report here, and request tells them apart: 3 goes to Constants and any
            // other value drives the banner.
            mCommonViewModel.bannerListData.observe(this@MessageFragment) {
                if ((it.request as Int) == 3) {
                    val list: List<*> =
                        (it.result.result as List<*>?) ?: ArrayList<BannerBean>()
                    // An empty or null type 3 result leaves the previously stored JSON as it was.
                    if (list.size > 0) {
                        val s1 = Gson().toJson(list)
                        LgU.d("bannerListData", s1)
                        Constants.bannerChatDetailJson = s1
                    }
                } else {
                    if (it.result.dataState == DataState.STATE_SUCCESS && it.result != null) {
                        val requestBean = it.result

                        //设置banner轮播图
                        val bannerAdapter = BannerImageAdapter(mContext)
                        // A new adapter and indicator are attached on every successful result.
                        banner.setAdapter(bannerAdapter).setIndicator(CircleIndicator(mContext))
                        banner.setBannerRound2(28f)
                        bannerAdapter.updateData(requestBean.result as MutableList<BannerBean>?)

                        // The banner is shown only when the list has items; a list of 0 items, or
                        // a null one, hides it.
                        banner.isVisible = ((requestBean.result as List<*>?)?.size ?: 0) > 0

                        LgU.d("xxlfc", requestBean.result.toString() + "banner 是否下是？")

                    } else {
                        LgU.d("xxlfc", "banner 隐藏")
                        banner.isVisible = false
                    }
                }
            }
        }
    }


    /**
     * 展示“更多”的菜单
     */
    private fun showMorePopupWindow(view: View) {
        // 传入的view，是view的左上角，要知道具体是view的那个位置，需要加上view的宽高
        val location = IntArray(2)
        // The anchor's screen position feeds the menu's top margin further down.
        view.getLocationOnScreen(location)

        if (!this::popupWindow.isInitialized) {
            val menuView = LayoutInflater.from(mContext)
                .inflate(R.layout.popupwindow_message_more, null, false) as LinearLayout
            val tvUnread = menuView.findViewById<TextView>(R.id.tvUnread)
            tvUnread.onSingleClick {
                it.run {
                    // Unread posts 2 and List posts 1 on "cleanMessage"; other screens act on the
                    // value.
                    LiveEventBus.get("cleanMessage", Int::class.java).post(2)
                    popupWindow.dismiss()
                }
            }
            val tvList = menuView.findViewById<TextView>(R.id.tvList)
            tvList.onSingleClick {
                it.run {
                    LiveEventBus.get("cleanMessage", Int::class.java).post(1)
                    popupWindow.dismiss()
                }
            }
            // The menu root fills the screen, so a tap outside the menu items dismisses it.
            menuView.onSingleClick {
                it.run {
                    popupWindow.dismiss()
                }
            }

            // 将动态属性添加到该view，目的你是将菜单设置到“更多”图标的下方
            val menuViewItem = menuView.findViewById<LinearLayout>(R.id.llMenu)
            val svLp = menuViewItem.layoutParams as LinearLayout.LayoutParams
            // For example, an anchor at y=80 with a height of 48 gives a top margin of 128,
            // placing the menu just under the button.
            svLp.topMargin = location[1] + view.measuredHeight
            menuViewItem.layoutParams = svLp

            // Full-screen and focusable, so it takes all touches while it is open.
            popupWindow = PopupWindow(
                menuView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
            ).apply {
                // Without clipping, the window can cover the status bar, so screen coordinates
                // match the margin.
                isClippingEnabled = false
                setBackgroundDrawable(BitmapDrawable())
            }

        }

        popupWindow.apply {
            // The content fills the window, so its visible position comes from the margin and not
            // from the gravity.
            showAtLocation(view, Gravity.BOTTOM, 0, 0)
            update()
        }
    }

    override fun onResume() {
        super.onResume()

        // The dialog appears only when TimeUtils allows it and notifications are off; its callback
        // opens the settings.
        if (TimeUtils.isTodayFirstNotice()) {
            val compat: NotificationManagerCompat = NotificationManagerCompat.from(mContext)
            val isOpenNotice: Boolean = compat.areNotificationsEnabled()
            if (!isOpenNotice) {
                OpenNoticeDialog(mContext) {
                    openNotification(mContext)
                }.show()
            }
        }


    }

    /**
     * Picks the settings intent by API level, most specific first.
     */
    fun openNotification(context: Context) {
        try {
            val packageName = context.packageName
            val uid = context.applicationInfo.uid
            val intent = Intent()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0及以上
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid)
                // NEW_TASK lets the intent start from a context that is not an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            ) { //5.0-7.x
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                // Before 8.0, the package and uid go in these string extras.
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", uid)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            } else { //5.0以下只能跳到当前应用的详情页面。
                // Below 5.0 the app details page opens, identified by a package: URI.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }
}
