/*
 * Shows the user's saved dynamic drafts in a paged list, opens a draft in a picture or video
 * publish screen when tapped, and deletes a draft after confirmation. Paging is driven by the
 * refresh layout: refresh sets pageIndex to 1, load-more increments it, and both ask the shared
 * CommonViewModel for the list. Results come back through the LiveData observers registered in
 * initViewModel, which replace or append adapter data depending on whether a refresh is running.
 * currentPosition is set on every row click and tells the later delete and like observers which
 * row to update.
 */
package com.zentalio.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.ui.adapter.RecommendAdapter
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.AllPaddingDecoration
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityMyDynamicDraftBinding
import com.zentalio.common.network.DataState
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

/**
 * Registered with ARouter under this path, so other modules open this screen by the path string
 * rather than by class.
 */
@Route(path = "/mine/MyDraftActivity")
class MyDynamicDraftActivity : BaseActivity<ActivityMyDynamicDraftBinding>() {

    private val mViewModel by viewModel<CommonViewModel>()

    private val mAdapter: RecommendAdapter by lazy {
        RecommendAdapter(null)
    }

    /**
     * Stays -1 until the first child click, then holds the row index that the delete and like
     * results are applied to.
     */
    private var currentPosition = -1

    override fun getLayoutId(): Int = R.layout.activity_my_dynamic_draft

    override fun init() {

        initImmersionBar()

        // The config is built first but only applied by config.init() at the end, after titleBar
        // has been given the toolbar view.
        val config = ImmersionBar.with(this)
        mBinding?.toolbarLayout?.let { mToolbarLayout ->
            config.titleBar(mToolbarLayout.clToolbar)
            // 含有Toolbar的页面需要指定标题
            mToolbarLayout.tvTitle.text = getString(R.string.mine_my_dynamic_draft_title)
            mToolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
            mToolbarLayout.toolbar.setNavigationOnClickListener {
                finish()
            }
        }
        config.init()
    }

    override fun initView() {
        mBinding?.run {
            activity = this@MyDynamicDraftActivity

            recyclerView.addItemDecoration(AllPaddingDecoration(mContext, R.dimen.dp_1_5))
            recyclerView.adapter = mAdapter

            mAdapter.run {

                // Only these two child views forward clicks to the listener below; clItem is the
                // row body and ivDelete the delete icon.
                addChildClickViewIds(R.id.clItem, R.id.ivDelete)
                setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick {

                        currentPosition = position
                        val item = mAdapter.getItem(position)
                        when (view.id) {
                            R.id.clItem -> {

                                // Type 3 drafts open the video publish screen and every other type
                                // opens the picture one; in both cases the whole item is passed
                                // under the key "result".
                                if (item.type == 3) {
                                    ARouter.getInstance()
                                        .build("/dynamic/PublishDynamicVideoActivity")
                                        .withSerializable("result", item as Serializable).navigation()
                                } else {
                                    ARouter.getInstance()
                                        .build("/dynamic/PublishDynamicPictureActivity")
                                        .withSerializable("result", item as Serializable).navigation()
                                }
                            }
                            R.id.ivDelete -> {
                                // 删除
                                PublicDialog(mContext) {
                                    // 2 is the confirm button
                                    if (it == 2) {
                                        // This only sends the request; the row is removed later,
                                        // in the delMyDynamicData observer, using currentPosition.
                                        mViewModel.requestDelMyDynamic(item.id)
                                    }
                                }.setTitle("删除后将不可恢复").show()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {

        mBinding?.run {

            smartRefreshLayout.let {
                // Starts the first load as a refresh, so page 1 goes through the replace branch of
                // the list observer.
                it.autoRefresh()
                it.setOnRefreshListener {
                    pageIndex = 1
                    getHisPageDynList()
                }

                it.setOnLoadMoreListener {
                    // Load-more moves to the next page before requesting it, e.g. from page 1 to
                    // page 2.
                    pageIndex++
                    getHisPageDynList()
                }
            }

        }
    }

    private fun getHisPageDynList() {
        mViewModel.requestGetMyDynDraftList(pageIndex, false)
    }

    override fun initViewModel() {
        mBinding?.run {

            mViewModel.run {

                // When needLoading is false, the indicator is forced off whatever the loading flag
                // says.
                loadingLiveData.observe(this@MyDynamicDraftActivity) { mApplicationLoadingInfo ->
                    if (mApplicationLoadingInfo.needLoading) {
                        showLoading(mApplicationLoadingInfo.loading)
                    } else {
                        showLoading(false)
                    }
                }

                myDynDraftListData.observe(this@MyDynamicDraftActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // A running refresh means page 1, so the list is replaced; otherwise the
                        // page is appended. For example, 10 rows plus a page 2 of 10 gives 20
                        // rows, while an empty page 2 marks the list as having no more data.
                        if (smartRefreshLayout.isRefreshing) {
                            mAdapter.setList(it.result?.dynamicNewResp)
                            smartRefreshLayout.finishRefresh()
                        } else {
                            if (!it.result?.dynamicNewResp.isNullOrEmpty()) {
                                it.run {
                                    mAdapter.addData(result!!.dynamicNewResp!!)
                                }
                                smartRefreshLayout.finishLoadMore()
                            } else {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    } else {
                        // On failure, the pending refresh or load-more is ended, and a failed
                        // load-more also stops further paging.
                        if (smartRefreshLayout.isRefreshing) {
                            smartRefreshLayout.finishRefresh()
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // The empty view is set only when the adapter has no rows after a response,
                    // whether it succeeded or failed.
                    if (mAdapter.data.size <= 0) {
                        mAdapter.setEmptyView(R.layout.empty_view)
                    }
                }

                dynamicFabulousData.observe(this@MyDynamicDraftActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // The like state is flipped locally: isFabulous 1 with fabulousNum 5
                        // becomes 0 and 4, and the "fabulous" payload asks the adapter for a
                        // partial rebind of that row.
                        mAdapter.getItem(currentPosition).let { item ->
                            if (item.isFabulous == 1) {
                                item.isFabulous = 0
                                item.fabulousNum -= 1
                            } else {
                                item.isFabulous = 1
                                item.fabulousNum += 1
                            }
                            mAdapter.notifyItemChanged(currentPosition, "fabulous")
                        }
                    }
                }

                delMyDynamicData.observe(this@MyDynamicDraftActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        showToast("该动态草稿已被删除")
                        mAdapter.removeAt(currentPosition)
                        // Once the last row is deleted, a refresh reloads page 1, so remaining
                        // drafts or the empty view appear.
                        if (mAdapter.itemCount <= 0) {
                            smartRefreshLayout.autoRefresh()
                        }
                    }
                }
            }
        }
    }

}
