/*
 * Builds the dynamic feed screen: a toolbar with an SVGA animation on the publish button, a tab
 * strip, two pagers and a banner. The tab layout is bound to one pager, and its select listener
 * moves viewPager2, which holds the real pages. The banner is requested in lazyInit, and
 * initViewModel observes the result to fill or hide it. A "mineToMyDynamic" bus event jumps to the
 * third tab. Tapping publish requests storage permissions, then opens the publish route or offers
 * the app settings.
 */
package com.zentalio.dynamic.ui

import android.Manifest
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.network.DataState
import com.zentalio.common.ui.adapter.BannerImageAdapter
import com.zentalio.common.ui.adapter.EmptyVpAdapter
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.zentalio.common.widget.tablayout.listener.OnTabSelectListener
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.FragmentDynamicBinding
import com.zentalio.dynamic.ui.adapter.viewpager.DynamicVpAdapter
import com.tbruyelle.rxpermissions3.RxPermissions
import com.youth.banner.indicator.CircleIndicator
import org.koin.androidx.viewmodel.ext.android.viewModel

class DynamicFragment : BaseFragment<FragmentDynamicBinding>() {
    /**
     * The array size sets the page count and offscreen limit of both pagers. Index 2 is the tab
     * that the bus event selects.
     */
    private val mTitles = arrayOf("推荐", "关注", "我的") // 必须要与ViewPager2的position对应

    // 公用ViewModel
    private val mViewModel: CommonViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_dynamic
    }

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            val binding = mBinding
            if (binding != null) {
                titleBar(binding.toolbar)
                // Decoding runs asynchronously. The callback uses the captured binding, so it can
                // run after init has returned.
                SVGAParser(context).decodeFromAssets("dongtai.svga", object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        binding.svgaPublish.apply {
                            setVideoItem(videoItem)
                            stepToFrame(0, true)
                        }
                    }
                    // On a decode error the view is left without an animation.
                    override fun onError() {}
                })
            }
        }.init()
    }

    override fun initView() {
        mBinding?.apply {
            fragment = this@DynamicFragment
            viewPager.apply {
                offscreenPageLimit = mTitles.size// 预加载
                // This adapter gives the tab layout a pager with the same page count for
                // setViewPager. The visible content lives in viewPager2.
                adapter = EmptyVpAdapter(childFragmentManager, mTitles.size)
            }
            tabLayout.setViewPager(viewPager, mTitles)
            // ViewPager2初始化
            viewPager2.apply {
                offscreenPageLimit = mTitles.size // 预加载
                adapter = DynamicVpAdapter(this@DynamicFragment)
            }
            // With swiping disabled, the page only changes through the tab listener below.
            viewPager2.isUserInputEnabled = false // 禁止滑动
            // Keeps the tab highlight in step with viewPager2, which starts on page 0.
            tabLayout.updateTabSelection(0) // 默认选中第一项
            // TAB监听，切换ViewPager2页面
            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // The tab position is used directly as the page index, so the titles must stay
                    // in page order.
                    viewPager2.currentItem = position
                }
                override fun onTabReselect(position: Int) {
                }
            })

        }
    }

    override fun initData() {
        if (mBinding == null) return
        mBinding!!.apply {
            // 监听我的跳转
            LiveEventBus.get<Any>("mineToMyDynamic")
                .observe(this@DynamicFragment) {
                    // The tab moves at 100 ms and the page at 150 ms, so the tab highlight updates
                    // before the page switch.
                    tabLayout.postDelayed({ tabLayout.currentTab = 2 }, 100)
                    viewPager2.postDelayed({ viewPager2.currentItem = 2 }, 150)
                }
        }
    }

    override fun lazyInit() {
        mViewModel.requestGetBannerList(1)
    }

    override fun initViewModel() {
        if (mBinding == null) return
        mBinding!!.apply {
            // When needLoading is false, the loading indicator is always hidden, whatever the
            // loading flag says.
            mViewModel.loadingLiveData.observe(this@DynamicFragment) { baseUiModel ->
                if (baseUiModel.needLoading) {
                    showLoading(baseUiModel.loading)
                } else {
                    showLoading(false)
                }
            }
            mViewModel.bannerListData.observe(this@DynamicFragment) {
                if (it.result.dataState == DataState.STATE_SUCCESS) {
                    // 设置bannner底部指示器
                    if (it.result != null) {
                        // A new adapter and indicator are attached on each successful emission.
                        val imageAdapter = BannerImageAdapter(mContext)
                        banner.setAdapter(imageAdapter)
                            .setIndicator(CircleIndicator(mContext))
                        imageAdapter.updateData(it.result.result?.toMutableList())
                        // A null or empty list gives size 0, so the banner is hidden. For example,
                        // 3 items shows it.
                        banner.visibility = if ((it.result.result?.size ?: 0) > 0) View.VISIBLE else View.GONE
                    }
                } else {
                    // Any state other than success hides the banner.
                    banner.visibility = View.GONE
                }
            }
        }
    }

    override fun click(view: View) {
        when (view) {
            mBinding?.llPublish -> {
                // 发布
                val checkPermissionArray = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                var permissDialog: PermissInfoAlertDialog? = null
                // The explanation dialog stays up while the system request is pending. The
                // subscriber dismisses it for either outcome.
                permissDialog = PermissionUtils.checkPermissionWithDialog(mContext, checkPermissionArray, "读写权限:用于读写设备的照片及文件； ")
                RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        permissDialog?.dismiss()
                        if (granted) {
                            ARouter.getInstance().build("/dynamic/PublishDynamicMenuActivity").navigation()
                        } else {
                            OpenPermissionDialog(mContext, "发布动态需要读取储存卡、 相机权限") { action ->
                                if (action == 2) {
                                    AppUtil.toSettings(mContext)
                                }
                            }.show()
                        }
                    }
            }
        }
    }
}
