/*
 * Shows a fixed, non-scrolling list of invite ranking entries. initView attaches the adapter to a
 * vertical list that cannot scroll by itself, and lazyInit requests the top list from the view
 * model. initViewModel observes the loading state and the list result; on success the result
 * replaces the adapter's items, and an empty list shows an empty-state layout.
 */
package com.zentalio.mine.ui.invite

import androidx.recyclerview.widget.LinearLayoutManager
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.network.DataState
import com.zentalio.mine.R
import com.zentalio.mine.bean.InviteTopListBean
import com.zentalio.mine.databinding.FragmentInviteAwardBinding
import com.zentalio.mine.ui.adapter.InviteAwardAdapter
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteAwardFragment : BaseFragment<FragmentInviteAwardBinding>() {
    private val mViewModel: MineViewModel by viewModel()


    /**
     * Created on first use with no data, so initView and the result observer share one adapter
     * instance.
     */
    private val mAdapter by lazy {
        InviteAwardAdapter(null)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_invite_award
    }

    override fun initView() {
        mBinding?.apply {
            this.setFragment(this@InviteAwardFragment)
            this.recyclerView.apply {
                val linearLayoutManager =
                    object : LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                layoutManager = linearLayoutManager
                adapter = mAdapter
            }


        }
    }

    override fun lazyInit() {
        mViewModel.requestGetInviteTopList(1)
    }


    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.loadingLiveData.observe(this@InviteAwardFragment) {
                // When the request does not want a loading indicator, any indicator still showing
                // is hidden.
                if (it.needLoading)
                    showLoading(it.loading)
                else
                    showLoading(false)
            }
            mViewModel.getInviteTopListData.observe(this@InviteAwardFragment) {
                // Non-success states are ignored, so the list keeps whatever items it already had.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { result: InviteTopListBean? ->
                        mAdapter.setList(result?.list)
                    }
                    // This runs even when the result is null, so a null result on an empty list
                    // also shows the empty view.
                    if (mAdapter.data.size <= 0) {
                        mAdapter.setEmptyView(R.layout.empty_view_invite)
                    }
                }
            }


        }
    }

    override fun init() {

    }
}
