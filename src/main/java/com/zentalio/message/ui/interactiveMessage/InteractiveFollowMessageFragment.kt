/*
 * Shows a paged, pull-to-refresh list of entries fetched through CommonViewModel and opens a
 * user's details screen when a row is tapped. lazyInit starts an automatic refresh. The refresh
 * and load-more listeners set pageIndex and call requestGetFansClubList. Results come back through
 * getFansClubListData, and the observer uses the layout's refreshing state to decide whether the
 * page replaces the list or is appended to it.
 */
package com.zentalio.message.ui.interactiveMessage

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.message.R
import com.zentalio.message.databinding.FragmentInteractiveFollowMessageBinding
import com.zentalio.message.ui.adapter.InteractiveFollowMessageAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class InteractiveFollowMessageFragment :
    BaseFragment<FragmentInteractiveFollowMessageBinding>() {

    private val mViewModel by viewModel<CommonViewModel>()

    private val mAdapter by lazy {
        InteractiveFollowMessageAdapter(null)
    }

    /**
     * Holds the position of the last tapped row, and stays -1 until a row is tapped.
     */
    private var currentPosition = -1

    override fun getLayoutId() = R.layout.fragment_interactive_follow_message

    override fun initView() {
        val mBinding = mBinding ?: return

        mBinding.fragment = this
        mBinding.recyclerView.adapter = mAdapter
        // Registering clItem as a child click id is what lets the listener below fire for taps on
        // that view.
        mAdapter.addChildClickViewIds(R.id.clItem)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            view.determineTriggerSingleClick {
                val data = mAdapter.getItem(position)
                currentPosition = position
                when (view.id) {
                    R.id.clItem -> {
                        // Passes the tapped row's userId under the key "userId" to the details
                        // route.
                        ARouter.getInstance()
                            .build("/home/PersonalDetailsActivity")
                            .withInt(
                                "userId",
                                data.userId
                            )
                            .navigation()
                    }

                }

            }
        }
    }

    override fun initListener() {
        mBinding?.smartRefreshLayout?.setOnRefreshListener {
            // A refresh restarts at page 1, so its result replaces the list. Each load-more asks
            // for the next page, so after two load-mores page 3 is requested.
            pageIndex = 1
            getFansClubList()
        }
        mBinding?.smartRefreshLayout?.setOnLoadMoreListener {
            pageIndex += 1
            getFansClubList()
        }
    }

    override fun lazyInit() {
        // autoRefresh fires the refresh listener, so the first load takes the same page-1 path as
        // a manual pull.
        mBinding?.smartRefreshLayout?.autoRefresh()
    }

    private fun getFansClubList() {
        mViewModel.requestGetFansClubList(
            1, pageIndex
        )
    }

    override fun initViewModel() {
        mBinding?.let { mBinding ->
            with(mViewModel) {
                loadingLiveData.observe(this@InteractiveFollowMessageFragment) { loading ->
                    if (loading.needLoading) {
                        showLoading(loading.loading)
                    } else {
                        showLoading(false)
                    }
                }
                getFansClubListData.observe(this@InteractiveFollowMessageFragment) { fansClubList ->
                    if (fansClubList.dataState == DataState.STATE_SUCCESS) {
                        // If the layout is refreshing, setList replaces all rows. Otherwise the
                        // response counts as load-more: an empty or null page ends paging, and a
                        // non-empty page is appended.
                        if (mBinding.smartRefreshLayout.isRefreshing) {
                            mAdapter.setList(fansClubList.result?.fans)
                            mBinding.smartRefreshLayout.finishRefresh()
                        } else {
                            if (fansClubList.result?.fans.isNullOrEmpty()) {
                                mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mAdapter.addData(fansClubList.result?.fans!!)
                                mBinding.smartRefreshLayout.finishLoadMore()
                            }
                        }
                    } else {
                        // On a failed response, a refresh is simply stopped, while a failed
                        // load-more is finished as having no more data.
                        if (mBinding.smartRefreshLayout.isRefreshing) {
                            mBinding.smartRefreshLayout.finishRefresh()
                        } else {
                            mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // This runs after both success and failure. For example, a refresh that
                    // returns null fans calls setList(null), leaves zero rows and shows
                    // empty_view.
                    if (mAdapter.data.size <= 0) {
                        mAdapter.setEmptyView(R.layout.empty_view)
                    }
                }
            }
        }
    }

    override fun init() {
    }

}
