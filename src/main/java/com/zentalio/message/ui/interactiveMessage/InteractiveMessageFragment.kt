/*
 * Shows a paged list of interaction messages and routes taps either to a user's profile or to the
 * detail screen of a dynamic. When the fragment is first shown it starts an automatic refresh. The
 * refresh and load-more listeners set the page index and ask MessageViewModel for that page using
 * opType. The userOperateData observer then replaces or appends adapter rows, depending on whether
 * a refresh is running. Tapping a row asks CommonViewModel for dynamic details, and the
 * dynamicDetailData observer chooses the screen to open. The loading state of both view models
 * drives the same showLoading call.
 */
package com.zentalio.message.ui.interactiveMessage

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.message.R
import com.zentalio.message.bean.UserOperateListBean
import com.zentalio.message.databinding.FragmentInteractiveMessageBinding
import com.zentalio.message.ui.adapter.InteractiveMessageAdapter
import com.zentalio.message.viewModel.MessageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InteractiveMessageFragment : BaseFragment<FragmentInteractiveMessageBinding>() {

    private val mViewModel by viewModel<MessageViewModel>()
    private val mCommonViewModel by viewModel<CommonViewModel>()
    /**
     * Starts with no data; rows arrive only through setList or addData in the userOperateData
     * observer.
     */
    private val mAdapter by lazy { InteractiveMessageAdapter(null) }

    // operation type passed in the arguments, used when querying the list
    private var opType = 1

    /**
     * Index of the most recently tapped row, stored before the click is handled; -1 until the
     * first tap.
     */
    private var currentPosition = -1

    override fun getLayoutId() = R.layout.fragment_interactive_message

    override fun init() {

    }

    override fun initView() {
        mBinding?.let {
            it.fragment = this
            it.recyclerView.adapter = mAdapter
            mAdapter.addChildClickViewIds(R.id.ivHead, R.id.clItem)
            mAdapter.setOnItemChildClickListener { _, view, i ->
                view.determineTriggerSingleClick {
                    mAdapter.getItem(i).let { item ->
                        currentPosition = i
                        when (view.id) {
                            //头像
                            R.id.ivHead -> {
                                // Opens the profile of the user who produced this message, passing
                                // that user's id as an Int.
                                ARouter.getInstance().build("/home/PersonalDetailsActivity")
                                    .withInt("userId", item.userId).navigation()
                            }
                            R.id.clItem -> {
                                // Only rows with isRead equal to 0 send a read request, with the
                                // item id and operation type 3.
                                if (item.isRead == 0) {
                                    mViewModel.requestReadMess(item.id, 3)
                                }
                                // The dynamic id comes from busId when busType is 1 and from
                                // objectId when busType is 3; for any other busType no detail
                                // request is made.
                                when (item.busType) {
                                    1 -> {
                                        mCommonViewModel.requestGetDynamicDetail(item.busId)
                                    }
                                    3 -> {
                                        mCommonViewModel.requestGetDynamicDetail(item.objectId)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    override fun initData() {
        arguments?.let {
            // Falls back to 1 when the "result" key is absent, which matches the field's initial
            // value.
            opType = it.getInt("result", 1)
        }
    }

    override fun initListener() {
        mBinding?.let {
            it.smartRefreshLayout.apply {
                setOnRefreshListener {
                    // A refresh always restarts at page 1, and load-more increments before
                    // requesting; after one refresh and two load-mores, the next request asks for
                    // page 3.
                    pageIndex = 1
                    getUserOperateList()
                }
                setOnLoadMoreListener {
                    pageIndex++
                    getUserOperateList()
                }
            }

        }
    }

    private fun getUserOperateList() {
        mViewModel.requestQueryUserOperate(opType, pageIndex)
    }

    override fun lazyInit() {
        mBinding?.let {
            // Fires the refresh listener, so the first page loads through the same path as a
            // manual pull-to-refresh.
            it.smartRefreshLayout.autoRefresh()
        }
    }

    override fun initViewModel() {
        mBinding?.let { binding ->
            mViewModel.apply {
                loadingLiveData.observe(this@InteractiveMessageFragment) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }
                userOperateData.observe(this@InteractiveMessageFragment) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // A running refresh means this response is page 1, so it replaces the
                        // whole list; otherwise it is appended as a load-more page.
                        if (binding.smartRefreshLayout.isRefreshing) {
                            mAdapter.setList((it.result as UserOperateListBean?)?.list)
                            binding.smartRefreshLayout.finishRefresh()
                        } else {
                            // A null or empty load-more page ends paging in the no-more-data state
                            // instead of appending anything.
                            if ((it.result as UserOperateListBean?)?.list.isNullOrEmpty().not()) {
                                mAdapter.addData((it.result as UserOperateListBean?)?.list!!)
                                binding.smartRefreshLayout.finishLoadMore()
                            } else {
                                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    } else {
                        // On a failed response only the refresh or load-more indicator is closed,
                        // and the existing rows are kept.
                        if (binding.smartRefreshLayout.isRefreshing) {
                            binding.smartRefreshLayout.finishRefresh()
                        } else {
                            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // Checked after every response, success or failure, so the empty layout
                    // appears whenever no rows remain.
                    if (mAdapter.data.size <= 0) {
                        mAdapter.setEmptyView(R.layout.empty_view)
                    }
                }
                readMessData.observe(this@InteractiveMessageFragment) {
                }
            }

            mCommonViewModel.apply {
                loadingLiveData.observe(this@InteractiveMessageFragment) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }
                dynamicDetailData.observe(this@InteractiveMessageFragment) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        (it.result as DynamicItemBean?)?.apply {
                            // Type 3 opens the video detail screen and every other type opens the
                            // standard one; both receive the returned id as detailsId.
                            if (this.type == 3) {
                                ARouter.getInstance().build("/dynamic/DynamicVideoDetailsActivity").withInt("detailsId", this.id).navigation()
                            } else {
                                ARouter.getInstance().build("/dynamic/DynamicDetailsActivity").withInt("detailsId", this.id).navigation()
                            }
                        }

                    }
                }
            }

        }
    }

}
