/*
 * Shows a paged list of users who showed interest in the current user, each with a profile link
 * and a greeting button. SmartRefreshLayout callbacks set pageIndex and ask MineViewModel for that
 * page. The interestListData observer either replaces or appends adapter rows, depending on
 * whether a refresh is in progress. The observer also ends the refresh or load-more state and
 * shows an empty view when no rows remain.
 */
package com.zentalio.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityInterestedBinding
import com.zentalio.mine.ui.adapter.InterestedAdapter
import com.zentalio.mine.viewModel.MineViewModel
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/InterestedActivity")
class InterestedActivity : BaseActivity<ActivityInterestedBinding>(){

    /**
     * The adapter starts with an empty mutable list, so rows only come from setList and addData in
     * the interestListData observer.
     */
    private val mAdapter by lazy { InterestedAdapter(mutableListOf()) }
    private val mViewModel : MineViewModel by viewModel()
    private var userId = 0
    private var sex = 0
    private var nickName = ""
    private var greetingsCount = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_interested
    }

    override fun init() {
        initImmersionBar()
        // Inside apply, init() resolves to ImmersionBar's own init, which applies the titleBar
        // setting after the toolbar is configured.
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.let {
                titleBar(it.clToolbar)
                it.toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
                it.toolbar.setNavigationOnClickListener {
                    this@InterestedActivity.finish()
                }
                it.tvTitle.text = "对我感兴趣的"
            }
            init()
        }
    }

    override fun initView() {
        mBinding?.apply {
            activity = this@InterestedActivity
            recyclerView.adapter = mAdapter
            // Both ids must be registered here, or the child click listener below never receives
            // taps on those views.
            mAdapter.addChildClickViewIds(R.id.clItem, R.id.tvGreetings)
            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    // The position comes from the adapter callback, so item is the row that was
                    // actually tapped.
                    val item = mAdapter.getItem(position)
                    when (view.id) {
                        R.id.clItem -> {
                            ARouter.getInstance().build("/home/PersonalDetailsActivity")
                                .withInt("userId",item.userId)
                                .navigation()
                        }
                        R.id.tvGreetings -> {
                            // The chat screen gets the tapped user's nickname as its title and
                            // their numeric userId as a string id.
                            val chatInfo = ChatInfo()
                            // 1: one-to-one conversation
                            chatInfo.type = 1
                            chatInfo.chatName = item.nickName
                            chatInfo.id = item.userId.toString()
                            ARouter.getInstance().build("/message/ChatActivity")
                                .withSerializable("chatInfo", chatInfo)
                                .navigation()
                        }
                    }
                }

            }
        }
    }

    override fun initListener() {
        // The refresh callback sets pageIndex to 1 and load-more increments it before requesting,
        // so each request asks for the page after the last one sent.
        mBinding?.smartRefreshLayout?.apply {
            autoRefresh()
            setOnRefreshListener {
                pageIndex = 1
                getInterestList()
            }
            setOnLoadMoreListener {
                pageIndex++
                getInterestList()
            }
        }

    }

    private fun getInterestList() {
        mViewModel.requestGetInterest(pageIndex)
    }

    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.loadingLiveData.observe(this@InterestedActivity) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }
            mViewModel.interestListData.observe(this@InterestedActivity){
                // isRefreshing tells the two request kinds apart: a refresh replaces every row,
                // while a load-more appends rows.
                if (it.dataState==DataState.STATE_SUCCESS){
                    if (smartRefreshLayout.isRefreshing){
                        mAdapter.setList(it.result?.list)
                        smartRefreshLayout.finishRefresh()
                    }else{
                        val list = it.result?.list
                        // An empty or null page on load-more means the server has nothing further,
                        // so further load-more is disabled.
                        if (!list.isNullOrEmpty()){
                            mAdapter.addData(list)
                            smartRefreshLayout.finishLoadMore()
                        }else{
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }else{
                    // On failure, a refresh just stops its spinner, but a failed load-more also
                    // disables further loading.
                    if (smartRefreshLayout.isRefreshing){
                        smartRefreshLayout.finishRefresh()
                    }else{
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                // The check runs after every response, so a first page with zero items, or a
                // failed first refresh, leaves the empty layout showing.
                if (mAdapter.data.size<=0){
                    mAdapter.setEmptyView(R.layout.empty_view)
                }
            }
        }
    }
}
