/*
 * Runs the points screen: a white toolbar with a help link, a two-tab pager for withdrawing points
 * and exchanging them for coins, the points balance and today's remaining withdrawal count.
 * initData sends requests through CommonViewModel and subscribes to event-bus messages, while
 * initViewModel observes the matching LiveData and writes the results into the binding. A
 * withdrawal-ratio dialog is requested only while a counter kept in SpUtils is below 3, and each
 * successful ratio result raises that counter. Audio/video call events pass through a permission
 * check before being re-posted.
 */
package com.zentalio.mine.ui.integral

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVCallBean
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.ShowWithDrawCPDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityMyIntegralBinding
import com.zentalio.mine.ui.adapter.viewpager.MyIntegralVpAdapter
import com.tbruyelle.rxpermissions3.RxPermissions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 **@openActivity : 我的积分
 *
 **/
@Route(path = "/mine/MyIntegralActivity")
class MyIntegralActivity : BaseActivity<ActivityMyIntegralBinding>() {

    /**
     * One shared instance: initData and the event-bus handlers trigger its requests, and
     * initViewModel observes its results.
     */
    private val mViewModel: CommonViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activity_my_integral

    override fun init() {
        initImmersionBar()
        // Configured through titleBar below but applied only by init() at the end, so any further
        // bar setup must go before that call.
        val immersionBar = ImmersionBar.with(this)
        mBinding?.toolbarLayout?.run {

            toolbarLine.visibility = View.GONE

            // Pads clToolbar so the toolbar content sits below the status bar.
            immersionBar.titleBar(clToolbar)

            toolbar.run {

                setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                setNavigationIcon(R.drawable.ic_arrow_black)
                setNavigationOnClickListener { finish() }
            }

            tvTitle.text = "我的积分"

            tvSure.run {
                visibility = View.VISIBLE
                text = getString(R.string.mine_my_wallet_title_right)
                onSingleClick {
                    ARouter.getInstance().build("/mine/HelpCenterActivity").navigation()
                }
            }
        }
        immersionBar.init()
    }

    override fun initView() {
        mBinding?.run {
            // Exposes this activity to the layout binding as its activity variable.
            activity = this@MyIntegralActivity
            viewPager2.adapter = MyIntegralVpAdapter(this@MyIntegralActivity)
            // Positions 0 and 1 are the only ones titled, so they must match the page order of
            // MyIntegralVpAdapter; any extra page would get a blank tab.
            TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
                when (position) {
                    0 -> tab.text = "积分提现"
                    1 -> tab.text = "兑换金币"
                }

                // tooltipText exists only from API 26, hence the version guard.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Set empty tooltip text.
                    tab.view.tooltipText = null
                }
            }.attach()
            // Swiping is disabled, so pages change only by tapping a tab.
            viewPager2.isUserInputEnabled = false
        }
    }

    override fun initData() {
        mBinding?.run {

            // After a withdrawal the balance and the daily count are both re-requested, and the
            // observers in initViewModel refresh the views.
            LiveEventBus.get<Any?>("withdrawalSuccess").observe(this@MyIntegralActivity) {
                mViewModel.requestGetMyInfo()
                mViewModel.GetCashCount()
            }

            LiveEventBus.get("avCall2ChatAct", AVCallBean::class.java).observe(this@MyIntegralActivity) { data ->
                //判断有无权限，未触发权限
                RxPermissions(this@MyIntegralActivity).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                ).subscribe {
                    // The request emits true only when all four permissions are granted; only then
                    // is the call data re-posted under avCallFromAct.
                    if (it) {
                        LiveEventBus.get("avCallFromAct", AVCallBean::class.java).post(data)
                    } else {
                        OpenPermissionDialog(mContext, "音视频通话需要读取储存卡、相机、录音权限") {
                            // Only callback value 2 opens the app settings; any other value just
                            // closes the dialog.
                            if (it == 2) {
                                AppUtil.toSettings(mContext)
                            }
                        }.show()
                    }
                }
            }

            mViewModel.requestGetMyInfo()

            mViewModel.GetCashCount()

            // Once the stored counter reaches 3, the ratio is no longer requested and the dialog
            // stops appearing.
            if (SpUtils.getInt("showWithdrawRate_Times") < 3) {
                mViewModel.requestGetCashRatio()
            }
        }
    }

    override fun initViewModel() {
        mBinding?.run {
            //ViewModel订阅
            mViewModel.loadingLiveData.observe(this@MyIntegralActivity, Observer {
                // The spinner is shown only when the state asks for loading; otherwise it is
                // hidden.
                if (it.needLoading) showLoading(it.loading)
                else showLoading(false)
            })

            mViewModel.myInfoData.observe(this@MyIntegralActivity) { data ->
                if (data.dataState == DataState.STATE_SUCCESS) {
                    data.result?.run {
                        // A result with userId 0 or less is not cached under myInfo, but its
                        // balance is still shown.
                        if (userId > 0) {
                            SpUtils.put("myInfo", Gson().toJson(this))
                        }
                        // 赋值显示
                        tvMyBalance.text = marksBalance.toString().showMoney()
                    }
                }
            }

            mViewModel.getCashRatioData.observe(this@MyIntegralActivity) { data ->
                if (data.dataState == DataState.STATE_SUCCESS) {
                    data.result?.run {
                        var showCount = SpUtils.getInt("showWithdrawRate_Times")
                        // Values below 3 go up by one (0 becomes 1, 2 becomes 3); any other value
                        // is stored as 4.
                        showCount = if (showCount < 3) showCount + 1 else 4
                        SpUtils.put("showWithdrawRate_Times", showCount)

                        //处理展示弹窗
                        ShowWithDrawCPDialog(this@MyIntegralActivity) {

                        }.setContent(this).show()
                    }
                }
            }

            mViewModel.getCashCountResultData.observe(this@MyIntegralActivity) { data ->
                if (data.dataState == DataState.STATE_SUCCESS) {
                    data.result?.run {
                        // "(今日可提现" is six characters, so the span from 6 to 7 colours only the
                        // first character of the count; for a count of 5, the 5 turns red.
                        val spannableString = SpannableString("(今日可提现${this.data}次)")
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.RED),
                            6,
                            7,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tvCashcountMi.text = spannableString
                    }
                }
            }
        }
    }

    /**
     * Dispatches by comparing the view with the binding's tvDetails; taps on any other view are
     * ignored.
     */
    override fun click(view: View) {
        mBinding?.run {
            when (view) {
                tvDetails -> {
                    ARouter.getInstance().build("/mine/MyIntegralBillsRecordActivity").navigation()
                }
            }
        }
    }
}
