/*
 * Shows a paged list of message notifications with pull-to-refresh and load-more, and opens a
 * detail screen when a row is tapped. Both scroll gestures call requestGetMyMsg on
 * MessageViewModel with pageIndex. The myMsgData observer then either replaces the rows or appends
 * them, depending on whether the layout was refreshing. Tapping an unread item also calls
 * requestReadMess. currentPosition carries the tapped row to the readMessData observer, which
 * marks that row as read.
 */
package com.zentalio.message.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.message.R
import com.zentalio.message.databinding.ActivityMessageBinding
import com.zentalio.message.ui.adapter.MessageAdapter
import com.zentalio.message.viewModel.MessageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/message/MessageActivity")
class MessageActivity : BaseActivity<ActivityMessageBinding>() {


    private val mViewModel by viewModel<MessageViewModel>()
    private val mAdapter: MessageAdapter by lazy {
        MessageAdapter(null)
    }
    /**
     * Index of the last tapped row. It stays -1 until the first tap and is read back by the
     * readMessData observer, so it is set before requestReadMess is sent.
     */
    private var currentPosition = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_message
    }

    override fun init() {
        initImmersionBar()//状态栏沉浸
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.let {
                titleBar(it.clToolbar)
                it.toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { finish() }
                }
                it.tvTitle.text = "消息通知"
            }
        }.init()
    }

    override fun initView() {
        mBinding?.run {
            activity = this@MessageActivity
            recyclerView.adapter = mAdapter
            // Only clItem is registered, so the child-click listener below fires just for taps on
            // that view.
            mAdapter.addChildClickViewIds(R.id.clItem)
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                view.determineTriggerSingleClick {
                    currentPosition = position
                    val item = mAdapter.getItem(position)
                    when (view.id) {
                        R.id.clItem -> {
                            // Only items with isRead 0 send the read request; items already read
                            // go straight to the detail screen.
                            if (item.isRead == 0) {
                                mViewModel.requestReadMess(item.id, 2)
                            }
                            // Navigation happens whether or not the read request succeeds. The
                            // content travels under the key result, which MessageDetailsActivity
                            // reads back.
                            ARouter.getInstance().build("/message/MessageDetailsActivity")
                                .withString("result", item.content).navigation()
                        }
                    }
                }
            }

        }

    }

    override fun initListener() {
        mBinding?.run {
            smartRefreshLayout.run {
                // Starting in the refreshing state means the first successful response is handled
                // by the refresh branch and replaces the list.
                autoRefresh()
                setOnRefreshListener {
                    // A refresh always restarts at page 1, while load-more bumps pageIndex before
                    // requesting, for example 1 to 2 to 3.
                    pageIndex = 1
                    getMyMsgList()
                }
                setOnLoadMoreListener {
                    pageIndex++
                    getMyMsgList()
                }
            }
        }
    }

    /**
     * 获取消息列表
     */
    private fun getMyMsgList() {
        mViewModel.requestGetMyMsg(pageIndex)
    }

    override fun initViewModel() {
        mBinding?.run {
            mViewModel.run {
                loadingLiveData.observe(this@MessageActivity) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }
                /*获取消息列表*/
                myMsgData.observe(this@MessageActivity, { resp ->
                    if (resp.dataState === DataState.STATE_SUCCESS) {
                        // isRefreshing decides between replacing and appending. A pull-down
                        // response swaps the whole list, and any other success is treated as a
                        // load-more page.
                        if (smartRefreshLayout.isRefreshing) {
                            mAdapter.setList(resp.result?.list)
                            smartRefreshLayout.finishRefresh()

                        } else {
                            // An empty page while loading more, for example page 3 returning no
                            // rows, ends paging with no-more-data instead of appending.
                            if (!resp.result?.list.isNullOrEmpty()) {
                                mAdapter.addData(resp.result?.list!!)
                                smartRefreshLayout.finishLoadMore()
                            } else {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    } else {
                        // On failure a refresh just stops, while a failed load-more disables
                        // further loading; pageIndex keeps its incremented value.
                        if (smartRefreshLayout.isRefreshing) {
                            smartRefreshLayout.finishRefresh()
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // This is checked after every response, so an empty first page or a failed
                    // first refresh shows the empty layout.
                    if (mAdapter.data.size <= 0) {
                        mAdapter.setEmptyView(R.layout.empty_view)
                    }
                })
                /*阅读消息*/
                readMessData.observe(this@MessageActivity) {
                    if (it.dataState === DataState.STATE_SUCCESS) {
                        // Updates the local item instead of reloading, and the read payload lets
                        // the adapter rebind only that row.
                        mAdapter.getItem(currentPosition).isRead = 1
                        mAdapter.notifyItemChanged(currentPosition, "read")
                    }
                }
            }
        }


    }
}
