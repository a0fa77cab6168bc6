/*
 * Shows the signed-in user's data analysis screen: a toolbar, a fixed tips text with a link to the
 * greeting template screen, and text fields filled from a GetUserDataAnalysisBean. Data is
 * requested in initData through CommonViewModel. A bean can arrive either through the callback
 * passed there or through getUserAnalyzeInfoStateListResultData, which is observed in
 * initViewModel. The LiveData path also saves the bean as JSON in SpUtils before showing it. Both
 * paths end in showAnalyzeInfo, which turns null fields into empty text.
 */
package com.zentalio.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.GetUserDataAnalysisBean
import com.zentalio.common.callback.OnRequestAnalyzeInfoLimitCallBack
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityUseranalyzeinfoBinding
import me.gujun.android.span.span
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/UserAnalyzeInfoActivity")
class UserAnalyzeInfoActivity : BaseActivity<ActivityUseranalyzeinfoBinding>() {

    private val mViewModel: CommonViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_useranalyzeinfo
    }

    private var currentRemove = -1

    @SuppressLint("SetTextI18n")
    override fun init() {
        initImmersionBar()
        // ImmersionBar styles the status bar, and titleBar(clToolbar) keeps the toolbar container
        // clear of it. None of this takes effect until init() runs at the end of the chain.
        ImmersionBar.with(this).apply {
            mBinding?.let {
                // toolbarLayout is reached with a safe call, so if the binding has no
                // toolbarLayout, no toolbar setup happens at all.
                it.toolbarLayout?.apply {
                    titleBar(clToolbar)
                    toolbar.apply {
                        setNavigationIcon(R.drawable.ic_arrow_black)
                        setNavigationOnClickListener { finish() }
                    }
                    toolbarLine.visibility = View.GONE
                    tvTitle.text = getString(R.string.mine_settings_user_analyze)
                }
            }
        }.init()
    }


    override fun initData() {
        super.initData()
        // A bean delivered through this callback is rendered straight away but is not written to
        // SpUtils; only results that come through the observed LiveData are cached.
        mViewModel.GetUserDataAnalysis(callBack = object : OnRequestAnalyzeInfoLimitCallBack {
            override fun onAchieve(objInfo: GetUserDataAnalysisBean) {
                objInfo?.let {
                    showAnalyzeInfo(mBinding!!, it)
                } ?: run {
                    mViewModel.GetUserDataAnalysis()
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mBinding?.apply {
            activity = this@UserAnalyzeInfoActivity

            // Builds the tips as three spans in one TextView: grey text, then a blue clickable
            // phrase that opens the /mine/AccostTemplateActivity route, then more grey text.
            tvTipsAnalyze.text = span {
                span("1、保持充足的在线时长\n2、主动打招呼很重要，请") {
                    setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
                }

                span("设置搭讪模板") {
                    setTextColor(ContextCompat.getColor(mContext, R.color.color_66A0FF))
                    setOnClick {
                        ARouter.getInstance().build("/mine/AccostTemplateActivity")
                            .navigation()
                    }
                }


                span("\n3、第一时间回复对方的消息\n4、第一时间接通对方拨打的视频通话\n5、数据每10分钟更新1次") {
                    setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
                }


            }
            // Without LinkMovementMethod, the TextView would not pass taps to the clickable span,
            // so the template link would do nothing.
            tvTipsAnalyze.movementMethod = LinkMovementMethod.getInstance()

        }
    }

    override fun initListener() {
    }


    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.loadingLiveData.also { loadingLiveData ->
                loadingLiveData.observe(this@UserAnalyzeInfoActivity, Observer {
                    // When needLoading is false, the indicator is always hidden, whatever loading
                    // says; loading decides only when needLoading is true.
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                })
                mViewModel.getUserAnalyzeInfoStateListResultData.observe(this@UserAnalyzeInfoActivity,
                    Observer { resp ->
                        if (resp.dataState == DataState.STATE_SUCCESS) {
                            // The result is cast to a nullable bean, so a success with a null
                            // result stores nothing and shows nothing.
                            val userAnalyze = resp.result as GetUserDataAnalysisBean?
                            userAnalyze?.let {
                                // The JSON copy is written before rendering, so the stored value
                                // matches what the screen shows.
                                SpUtils.put(
                                    "local_analyze_data",
                                    Gson().toJson(it)
                                )
                                showAnalyzeInfo(mBinding!!, it)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Each text field gets the bean value or an empty string. The unit suffixes are appended
     * either way: a dayFirstReplyRate of 35 shows "35%", while a null one shows just "%".
     * Likewise, a null manualSayHi shows only its suffix character. onlineTime and status are
     * shown exactly as given.
     */
    @SuppressLint("SetTextI18n")
    private fun showAnalyzeInfo(
        activityUseranalyzeinfoBinding: ActivityUseranalyzeinfoBinding,
        getUserDataAnalysisBean: GetUserDataAnalysisBean
    ) {
        activityUseranalyzeinfoBinding.tvManualSayHiRemark.text =
            getUserDataAnalysisBean.manualSayHiRemark ?: ""
        activityUseranalyzeinfoBinding.tvManualSayHi.text =
            "${getUserDataAnalysisBean.manualSayHi ?: ""}人"
        activityUseranalyzeinfoBinding.tvDayFirstReplyRateRemark.text =
            getUserDataAnalysisBean.dayFirstReplyRateRemark ?: ""
        activityUseranalyzeinfoBinding.tvDayFirstReplyRate.text =
            "${getUserDataAnalysisBean.dayFirstReplyRate ?: ""}%"
        activityUseranalyzeinfoBinding.tvTodayCallRate.text =
            "${getUserDataAnalysisBean.todayCallRate ?: ""}%"
        activityUseranalyzeinfoBinding.tvTodayCallRateRemark.text =
            getUserDataAnalysisBean.todayCallRateRemark ?: ""
        activityUseranalyzeinfoBinding.tvOnlineTime.text = getUserDataAnalysisBean.onlineTime ?: ""
        activityUseranalyzeinfoBinding.tvOnlineTimeRemark.text =
            getUserDataAnalysisBean.onlineTimeRemark ?: ""
        activityUseranalyzeinfoBinding.tvValueAnalyze.text = getUserDataAnalysisBean.status ?: ""
    }
}
