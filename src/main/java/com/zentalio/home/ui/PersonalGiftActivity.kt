/*
 * Shows a user's gift wall: a toolbar, a lit-count line and a gift list. initData reads the userId
 * extra and requests that user's gift list. initViewModel observes the loading state and the list
 * result; on success it fills the adapter and the count text. The HomeViewModel is injected by
 * Koin, and the adapter is created lazily the first time it is used.
 */
package com.zentalio.home.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.home.R
import com.zentalio.home.databinding.ActivityPersonalGiftBinding
import com.zentalio.home.ui.adapter.PeopleGiftListAdapter
import com.zentalio.home.viewModel.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * detailed description：个人礼物墙
 */
@SuppressLint("SetTextI18n")
@Route(path = "/home/PersonalGiftActivity")
class PersonalGiftActivity : BaseActivity<ActivityPersonalGiftBinding>() {

    private val mAdapter: PeopleGiftListAdapter by lazy { PeopleGiftListAdapter(null) }
    private val mViewModel by viewModel<HomeViewModel>()       //ViewModel 注入
    /**
     * The id whose gifts are requested. It is set only in initData.
     */
    private var userId: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_personal_gift

    override fun init() {
        initImmersionBar()
        // Styles the binding's toolbar: hides its divider, makes it the immersion title bar and
        // uses a back icon that finishes the activity. The init() call at the end applies this
        // configuration.
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.apply {
                toolbarLine.visibility = View.GONE
                titleBar(clToolbar)
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { finish() }
                }
                tvTitle.text = "礼物墙"
            }
        }.init()
    }

    override fun initView() {
        mBinding?.apply {
            // 绑定控制器
            setActivity(this@PersonalGiftActivity)
            // The adapter starts empty. Rows appear only after a successful list result calls
            // setList.
            recyclerView.adapter = mAdapter
        }
    }

    override fun initData() {
        mBinding?.apply {
            // A missing intent, missing extras or missing key all give 0, and the request is still
            // sent with that 0.
            userId = intent?.extras?.getInt("userId", 0) ?: 0
            // 发起获取礼物列表请求
            mViewModel.requestGetMyGiveGiftList(userId)
        }
    }

    override fun initViewModel() {
        mBinding?.apply {
            with(mViewModel) {
                // 加载状态监听
                loadingLiveData.observe(this@PersonalGiftActivity) {
                    // The loading indicator follows the loading flag only when needLoading is
                    // true. A false or null needLoading always hides it.
                    if (it.needLoading == true) showLoading(it.loading)
                    else showLoading(false)
                }

                // 我的礼物列表请求结果监听
                myGiveGiftListData.observe(this@PersonalGiftActivity) {
                    // Non-success states and null results are skipped, so the previous count and
                    // list stay on screen.
                    if (it.dataState == DataState.STATE_SUCCESS) it.result?.apply {
                        // Shows haveCount over the total entry count. For example, haveCount 3
                        // with 10 entries shows 3/10 after the label.
                        tvNumber.text =
                            "已点亮${haveCount}/${myGiveGiftResp.size}"
                        mAdapter.setList(myGiveGiftResp)
                    }
                }
            }
        }
    }
}
