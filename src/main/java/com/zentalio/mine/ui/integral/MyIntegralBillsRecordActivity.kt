/*
 * Shows the integral bill records screen as two tabs, one per entry in mTitles, with content pages
 * supplied by MyIntegralBillsRecordVpAdapter in a ViewPager2. The tab layout is bound to a
 * separate placeholder ViewPager and forwards tab selections to the ViewPager2, whose swiping is
 * turned off so the tabs alone drive it. While the activity is alive it also listens for
 * AVCallBean events on the bus. It asks for storage, camera and audio permissions, then either
 * re-posts the event under another key or shows a dialog that can open the app settings.
 */
package com.zentalio.mine.ui.integral

import android.Manifest

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVCallBean
import com.zentalio.common.ui.adapter.EmptyVpAdapter
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.tablayout.listener.OnTabSelectListener
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityMyIntegralBillsRecordBinding
import com.zentalio.mine.ui.adapter.MyIntegralBillsRecordAdapter
import com.zentalio.mine.ui.adapter.viewpager.MyIntegralBillsRecordVpAdapter
import com.tbruyelle.rxpermissions3.RxPermissions

@Route(path = "/mine/MyIntegralBillsRecordActivity")
class MyIntegralBillsRecordActivity : BaseActivity<ActivityMyIntegralBillsRecordBinding>() {
    /**
     * The number of titles (two) sets the page count of both pagers and their offscreen limits.
     */
    private val mTitles = arrayOf("收入明细", "支出明细")


    private val mAdapter: MyIntegralBillsRecordAdapter by lazy {
        MyIntegralBillsRecordAdapter(null)
    }

    override fun getLayoutId(): Int = R.layout.activity_my_integral_bills_record

    override fun init() {
        initImmersionBar()
        // titleBar(clToolbar) adds status-bar padding above the toolbar; the settings only take
        // effect at the trailing init() call.
        ImmersionBar.with(this).apply {
            mBinding?.apply {
                toolbarLayout?.apply {
                    titleBar(clToolbar)
                    tvTitle.text = "积分明细"
                    toolbar.apply {
                        setNavigationIcon(R.drawable.ic_arrow_black)
                        setNavigationOnClickListener {
                            this@MyIntegralBillsRecordActivity.finish()
                        }
                    }
                }
            }
        }.init()
    }

    override fun initView() {
        mBinding?.apply {
            activity = this@MyIntegralBillsRecordActivity
            // A limit equal to the title count keeps both pages alive, so switching tabs does not
            // recreate them.
            viewPager.offscreenPageLimit = mTitles.size
            // The tab layout needs a ViewPager with one page per title; this pager has empty
            // pages, and the visible content comes from viewPager2.
            viewPager.adapter = EmptyVpAdapter(supportFragmentManager, mTitles.size)
            tabLayout.setViewPager(viewPager, mTitles)
            viewPager2.offscreenPageLimit = mTitles.size
            viewPager2.adapter = MyIntegralBillsRecordVpAdapter(this@MyIntegralBillsRecordActivity)
            // With swiping disabled, viewPager2 only changes page through the tab listener below,
            // so the tab and the page cannot drift apart.
            viewPager2.isUserInputEnabled = false

            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Tab position maps directly to the page index: 0 shows the first page, 1 the
                    // second.
                    viewPager2.setCurrentItem(position)
                }

                override fun onTabReselect(position: Int) {
                }
            })

            // Marks the first tab as selected, matching viewPager2's starting page 0.
            tabLayout.updateTabSelection(0)
        }
    }

    override fun initData() {
        mBinding?.apply {
            // The observer is bound to this activity's lifecycle, so events are handled only while
            // the activity is active.
            LiveEventBus.get("avCall2ChatAct", AVCallBean::class.java)
                .observe(this@MyIntegralBillsRecordActivity) { bean ->
                    val rxPermissions = RxPermissions(this@MyIntegralBillsRecordActivity)
                    // RxPermissions emits a single boolean that is true only when all four
                    // permissions are granted.
                    rxPermissions.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                    )
                        .subscribe {
                            if (it) {
                                // The received bean is forwarded unchanged on the "avCallFromAct"
                                // key.
                                LiveEventBus.get("avCallFromAct", AVCallBean::class.java)
                                    .post(bean)
                            } else {
                                OpenPermissionDialog(
                                    mContext,
                                    "音视频通话需要读取储存卡、相机、录音权限"
                                ) {
                                    // Only callback value 2 leads to the system settings page for
                                    // this app.
                                    if (it == 2) {
                                        AppUtil.toSettings(mContext)
                                    }
                                }.show()
                            }
                        }
                }
        }
    }
}
