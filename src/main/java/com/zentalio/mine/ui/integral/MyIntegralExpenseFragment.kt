/*
 * Lists one side of the integral bill records, the category marked 2, which is loaded page by page
 * from MineViewModel and shown with pull-to-refresh. lazyInit starts an automatic refresh, and the
 * refresh listener resets pageIndex and sends the request. The marksBillData observer replaces the
 * list after a refresh and appends to it otherwise. It then shows an empty view when the adapter
 * holds no rows.
 */
package com.zentalio.mine.ui.integral

import com.zentalio.common.base.BaseFragment
import com.zentalio.common.network.DataState
import com.zentalio.mine.R
import com.zentalio.mine.databinding.FragmentMyIntegralIncomeBinding
import com.zentalio.mine.ui.adapter.MyIntegralBillsRecordAdapter
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyIntegralExpenseFragment : BaseFragment<FragmentMyIntegralIncomeBinding>() {
    private val mAdapter: MyIntegralBillsRecordAdapter by lazy {
        MyIntegralBillsRecordAdapter(null)
    }

    private val mViewModel: MineViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.fragment_my_integral_income

    override fun init() {

    }

    override fun initView() {
        mBinding?.apply {
            recyclerView.adapter = mAdapter
            // inOrOut 2 matches the category 2 passed to requestMarksBillLog.
            mAdapter.inOrOut = 2
        }
    }

    override fun lazyInit() {
        // autoRefresh fires the refresh listener set in initListener, which performs the first
        // request.
        mBinding?.smartRefreshLayout?.autoRefresh()
    }

    override fun initListener() {
        mBinding?.apply {
            smartRefreshLayout.apply {
                setOnRefreshListener {
                    // A refresh always restarts from page 1, so the response replaces the list
                    // rather than extending it.
                    pageIndex = 1
                    getBillsRecordList()
                }
                setEnableLoadMore(false)
            }
        }
    }

    private fun getBillsRecordList() {
        mViewModel.requestMarksBillLog(2, pageIndex)
    }

    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.apply {
                // The loading indicator is hidden whenever needLoading is false, whatever
                // info.loading holds.
                loadingLiveData.observe(this@MyIntegralExpenseFragment) { info ->
                    if (info.needLoading) {
                        showLoading(info.loading)
                    } else {
                        showLoading(false)
                    }
                }

                marksBillData.observe(this@MyIntegralExpenseFragment) { resp ->
                    if (resp.dataState == DataState.STATE_SUCCESS) {
                        // isRefreshing decides how a response is used: after a refresh the result
                        // replaces the adapter data, otherwise it is appended.
                        if (smartRefreshLayout.isRefreshing) {
                            mAdapter.setList(resp.result?.list)
                            smartRefreshLayout.finishRefresh()
                        } else {
                            // An empty or null page is treated as the end of the data, and the
                            // footer switches to no more data.
                            if (!resp.result?.list.isNullOrEmpty()) {
                                mAdapter.addData(resp.result?.list!!)
                                smartRefreshLayout.finishLoadMore()
                            } else {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    } else {
                        // On failure a refresh simply stops and keeps the old rows, while any
                        // other request is marked as having no more data.
                        if (smartRefreshLayout.isRefreshing) {
                            smartRefreshLayout.finishRefresh()
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }

                    // The empty view is set only when the adapter has zero rows after the response
                    // has been handled.
                    if (mAdapter.data.size <= 0) {
                        mAdapter.setEmptyView(R.layout.empty_view)
                    }
                }
            }
        }
    }
}
