/*
 * Lists users matching a search term in a paged RecyclerView driven by SmartRefreshLayout. The
 * term comes first from the "result" argument and is replaced by each string posted on the
 * "toSearch" LiveEventBus channel, which starts a refresh. A refresh resets pageIndex to 1 and a
 * load-more increments it; both call getUserList. The homeQueryUserData reply is then merged into
 * the adapter depending on whether the layout is refreshing. Tapping a row opens the user's
 * profile, and tapping its menu area opens a one-to-one chat.
 */
package com.zentalio.home.ui.search

import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.home.R
import com.zentalio.home.databinding.FragmentSearchResultUserBinding
import com.zentalio.home.ui.adapter.SearchResultUserAdapter
import com.zentalio.home.viewModel.HomeViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchResultUserFragment : BaseFragment<FragmentSearchResultUserBinding>() {

    private val mViewModel by viewModel<HomeViewModel>()

    private var search: String = ""
    /**
     * Index of the last tapped row, -1 until a tap.
     */
    private var currentPosition: Int = -1
    private val mAdapter: SearchResultUserAdapter by lazy { SearchResultUserAdapter(null) }

    override fun getLayoutId(): Int = R.layout.fragment_search_result_user

    override fun init() {}

    override fun initView() {
        mBinding?.let { binding ->
            binding.recyclerView.adapter = mAdapter
            // Only these two child views report clicks, and they select the branches of the when
            // below.
            mAdapter.addChildClickViewIds(R.id.clItem, R.id.clMenu)
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                view.determineTriggerSingleClick {
                    currentPosition = position
                    val item = mAdapter.getItem(position)
                    when (view.id) {
                        R.id.clMenu -> {
                            // Builds a C2C chat target keyed by the user's id as a string, which
                            // is passed serialized to the chat route.
                            val info = ChatInfo().apply {
                                type = V2TIMConversation.V2TIM_C2C
                                chatName = item.nickName
                                id = item.userId.toString()
                            }
                            ARouter.getInstance()
                                .build("/message/ChatActivity")
                                .withSerializable("chatInfo", info)
                                .navigation()
                        }
                        R.id.clItem -> {
                            ARouter.getInstance().build("/home/PersonalDetailsActivity")
                                .withInt("userId", item.userId)
                                .navigation()
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        search = arguments?.getString("result", "") ?: ""

        // Bound to the fragment's lifecycle; each new term goes through the refresh listener, so
        // results restart at page 1.
        LiveEventBus.get("toSearch", String::class.java).observe(this) {
            search = it
            mBinding?.smartRefreshLayout?.autoRefresh()
        }
    }

    override fun initListener() {
        mBinding?.let { binding ->
            binding.smartRefreshLayout.let {
                // Starts the first page load when the fragment opens.
                it.autoRefresh()
                it.setOnRefreshListener { refreshLayout ->
                    pageIndex = 1
                    getUserList()
                }
                it.setOnLoadMoreListener { _ ->
                    pageIndex = this.pageIndex + 1
                    getUserList()
                }
            }
        }
    }

    private fun getUserList() {
        mViewModel.requestHomeQueryUser(search, 0, pageIndex, false)
    }

    override fun initViewModel() {
        mBinding?.let { binding ->
            mViewModel.loadingLiveData.observe(this) { uiLoading ->
                if (uiLoading.needLoading) showLoading(uiLoading.loading)
                else showLoading(false)
            }
            mViewModel.homeQueryUserData.observe(this) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // isRefreshing tells which request this reply answers. A refresh replaces the
                    // list, so a null users list clears it, while a load-more appends to it.
                    if (binding.smartRefreshLayout.isRefreshing) {
                        mAdapter.setList(it.result?.users)
                        binding.smartRefreshLayout.finishRefresh()
                    } else {
                        // On load-more, an empty or missing page is treated as the end of the
                        // results, so further load-more is disabled.
                        if (!it.result?.users.isNullOrEmpty()) {
                            mAdapter.addData(it.result!!.users!!)
                            binding.smartRefreshLayout.finishLoadMore()
                        } else {
                            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                } else {
                    // On failure, a refresh only stops its spinner, while a load-more also marks
                    // the list as having no more data.
                    if (binding.smartRefreshLayout.isRefreshing)
                        binding.smartRefreshLayout.finishRefresh()
                    else binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                // Runs after every reply, so a refresh that returns zero users shows the empty
                // view.
                if (mAdapter.data.size <= 0) mAdapter.setEmptyView(R.layout.empty_view)
            }

        }
    }
}
