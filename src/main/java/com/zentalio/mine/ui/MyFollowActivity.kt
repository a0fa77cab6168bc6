/*
 * Shows a paged list of followed users in a pull-to-refresh list, with per-row actions to open a
 * profile, start a chat or stop following. Refresh and load-more gestures set pageIndex and call
 * getFansClubList. The view model publishes each page through getFansClubListData, whose observer
 * replaces or appends rows depending on whether the layout is refreshing. A tap records the row in
 * currentPosition so that the setFollowData observer can remove that row once the request
 * succeeds.
 */
package com.zentalio.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.MoreMenuDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityMyFollowBinding
import com.zentalio.mine.ui.adapter.MyFollowAdapter
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/MyFollowActivity")
class MyFollowActivity : BaseActivity<ActivityMyFollowBinding>() {

    /**
     * Index of the last tapped row, -1 until a row is tapped; the setFollowData observer reads it
     * to know which row to drop.
     */
    private var currentPosition = -1

    private val mViewModel: CommonViewModel by viewModel()
    /**
     * Starts empty; rows arrive only through setList and addData in the list observer.
     */
    private val mAdapter by lazy { MyFollowAdapter(mutableListOf()) }

    private var nickName = ""
    private var userId = 0
    private var sex = 0
    private var greetingsCount = 0

    override fun getLayoutId(): Int = R.layout.activity_my_follow

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this)
            .apply {
                mBinding?.toolbarLayout?.apply {
                    // titleBar receives the toolbar container so the immersive status bar leaves
                    // room above it.
                    titleBar(clToolbar)
                    toolbar.let {
                        it.setNavigationIcon(R.drawable.ic_arrow_black)
                        it.setNavigationOnClickListener { finish() }
                    }
                    tvTitle.text = getString(R.string.mine_my_follow_title)
                }
            }.init()
    }

    override fun initView() {
        mBinding?.apply {
            activity = this@MyFollowActivity
            recyclerView.adapter = mAdapter
            // Only these two ids reach the child click listener below: clItem opens the profile
            // and ivMore opens the menu.
            mAdapter.addChildClickViewIds(R.id.clItem, R.id.ivMore)
            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    val item = mAdapter.getItem(position)
                    // Stored before any menu choice, so a later successful follow change removes
                    // this row.
                    currentPosition = position
                    when (view.id) {
                        R.id.ivMore -> {
                            val dialogMenuList= arrayListOf(
                                DialogMenuBean("私聊",1),
                                DialogMenuBean("不再关注",2)
                            )
                            // The callback branches on clickType: 1 opens the chat screen for
                            // item.destUserId with the item's nickName as chat name, and 2 sends
                            // requestSetFollow for the same user, whose result arrives in the
                            // setFollowData observer.
                            MoreMenuDialog(mContext,dialogMenuList){
                                when(it.clickType){
                                    1->{
                                        val chatInfo = ChatInfo().apply {
                                            type = 1
                                            chatName = item.nickName
                                            id = item.destUserId.toString()
                                        }
                                        ARouter.getInstance().build("/message/ChatActivity")
                                            .withSerializable("chatInfo",chatInfo)
                                            .navigation()
                                    }
                                    2->{
                                        mViewModel.requestSetFollow(item.destUserId,2,-10,0)
                                    }
                                }
                            }.show()
                        }
                        R.id.clItem -> {
                            ARouter.getInstance().build("/home/PersonalDetailsActivity")
                                .withInt("userId",item.destUserId)
                                .navigation()
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        mBinding?.apply {
            smartRefreshLayout.apply {
                // autoRefresh starts the first load, which goes through the refresh listener set
                // below and so requests page 1.
                autoRefresh()
                setOnRefreshListener {
                    // A refresh always starts over at page 1, and the observer then replaces the
                    // whole list.
                    pageIndex = 1
                    getFansClubList()
                }
                setOnLoadMoreListener {
                    // Load more asks for the next page; for example, after pages 1 and 2 have been
                    // shown, pageIndex becomes 3.
                    pageIndex++
                    getFansClubList()
                }
            }
        }
    }

    private fun getFansClubList(){
        mViewModel.requestGetFansClubList(2, pageIndex)
    }

    override fun initViewModel() {
        mBinding?.apply {

            mViewModel.loadingLiveData.observe(this@MyFollowActivity){//加载弹窗！
                // When needLoading is false, the indicator is hidden whatever loading says.
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            //粉丝关注列表
            mViewModel.getFansClubListData.observe(this@MyFollowActivity){
                if(it.dataState==DataState.STATE_SUCCESS){
                    // isRefreshing separates a refresh response from a load-more one: a refresh
                    // replaces all rows, while a load more appends.
                    if(smartRefreshLayout.isRefreshing) {
                        mAdapter.setList(it.result?.fans)
                        smartRefreshLayout.finishRefresh()
                    }else{
                        // An empty or null page during load more marks the end of the list, so
                        // load more is shut off instead of appending.
                        if(!it.result?.fans.isNullOrEmpty()) {
                            mAdapter.addData(it.result?.fans!!)
                            smartRefreshLayout.finishLoadMore()
                        }else{
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }else{
                    // On any non-success state the running gesture is ended, and a failed load
                    // more is also marked as having no more data.
                    if(smartRefreshLayout.isRefreshing) {
                        smartRefreshLayout.finishRefresh()
                    }else{
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                // Runs after every response, success or not, so an empty adapter always gets the
                // empty view.
                if (mAdapter.data.size <= 0) {
                    mAdapter.setEmptyView(R.layout.empty_view)
                }
            }

            //设置关注
            mViewModel.setFollowData.observe(this@MyFollowActivity){
                if(it.dataState==DataState.STATE_SUCCESS){
                    // Relies on currentPosition still pointing at the row that opened the menu.
                    mAdapter.removeAt(currentPosition)
                    if (mAdapter.itemCount <= 0) {
                        // Removing the last row starts a refresh, so page 1 is requested again and
                        // the list either refills or shows the empty view.
                        smartRefreshLayout.autoRefresh()
                    }
                }
            }
        }
    }
}
