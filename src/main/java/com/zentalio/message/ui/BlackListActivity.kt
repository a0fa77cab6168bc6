/*
 * Shows the IM account's blacklist in a pull-to-refresh list and lets the user remove entries from
 * it. initListener starts an automatic refresh, and the refresh listener calls getBlackList. That
 * method fetches the blacklist from the friendship manager, turns each friend into a
 * ContactItemBean marked as blacklisted, and replaces the adapter's rows. Tapping remove opens a
 * confirmation dialog, deletes that user from the blacklist, drops the row, and refreshes again
 * once the list is empty.
 */
package com.zentalio.message.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.message.R
import com.zentalio.message.databinding.ActivityBlackListBinding
import com.zentalio.message.ui.adapter.BlackAdapter
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean

/**
 * @Description 黑名单
 */
@Route(path = "/message/BlackActivity")
class BlackListActivity : BaseActivity<ActivityBlackListBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_black_list
    }

    override fun init() {
        initImmersionBar()
        // titleBar pads the toolbar container so it sits below the status bar; the toolbar's back
        // arrow closes the screen.
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.run {
                titleBar(clToolbar)
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { finish() }
                }
                tvTitle.text = "黑名单"
            }
        }.init()
    }

    /**
     * The adapter is created on first access with no data; rows arrive only through setList in
     * getBlackList.
     */
    private val mAdapter: BlackAdapter by lazy {
        BlackAdapter(null)
    }

    override fun initView() {
        mBinding?.run {
            val activity = this@BlackListActivity
            setActivity(activity)
            recyclerView.adapter = mAdapter
            mAdapter.run {
                // The row and its remove button share one child-click listener that branches on
                // view.id; clicks on the row itself do nothing.
                addChildClickViewIds(R.id.clItem, R.id.tvRemove)
                setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick {
                        val data = mAdapter.getItem(position)
                        when (view.id) {
                            R.id.clItem -> {}
                            R.id.tvRemove -> {
                                PublicDialog(mContext, listener = {
                                    if (it == 2) {
                                        V2TIMManager.getFriendshipManager().deleteFromBlackList(arrayListOf(data.id), object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                                            override fun onSuccess(v2TIMFriendOperationResults: List<V2TIMFriendOperationResult>?) {
                                                showToast("移出成功")
                                                // This removes the row at the position captured when
                                                // it was clicked. When no rows remain, autoRefresh
                                                // reloads from the server, which then shows the
                                                // empty view.
                                                mAdapter.removeAt(position)
                                                if (this@run.data.size <= 0) {
                                                    smartRefreshLayout.autoRefresh()
                                                }
                                            }

                                            // Failures are silent: the row stays and no toast
                                            // appears.
                                            override fun onError(code: Int, desc: String) {}
                                        })
                                    }
                                }).setTitle("是否将该用户移出黑名单?").show()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        mBinding?.smartRefreshLayout?.run {
            autoRefresh()
            setOnRefreshListener {
                getBlackList()
            }
            // Load-more is disabled because getBlackList fetches the whole blacklist in one call.
            setEnableLoadMore(false)
        }
    }

    /**
     * 获取黑名单
     */
    private fun getBlackList() {
        V2TIMManager.getFriendshipManager().getBlackList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
            override fun onSuccess(v2TIMFriendInfos: List<V2TIMFriendInfo>) {
                // Each refresh builds a new list, and setList replaces the adapter's contents, so
                // earlier loads never add duplicate rows.
                val list: MutableList<ContactItemBean> = java.util.ArrayList()
                for (friend in v2TIMFriendInfos) {
                    val blackListBean = ContactItemBean()
                    blackListBean.covertTIMFriend(friend).isBlackList = true
                    list.add(blackListBean)
                }
                mAdapter.setList(list)
                // The refresh is finished on both the success and error paths, so the spinner
                // always stops.
                mBinding?.smartRefreshLayout?.finishRefresh()
                if (mAdapter.data.size <= 0) {
                    mAdapter.setEmptyView(R.layout.empty_view)
                }
            }

            override fun onError(code: Int, desc: String) {
                mBinding?.smartRefreshLayout?.finishRefresh()
                // On error, any previously loaded rows stay; the empty view appears only if
                // nothing was loaded.
                if (mAdapter.data.size <= 0) {
                    mAdapter.setEmptyView(R.layout.empty_view)
                }
            }
        })
    }

}
