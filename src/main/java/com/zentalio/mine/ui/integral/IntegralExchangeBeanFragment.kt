/*
 * Shows gold set-meal items loaded by CommonViewModel and lets the user exchange one through
 * MineViewModel. Tapping an item opens a confirmation dialog, and confirming requests an order for
 * that item's id. On success the fragment shows a toast, posts a null event on the
 * "withdrawalSuccess" bus and reloads the list. The loading states of both view models drive the
 * same showLoading.
 */
package com.zentalio.mine.ui.integral

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.bean.GoldSetMealBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.AllPaddingDecoration
import com.zentalio.mine.R
import com.zentalio.mine.databinding.FragmentExchangeBeanBinding
import com.zentalio.mine.ui.adapter.IntegralExchangeBeanAdapter
import com.zentalio.mine.ui.dialog.IntegralExchangeBeanDialog
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 兑换碧豆
 */
class IntegralExchangeBeanFragment : BaseFragment<FragmentExchangeBeanBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_exchange_bean
    }

    override fun init() {}

    private val mAdapter: IntegralExchangeBeanAdapter by lazy {
        // Built with null data, so the list stays empty until queryListData delivers rows through
        // setList.
        IntegralExchangeBeanAdapter(null)
    }
    private val mViewModel: MineViewModel by viewModel()
    private val mCommonViewModel: CommonViewModel by viewModel()

    override fun initView() {
        mBinding?.run {
            recyclerView.addItemDecoration(AllPaddingDecoration(mContext, R.dimen.dp_4))
            recyclerView.adapter = mAdapter
            // The child-click listener below only fires for view ids registered here, so clItem
            // must be added first.
            mAdapter.addChildClickViewIds(R.id.clItem)
            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    if (view.id == R.id.clItem) {
                        IntegralExchangeBeanDialog(
                            mContext,
                            mAdapter.getItem(position)
                        ) {
                            // Runs only when the dialog's confirm callback fires; the cast assumes
                            // every adapter row is a GoldSetMealItemBean.
                            mViewModel.requestCreateMarksOrder((mAdapter.getItem(position) as GoldSetMealItemBean).id)
                        }.show()
                    }
                }
            }
        }
    }

    override fun initData() {
        // The argument 3 is also passed in the reload after a successful exchange, so both calls
        // fetch the same list.
        mCommonViewModel.requestQueryGoldList(3)
    }

    override fun initViewModel() {
        mBinding?.run {
            mViewModel.loadingLiveData.observe(this@IntegralExchangeBeanFragment) {
                // When needLoading is false, the spinner is turned off whatever loading says.
                if (it.needLoading) showLoading(
                    it.loading
                ) else showLoading(false)
            }

            mViewModel.createMarksOrderData.observe(this@IntegralExchangeBeanFragment) {
                // Only success is handled; any other state leaves the screen unchanged.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    mViewModel.showToast("兑换成功")
                    LiveEventBus.get<Any?>("withdrawalSuccess").post(null)
                    mCommonViewModel.requestQueryGoldList(3)
                }
            }
        }

        mCommonViewModel.run {
            loadingLiveData.observe(this@IntegralExchangeBeanFragment) {
                if (it.needLoading) showLoading(
                    it.loading
                ) else showLoading(false)
            }

            //查询碧豆充值套餐列表
            queryListData.observe(this@IntegralExchangeBeanFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // A null result leaves the current rows in place. The cast assumes the result
                    // is a GoldSetMealBean.
                    it.result?.let { data ->
                        mAdapter.setList((data as GoldSetMealBean).list)
                    }
                }
            }
        }
    }
}
