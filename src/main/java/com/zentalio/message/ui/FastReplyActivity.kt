/*
 * Shows a list of quick-reply phrases where a tap sends the phrase's content on the
 * "sendFastReply" event and closes the screen, and a long press on a phrase owned by the logged-in
 * user offers to delete it. The list starts from a serialized "result" extra and is reloaded
 * through MessageViewModel on pull-to-refresh or when an "addFastReply" event arrives. The
 * long-press handler stores the row index in currentPosition, and the delete-result observer later
 * reads it to drop that row. The toolbar's add button opens FastReplyAddWordActivity.
 */
package com.zentalio.message.ui

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.ChatTextBean
import com.zentalio.common.network.DataState
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.message.R
import com.zentalio.message.databinding.ActivityFastReplyBinding
import com.zentalio.message.ui.adapter.FastReplyAdapter
import com.zentalio.message.viewModel.MessageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FastReplyActivity : BaseActivity<ActivityFastReplyBinding>() {
    private val mViewModel: MessageViewModel by viewModel()
    /**
     * Created with no data; rows arrive later through setList from the intent cache or a
     * successful fetch.
     */
    private val mAdapter by lazy { FastReplyAdapter(null) }
    /**
     * Replaced from the "sex" extra in initData and sent with every refresh request.
     */
    private var sex = 1
    /**
     * Stays -1 until the first long press, so a delete result arriving before any long press
     * removes nothing.
     */
    private var currentPosition = -1   //当前位置

    override fun getLayoutId() = R.layout.activity_fast_reply

    override fun init() {
        initImmersionBar()

        ImmersionBar.with(this).apply {
            mBinding?.apply {
                toolbarLayout?.apply {
                    // The toolbar setup runs inside the ImmersionBar builder, and the trailing
                    // init() applies it after the title bar view is registered.
                    titleBar(clToolbar)

                    //返回
                    toolbar.apply {
                        setNavigationIcon(R.drawable.ic_arrow_black)
                        setNavigationOnClickListener {
                            finish()
                        }
                    }

                    tvTitle.text = "快捷回复"

                    //添加
                    tvSure.apply {
                        text = "添加"
                        setTextColor(ContextCompat.getColor(mContext, R.color.color_6A707B))
                        this.visibility = View.VISIBLE
                        onSingleClick {
                            // Once a phrase is added there, the "addFastReply" event observed in
                            // initData triggers a reload.
                            startActivity(Intent(mContext, FastReplyAddWordActivity::class.java))
                        }
                    }
                }
            }
        }.init()
    }

    override fun initView() {
        mBinding?.apply {
            activity = this@FastReplyActivity

            recyclerView.adapter = mAdapter
            mAdapter.apply {
                // The same view id is registered for both click and long-click, and each listener
                // below branches on it.
                addChildClickViewIds(R.id.clItem)    //点击
                addChildLongClickViewIds(R.id.clItem)  //长按
                setOnItemChildClickListener { _, view, i ->
                    view.determineTriggerSingleClick {
                        val item = getItem(i)
                        when (view.id) {
                            R.id.clItem -> {
                                // The phrase content is posted before finish(), so any observer of
                                // "sendFastReply" receives it as this screen closes.
                                LiveEventBus.get("sendFastReply", String::class.java).post(item.content)
                                finish()
                            }
                        }
                    }
                }
                setOnItemLongClickListener { _, view, i ->
                    currentPosition = i
                    val item = getItem(i)
                    when (view.id) {
                        R.id.clItem -> {
                            // Phrases owned by other users ignore the long press, though it is
                            // still consumed below.
                            if (item.userId == loginInfo.userId) {
                                PublicDialog(mContext) {
                                    when (it) {
                                        // Deletion is requested only when the dialog callback
                                        // reports 2; any other value does nothing.
                                        2 -> mViewModel.requestDelChatText(item.id)
                                    }
                                }.setTitle("确定要删除快捷回复语吗？").show()
                            }
                        }
                    }
                    // Returning true consumes the long press so it is not also handled as a click.
                    true
                }
            }
        }
    }

    override fun initListener() {
        mBinding?.apply {
            //刷新
            smartRefreshLayout.run {
                setOnRefreshListener {
                    // Load more is disabled, so every refresh reloads the whole list with the
                    // current sex and 15.
                    pageIndex = 1
                    mViewModel.requestGetChatText(sex, 15)
                }
                setEnableLoadMore(false)
            }
        }
    }

    override fun initData() {
        mBinding?.apply {
            //获取数据
            intent.extras?.run {
                // Bundle.getInt returns 0 when the key is absent, replacing the default of 1.
                sex = getInt("sex")
            }

            //缓存数据
            intent.extras?.run {
                (getSerializable("result") as MutableList<ChatTextBean>?)?.apply {
                    // A null extra skips this block entirely, so no automatic refresh happens. An
                    // empty list, for example size 0, triggers autoRefresh, which runs the refresh
                    // listener and issues the request.
                    mAdapter.setList(this)
                    if (mAdapter.data.size <= 0) {
                        smartRefreshLayout.autoRefresh()
                    }
                }
            }

            //创建快捷回复语
            LiveEventBus.get<Any>("addFastReply")
                .observe(this@FastReplyActivity) {
                    smartRefreshLayout.autoRefresh()
                }
        }
    }

    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.apply {
                loadingLiveData.observe(this@FastReplyActivity) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }
            }

            mViewModel.apply {
                getChatTextData.observe(this@FastReplyActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            // Only success replaces the rows. Other states leave the current list
                            // as it is.
                            mAdapter.setList(it.result)
                        }
                        else -> {}
                    }
                    // Called for every state so the refresh indicator stops on failure as well as
                    // on success.
                    smartRefreshLayout.finishRefresh()
                }

                delChatTextData.observe(this@FastReplyActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            //删除记录
                            if (currentPosition > -1) {
                                // Removes the row at the index the last long press recorded, and
                                // only when the delete succeeded.
                                mAdapter.removeAt(currentPosition)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
