/*
 * Shows the user's feedback records in a pull-to-refresh list and lets each one be deleted after a
 * confirmation dialog. Each refresh asks the view model for the whole list. The
 * sysFeedBackListData observer then either replaces the adapter rows or shows an empty layout. A
 * delete sends the tapped item's fields back through requestSubFeedBack with 1 as the last
 * argument. When that succeeds, the subFeedBackData observer removes the remembered row and
 * refreshes if the list is now empty.
 */
package com.zentalio.mine.ui.help

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityHelpFeedbackRecordBinding
import com.zentalio.mine.ui.adapter.FeedbackRecordAdapter
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/FeedbackRecordActivity")
class FeedbackRecordActivity : BaseActivity<ActivityHelpFeedbackRecordBinding>() {

    internal val mViewModel by viewModel<MineViewModel>()

    private val mAdapter: FeedbackRecordAdapter by lazy {
        FeedbackRecordAdapter(null)
    }

    /**
     * Set on each delete tap and read later when the delete result arrives; this is what ties the
     * asynchronous response to a row. It stays -1 until the first tap.
     */
    private var currentPosition: Int = -1

    override fun getLayoutId(): Int = R.layout.activity_help_feedback_record

    override fun init() {
        initImmersionBar()
        with(ImmersionBar.with(this)) {
            mBinding?.toolbarLayout?.let { toolbarLayout ->
                titleBar(toolbarLayout.clToolbar)
                toolbarLayout.toolbar.run {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener {
                        finish()
                    }
                }
                toolbarLayout.tvTitle.text = getString(R.string.mine_feedback_record_title)
            }

            // Inside the with block the ImmersionBar is the innermost receiver, so this calls the
            // bar's init and applies the title bar set above; it does not call the activity's own
            // init again.
            init()
        }
    }

    override fun initListener() {
        // Opening the screen starts a refresh, and every refresh reloads the full list. Load-more
        // is switched off because one request returns everything.
        mBinding?.smartRefreshLayout?.let { smartRefreshLayout ->
            smartRefreshLayout.autoRefresh()
            smartRefreshLayout.setOnRefreshListener {
                mViewModel.requestGetSysFeedBackList()
            }
            smartRefreshLayout.setEnableLoadMore(false)
        }
    }

    override fun initView() {
        mBinding?.let {
            it.activity = this@FeedbackRecordActivity
            it.recyclerView.adapter = mAdapter

            mAdapter.addChildClickViewIds(R.id.ivDelete)
            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    // The position is kept in a field because the dialog and the server reply both
                    // finish after this lambda returns.
                    currentPosition = position
                    val item = mAdapter.getItem(position)
                    when (view.id) {
                        R.id.ivDelete -> {
                            PublicDialog(mContext) { code ->
                                // dialog result code 2 triggers the delete request
                                if (code == 2) {
                                    // The record's own id, type, content and resource are sent
                                    // back unchanged; the result comes through subFeedBackData.
                                    mViewModel.requestSubFeedBack(item.id, item.feedBackType, item.content, item.resource, 1)
                                }
                            }.setTitle("确定删除该条反馈记录记录?")
                                .show()
                        }
                    }
                }
            }
        }
    }

    override fun initViewModel() {
        mBinding?.let {
            mViewModel.loadingLiveData.observe(this) { info ->
                if (info.needLoading) {
                    showLoading(info.loading)
                } else {
                    showLoading(false)
                }
            }

            // A success replaces every row with the result. Any other state keeps the old rows and
            // only stops the refresh spinner.
            mViewModel.sysFeedBackListData.observe(this) { resp ->
                when (resp.dataState) {
                    DataState.STATE_SUCCESS -> {
                        it.smartRefreshLayout.finishRefresh()
                        mAdapter.setList(resp.result)
                    }
                    else -> {
                        it.smartRefreshLayout.finishRefresh()
                        it.smartRefreshLayout.setNoMoreData(false)
                    }
                }

                // This runs after either branch, so an empty success and a failed first load both
                // show the empty layout.
                if (mAdapter.data.size <= 0)
                    mAdapter.setEmptyView(R.layout.empty_view)
            }

            mViewModel.subFeedBackData.observe(this) { resp ->
                when (resp.dataState) {
                    DataState.STATE_SUCCESS -> {
                        mViewModel.showToast("删除成功")

                        // Removes the row from the most recent tap, whichever delete this response
                        // belongs to.
                        mAdapter.removeAt(currentPosition)
                        // Refreshing after the last row is deleted reloads from the server, and
                        // the list observer then shows the empty layout.
                        if(mAdapter.itemCount<=0)
                            it.smartRefreshLayout.autoRefresh()
                    }
                    else -> {}
                }
            }
        }
    }
}
