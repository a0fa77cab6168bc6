/*
 * Shows a paged list of bill records in a pull-to-refresh list backed by MineViewModel. Refresh
 * and load-more both set pageIndex and call getBillsRecordList. The result comes back through
 * marksBillData, whose observer checks smartRefreshLayout.isRefreshing to decide whether to
 * replace or append the adapter's data. The first load starts from lazyInit's autoRefresh, which
 * fires the refresh listener, so the listeners set in initListener must already be in place by
 * then.
 */
package com.zentalio.mine.ui.integral

import com.zentalio.common.base.BaseFragment
import com.zentalio.common.network.DataState
import com.zentalio.mine.R
import com.zentalio.mine.databinding.FragmentMyIntegralIncomeBinding
import com.zentalio.mine.ui.adapter.MyIntegralBillsRecordAdapter
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyIntegralIncomeFragment : BaseFragment<FragmentMyIntegralIncomeBinding>() {

    /**
     * Created with no initial data; items only ever come from the marksBillData observer.
     */
    private val mAdapter by lazy {
        MyIntegralBillsRecordAdapter(null)
    }

    private val mViewModel by viewModel<MineViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_integral_income
    }

    override fun init() {

    }

    override fun initView() {
        mBinding?.apply {
            recyclerView.apply {
                adapter = mAdapter
            }
            // inOrOut is set to 1, the same value passed as the first argument of
            // requestMarksBillLog.
            mAdapter.inOrOut = 1
        }
    }

    override fun lazyInit() {
        mBinding?.apply {
            smartRefreshLayout.autoRefresh()
        }
    }

    override fun initListener() {
        mBinding?.smartRefreshLayout?.apply {
            setOnRefreshListener {
                // Refresh restarts at page 1, so setList in the observer replaces the whole list
                // instead of appending to it.
                pageIndex = 1
                getBillsRecordList()
            }
            setOnLoadMoreListener {
                // Moves to the next page; for example, pageIndex 1 becomes 2 on the first
                // load-more after a refresh.
                pageIndex += 1
                getBillsRecordList()
            }
        }
    }

    private fun getBillsRecordList(){
        mViewModel.requestMarksBillLog(1,pageIndex)
    }

    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.apply {
                loadingLiveData.observe(this@MyIntegralIncomeFragment) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }

                marksBillData.observe(this@MyIntegralIncomeFragment){ resp ->
                    if (resp.dataState == DataState.STATE_SUCCESS){
                        // Refresh and load-more share one LiveData, so isRefreshing is what tells
                        // which of the two produced this response.
                        if (smartRefreshLayout.isRefreshing){
                            mAdapter.setList(resp.result?.list)
                            smartRefreshLayout.finishRefresh()
                        }else{
                            val list = resp.result?.list
                            // A null or empty page ends paging, and the footer stops asking for
                            // more.
                            if (!list.isNullOrEmpty()){
                                mAdapter.addData(list)
                                smartRefreshLayout.finishLoadMore()
                            }else{
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }else{
                        if (smartRefreshLayout.isRefreshing){
                            smartRefreshLayout.finishRefresh()
                        }else{
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // Checked after every response, so a failed first refresh or an empty first
                    // page still shows empty_view.
                    if (mAdapter.data.size <= 0){
                        mAdapter.setEmptyView(R.layout.empty_view)
                    }
                }
            }
        }
    }
}
