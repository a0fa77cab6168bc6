/*
 * Shows a paged, searchable list of invite records. The search box, its icon and pull-to-refresh
 * all start a refresh, which resets to page 1, while load-more asks for the next page. Both send
 * the trimmed search text to the view model. The observer on the list data then replaces or
 * appends adapter rows depending on whether the refresh layout is refreshing. The bean passed in
 * the intent is handed to the adapter for its rows.
 */
package com.zentalio.mine.ui.invite

import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.mine.R
import com.zentalio.mine.bean.NewUserInviteBean
import com.zentalio.mine.databinding.ActivityInviteRecordBinding
import com.zentalio.mine.ui.adapter.InviteRecordAdapter
import com.zentalio.mine.viewModel.MineViewModel
import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *  邀请记录
 */
@Route(path = "/mine/InviteRecordActivity")
class InviteRecordActivity : BaseActivity<ActivityInviteRecordBinding>() {

    private val mViewModel: MineViewModel by viewModel()
    /**
     * Starts with no data; rows arrive only through setList and addData in the observer.
     */
    private val mAdapter: InviteRecordAdapter by lazy { InviteRecordAdapter(null) }
    
    override fun getLayoutId() = R.layout.activity_invite_record

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.run {
                toolbarLine.visibility = View.GONE
                titleBar(clToolbar)
                toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
                // The toolbar's right action opens the help center screen.
                toolbar.setNavigationOnClickListener { finish() }
                tvTitle.text = getString(R.string.mine_invite_record_title)
                tvSure.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.mine_my_wallet_title_right)
                    setTextColor(ContextCompat.getColor(mContext, R.color.color_2A3034))
                    onSingleClick {
                        ARouter.getInstance()
                            .build("/mine/HelpCenterActivity")
                            .navigation()
                    }
                }
            }
        }.init()
    }

    override fun initView() {
        mBinding?.apply {
            activity = this@InviteRecordActivity
            recyclerView.adapter = mAdapter
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                //软键盘的搜索键触发刷新
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mBinding?.smartRefreshLayout?.autoRefresh()
                    // Returning true consumes the search action; other IME actions fall through to
                    // default handling.
                    true
                } else false
            }
        }
    }

    override fun initListener() {
        mBinding?.smartRefreshLayout?.apply {
            // The first load goes through the refresh listener below, so page 1 is requested with
            // the current search text.
            autoRefresh()
            setOnRefreshListener {
                pageIndex = 1
                mViewModel.requestGetMyInvitePageList(mBinding?.etSearch?.text.toString().trim(), pageIndex)
            }
            setOnLoadMoreListener {
                // Each load-more moves pageIndex forward by one, so after page 1 the next request
                // asks for page 2.
                pageIndex++
                mViewModel.requestGetMyInvitePageList(mBinding?.etSearch?.text.toString().trim(), pageIndex)
            }
            setEnableLoadMore(true)
        }
    }
    
    override fun initData() {
        // The launcher must put a NewUserInviteBean under "result"; the non-null cast throws if it
        // is missing.
        val newUserInviteBean = intent?.extras?.getSerializable("result") as NewUserInviteBean
        mAdapter.newUserInviteBean = newUserInviteBean
    }

    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.myInviteListData.observe(this@InviteRecordActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // Whether the layout is refreshing decides how the response is used: a refresh
                    // replaces the list, otherwise it is a load-more page.
                    if (smartRefreshLayout.isRefreshing) {
                        smartRefreshLayout.finishRefresh()
                        mAdapter.setList(it.result?.list ?: ArrayList())
                        // The hint shows the server's totalCount, not the number of rows loaded,
                        // and falls back to 0.
                        tvHint.text = "共邀请好友${it.result?.page?.totalCount ?: 0}人"
                    } else {
                        if (it.result?.list?.isNotEmpty() == true) {
                            mAdapter.addData(it.result?.list ?: ArrayList())
                            smartRefreshLayout.finishLoadMore()
                        } else {
                            // An empty load-more page is treated as the end of the data.
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                } else {
                    // On failure, a refresh clears the list, while a failed load-more stops
                    // further paging.
                    if (smartRefreshLayout.isRefreshing) {
                        smartRefreshLayout.finishRefresh()
                        mAdapter.setList(ArrayList())
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                // After any response that leaves the adapter with no rows, the empty layout is
                // shown.
                if (mAdapter.data.size <= 0) mAdapter.setEmptyView(R.layout.empty_view)
            }
        }
    }

    override fun click(view: View) {
        mBinding?.run { 
            when (view) {
                imgSeach -> {
                    // The search icon behaves like the keyboard search key and reloads from page
                    // 1.
                    mBinding?.smartRefreshLayout?.autoRefresh()
                }
            }
        }
    }
}
