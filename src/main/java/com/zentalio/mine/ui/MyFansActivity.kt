/*
 * Shows a paged, pull-to-refresh list of the user's fans, where tapping a row opens that user's
 * profile and tapping its button toggles following. The refresh layout sends page requests to the
 * shared view model using pageIndex. The list observer decides whether to replace or append by
 * checking if the layout is refreshing. A follow tap records its row position first, because the
 * follow-result observer later flips the mutual flag of the row at that position.
 */
package com.zentalio.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityMyFansBinding
import com.zentalio.mine.ui.adapter.MyFansAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的粉丝
 */
@Route(path = "/mine/MyFansActivity")
class MyFansActivity : BaseActivity<ActivityMyFansBinding>() {
    private val mAdapter: MyFansAdapter by lazy { MyFansAdapter(mutableListOf()) }
    private val mViewModel: CommonViewModel by viewModel()
    /**
     * Row whose follow button was last tapped, or -1 before any tap; a second tap before the first
     * result arrives moves it, so the first result is applied to the newer row.
     */
    private var currentPosition = -1

    override fun getLayoutId(): Int = R.layout.activity_my_fans

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.run {
                titleBar(clToolbar)
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener {
                        finish()
                    }
                }
                tvTitle.text = getString(R.string.mine_my_fans_title)
            }
        }.init()

    }

    override fun initView() {
        mBinding?.run {
            activity = this@MyFansActivity
            recyclerView.adapter = mAdapter
            mAdapter.addChildClickViewIds(R.id.clItem, R.id.tvFollow)
            // Only the two registered child ids reach this listener, and each tap passes through
            // the single-click guard before acting.
            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    val item = mAdapter.getItem(position)
                    currentPosition = position
                    when (view.id) {
                        R.id.clItem -> {
                            ARouter.getInstance().build("/home/PersonalDetailsActivity")
                                .withInt("userId", item.userId).navigation()
                        }

                        R.id.tvFollow -> {
                            // Sends 2 when the fan is already mutual and 1 otherwise, with the
                            // last two arguments fixed.
                            mViewModel.requestSetFollow(item.userId, if (item.isMutual == 1) 2 else 1, -10, 0)
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        mBinding?.run {
            smartRefreshLayout.run {
                autoRefresh()
                setOnRefreshListener {
                    // A refresh always restarts from page 1, while load-more raises the page by
                    // one before requesting it.
                    pageIndex = 1
                    getFansClubList()
                }
                setOnLoadMoreListener {
                    pageIndex += 1
                    getFansClubList()
                }
            }
        }
    }

    private fun getFansClubList() {
        // The first argument is fixed at 1; only the page number varies between calls.
        mViewModel.requestGetFansClubList(1, pageIndex)
    }

    override fun initViewModel() {
        mBinding?.run {
            mViewModel.run {
                loadingLiveData.observe(this@MyFansActivity) {
                    // The spinner follows the loading flag only when the state asks for loading;
                    // otherwise it is always hidden.
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }
                getFansClubListData.observe(this@MyFansActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // A refresh replaces all rows, for example with page 1's fans, while a
                        // load-more appends to the rows already shown.
                        if (smartRefreshLayout.isRefreshing) {
                            mAdapter.setList(it.result?.fans)
                            smartRefreshLayout.finishRefresh()
                        } else {
                            val fans = it.result?.fans
                            // A null or empty page on load-more ends paging instead of appending
                            // nothing.
                            if (fans.isNullOrEmpty()) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mAdapter.addData(fans)
                                smartRefreshLayout.finishLoadMore()
                            }
                        }
                    } else {
                        if (smartRefreshLayout.isRefreshing) {
                            smartRefreshLayout.finishRefresh()
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // Runs after success or failure alike, so the empty layout appears whenever no
                    // rows are held.
                    if (mAdapter.data.size <= 0) {
                        mAdapter.setEmptyView(R.layout.empty_view)
                    }
                }

                setFollowData.observe(this@MyFansActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // For example, if row 3 has isMutual 1, a success sets it to 0, and the
                        // "follow" payload lets the adapter rebind just that part of the row.
                        val item = mAdapter.getItem(currentPosition)
                        if (item.isMutual == 1) {
                            item.isMutual = 0
                        } else {
                            item.isMutual = 1
                        }
                        mAdapter.notifyItemChanged(currentPosition, "follow")
                    }
                }
            }
        }
    }
}
