/*
 * Shows a list of users loaded through GetToItsHideList, with pull-to-refresh and tap-to-remove
 * after a confirmation dialog. initData and the refresh listener both request the list, and the
 * observer in initViewModel either replaces the adapter contents or appends to them. A confirmed
 * tap saves the row position in currentRemove before calling SetToItsHide. The result observer
 * later removes that same position, so currentRemove links each request to its outcome.
 */
package com.zentalio.mine.ui.settings

import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.InvisibleUsersInfoListBean
import com.zentalio.common.bean.Result
import com.zentalio.common.network.DataState
import com.zentalio.common.support.myInfo
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityInvisibleOnlineListBinding
import com.zentalio.mine.ui.adapter.MyInvisibleOnlineListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Descriptions:隐身在线列表
 */
@Route(path = "/mine/InvisibleOnLineListActivity")
class InvisibleOnLineListActivity : BaseActivity<ActivityInvisibleOnlineListBinding>() {

    private val mAdapter: MyInvisibleOnlineListAdapter by lazy { MyInvisibleOnlineListAdapter(mutableListOf()) }

    private val mViewModel: CommonViewModel by viewModel()

    /**
     * Position of the row whose removal was last confirmed. It is -1 until the first confirm and
     * keeps its old value after the row is removed.
     */
    var currentRemove = -1

    override fun getLayoutId(): Int = R.layout.activity_invisible_online_list

    override fun init() {
        initImmersionBar()
        val mImmersionBar = ImmersionBar.with(this)
        mBinding?.apply {
            toolbarLayout?.apply {
                mImmersionBar.titleBar(clToolbar)
                val toolbar: Toolbar = toolbar
                toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
                toolbar.setNavigationOnClickListener { finish() }
                tvTitle.text = getString(R.string.mine_settings_invisible_online_list)
            }
        }
        // The titleBar setting made above only takes effect once init() runs, so this call must
        // come after it.
        mImmersionBar.init()
    }

    override fun initData() {
        super.initData()
        mViewModel.GetToItsHideList()
    }

    override fun initListener() {
        mBinding?.apply {
            smartRefreshLayout?.apply {
                setOnRefreshListener {
                    // Resets pageIndex to 1 so the reload starts at the first page.
                    pageIndex = 1
                    mViewModel.GetToItsHideList()
                }
                // With load-more off, data only arrives from initData and from pull-to-refresh.
                setEnableLoadMore(false)
            }
        }
    }

    override fun initView() {
        mBinding?.apply {
            setActivity(this@InvisibleOnLineListActivity)
            recyclerView.apply {
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    PublicDialog(mContext) { which ->
                        // 2: the confirm button of PublicDialog
                        if (which == 2) {
                            currentRemove = position
                            // If userId is not numeric, parsing fails and -1 is sent as the target
                            // id instead.
                            val userId: Int = try {
                                Integer.parseInt((mAdapter.data[currentRemove] as InvisibleUsersInfoListBean).userId)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                -1
                            }
                            // The adapter row is not touched here; it is removed only when
                            // setVisibleToUserResultData reports success.
                            mViewModel.SetToItsHide(myInfo.userId, userId, 0)
                        }
                    }.setTitle("确定要移除对该用户的隐身设置吗？").show()
                }
                adapter = mAdapter
            }
        }
    }

    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.apply {
                // The spinner is shown only when needLoading is set; otherwise it is forced off
                // whatever the loading flag says.
                loadingLiveData.observe(this@InvisibleOnLineListActivity) { loadingInfo ->
                    if (loadingInfo.needLoading) showLoading(loadingInfo.loading) else showLoading(
                        false
                    )
                }
                setVisibleToUserResultData.observe(this@InvisibleOnLineListActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        val bean: Result? = it.result
                        // A success state with no body leaves the row in place.
                        if (bean == null) return@observe
                        mAdapter.removeAt(currentRemove)
                        // Once the last row is removed, the empty placeholder is shown.
                        if (mAdapter.data.size <= 0) mAdapter.setEmptyView(R.layout.empty_view)
                    }
                }

                getInvisibleOnlineStateListResultData.observe(this@InvisibleOnLineListActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // A refresh replaces the whole list. Any other response, such as the first
                        // load from initData, is appended. For example, if initData returns five
                        // users while the list is not refreshing, addData puts all five into the
                        // empty adapter.
                        if (smartRefreshLayout.isRefreshing) {
                            mAdapter.setList(it.result)
                            smartRefreshLayout.finishRefresh()
                        } else {
                            // An empty non-refresh response ends loading in the "no more data"
                            // state and adds nothing.
                            if (it.result.isNullOrEmpty()) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mAdapter.addData(it.result!!)
                                smartRefreshLayout.finishLoadMore()
                            }
                        }
                    } else {
                        // On failure, whichever indicator is active is stopped, and the existing
                        // rows stay.
                        if (smartRefreshLayout.isRefreshing) {
                            smartRefreshLayout.finishRefresh()
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // Runs after every response, success or failure, so an empty list always shows
                    // the placeholder.
                    if (mAdapter.data.size <= 0) mAdapter.setEmptyView(R.layout.empty_view)
                }

            }
        }
    }
}
