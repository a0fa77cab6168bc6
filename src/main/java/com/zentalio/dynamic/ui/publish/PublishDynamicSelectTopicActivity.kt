/*
 * Lets the user pick up to three topics from a paged topic list or a search result panel, then
 * posts the picks under the "selectTopic" LiveEventBus key and closes. Both lists share one
 * `tagList`, which a header `TagFlowLayout` shows; tapping a tag there removes it. `initData` can
 * fill `tagList` from a JSON "result" extra, and it needs `mTagAdapter` already set, so `initView`
 * must run first. Both kinds of request go through `getPlatSubjectList`. The single observer in
 * `initViewModel` sends each response to the search panel or the main list, depending on whether
 * `search` is empty.
 */
package com.zentalio.dynamic.ui.publish

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.TopicBean
import com.zentalio.common.bean.TopicItemBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.SizeUtils
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.flowlayout.FlowLayout
import com.zentalio.common.widget.flowlayout.TagAdapter
import com.zentalio.common.widget.flowlayout.TagFlowLayout
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.ActivityPublishDynamicSelectTopicBinding
import com.zentalio.dynamic.ui.adapter.PublishDynamicSelectTopicAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/dynamic/PublishDynamicSelectTopicActivity")
class PublishDynamicSelectTopicActivity : BaseActivity<ActivityPublishDynamicSelectTopicBinding>() {

    private val mViewModel: CommonViewModel by viewModel()

    /**
     * The current search text. While it is non-empty, every response goes to the search panel,
     * including ones from refresh and load-more, until an empty text is submitted.
     */
    private var search = ""
    /**
     * Holds the chosen topics. It is shared by both click handlers and the header tags, replaced
     * whole by `initData`, and posted on confirm.
     */
    private var tagList = ArrayList<TopicItemBean>()
    private lateinit var mTagAdapter: TagAdapter<TopicItemBean>
    private lateinit var searchLayoutParams: ConstraintLayout.LayoutParams

    /**
     * Two instances of the same adapter: the paged main list, which carries the header, and the
     * search result list.
     */
    private val mAdapter by lazy { PublishDynamicSelectTopicAdapter(null) }
    private val mSearchAdapter by lazy { PublishDynamicSelectTopicAdapter(null) }

    override fun getLayoutId(): Int = R.layout.activity_publish_dynamic_select_topic

    override fun init() {
        initImmersionBar()
        // Offsets the content below the status bar using the toolbar.
        ImmersionBar.with(this).apply {
            mBinding?.let { titleBar(it.toolbar) }
            init()
        }
    }

    override fun initView() {
        mBinding?.run {
            setActivity(this@PublishDynamicSelectTopicActivity)
            recyclerView.adapter = mAdapter
            // Inflated against `recyclerView` but not attached, so its layout params resolve. It
            // is attached as the main adapter's header below.
            val head = LayoutInflater.from(mContext).inflate(R.layout.head_select_topic, recyclerView, false)
            val flowLayoutTopic = head.findViewById<TagFlowLayout>(R.id.flowLayoutTopic)
            // Starts empty. Each `setData(tagList)` call rebinds the header tags from the current
            // selection.
            mTagAdapter = object : TagAdapter<TopicItemBean>(arrayListOf()) {
                override fun getView(parent: FlowLayout, position: Int, t: TopicItemBean): View {
                    return (LayoutInflater.from(mContext).inflate(
                        R.layout.item_publish_dynamic_selected_topic,
                        flowLayoutTopic,
                        false
                    ) as TextView).apply {
                        this.text = t.title
                    }
                }
            }
            flowLayoutTopic.run {
                // Removes the tapped topic by its index and rebinds the tags. Returning true marks
                // the tap as handled.
                setOnTagClickListener { _, position, _ ->
                    tagList.removeAt(position)
                    mTagAdapter.setData(tagList)
                    true
                }
                adapter = mTagAdapter
            }
            mAdapter.run {
                addHeaderView(head)
                addChildClickViewIds(R.id.clItem)
                setOnItemChildClickListener { _, view, position->
                    view.determineTriggerSingleClick {
                        val item = mAdapter.getItem(position)
                        when(view.id){
                            R.id.clItem -> {
                                // Caps the selection at three. With three topics already chosen,
                                // another tap only shows a toast and leaves `tagList` unchanged.
                                if (tagList.size >= 3){
                                    showToast("最多选择三个话题哦！")
                                    return@determineTriggerSingleClick
                                }
                                // A duplicate is found by matching `id`, not by object identity,
                                // so a topic restored from JSON still counts as already chosen.
                                var isExist = false
                                tagList.forEach {
                                    if (it.id == item.id) isExist = true
                                }
                                if (isExist) {
                                    showToast("您已选择该话题！")
                                    return@determineTriggerSingleClick
                                }
                                tagList.add(item)
                                mTagAdapter.setData(tagList)
                            }
                        }
                    }
                }
            }
            // Kept so the search list height can be resized in the observer each time new results
            // arrive.
            searchLayoutParams = recyclerViewSearch.layoutParams as ConstraintLayout.LayoutParams
            recyclerViewSearch.adapter = mSearchAdapter
            mSearchAdapter.run {
                addChildClickViewIds(R.id.clItem)
                // Applies the same three-topic cap and duplicate check as the main list, adding to
                // the same `tagList`.
                setOnItemChildClickListener { _, view, position->
                    view.determineTriggerSingleClick {
                        val item = mSearchAdapter.getItem(position)
                        when(view.id){
                            R.id.clItem -> {
                                if (tagList.size >= 3){
                                    showToast("最多选择三个话题哦！")
                                    return@determineTriggerSingleClick
                                }
                                var isExist = false
                                tagList.forEach {
                                    if (it.id == item.id) isExist = true
                                }
                                if (isExist) {
                                    showToast("您已选择该话题！")
                                    return@determineTriggerSingleClick
                                }
                                tagList.add(item)
                                mTagAdapter.setData(tagList)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        val result = intent?.extras?.getString("result")
        result?.let {
            // Replaces `tagList` with the parsed list. The `TypeToken` keeps the element type as
            // `TopicItemBean`. Without the extra, the selection starts empty.
            tagList = Gson().fromJson(it, object : TypeToken<List<TopicItemBean>>() {}.type)
            mTagAdapter.setData(tagList)
        }
    }

    override fun initListener() {
        mBinding?.run {
            // Submitting from the keyboard stores the text as the search and requests page 1. Its
            // result lands in the search panel if the text is non-empty.
            etSearch.setOnEditorActionListener { _, _, _->
                search = etSearch.text.toString()
                pageIndex = 1
                getPlatSubjectList()
                true
            }
            smartRefreshLayout.run {
                // Starts the first load through the refresh listener set below.
                autoRefresh()
                setOnRefreshListener {
                    pageIndex = 1
                    getPlatSubjectList()
                }

                setOnLoadMoreListener {
                    // Load-more asks for the next page with the same search text.
                    pageIndex++
                    getPlatSubjectList()
                }
            }
        }
    }

    override fun initViewModel() {
        mBinding?.run {
            mViewModel.run {
                loadingLiveData.observe(this@PublishDynamicSelectTopicActivity) { info: LoadingInfo ->
                    if (info.needLoading) {
                        showLoading(info.loading)
                    } else {
                        showLoading(false)
                    }
                }

                platSubjectGetListData.observe(this@PublishDynamicSelectTopicActivity) { state: BaseResp<*> ->
                    if (search.isNotEmpty()) {
                        // Search results replace the panel list only on success. A failure keeps
                        // the old list, and the size check below then runs on that.
                        if (state.dataState == DataState.STATE_SUCCESS) {
                            mSearchAdapter.setList((state.result as TopicBean?)?.list)
                        }
                        // No results hides the panel and restores the confirm label on
                        // `tvConfirm`.
                        if (mSearchAdapter.data.size <= 0) {
                            clSearch.visibility = View.GONE
                            tvConfirm.text = getString(R.string.confirm)
                        } else {
                            // Each row is sized as 60dp, capped at 300dp. For example, 3 results
                            // give 180dp, while 5 or more give 300dp.
                            if (mSearchAdapter.data.size >= 5) {
                                searchLayoutParams.height = SizeUtils.dp2px(mContext, 300f)
                            } else {
                                searchLayoutParams.height = SizeUtils.dp2px(mContext, mSearchAdapter.data.size * 60f)
                            }
                            recyclerViewSearch.layoutParams = searchLayoutParams
                            clSearch.visibility = View.VISIBLE
                            // While the panel shows, `tvConfirm` reads as cancel; `click` uses the
                            // panel's visibility to choose the action.
                            tvConfirm.text = getString(R.string.cancel)
                        }
                    } else {
                        if (state.dataState == DataState.STATE_SUCCESS) {
                            // Whether a refresh is in progress tells a page-1 load from a
                            // load-more. A refresh replaces the list. A load-more appends, and an
                            // empty page marks the end of the data.
                            if (smartRefreshLayout.isRefreshing) {
                                mAdapter.setList((state.result as TopicBean?)?.list)
                                smartRefreshLayout.finishRefresh()
                            } else {
                                val list = (state.result as TopicBean?)?.list
                                if (list.isNullOrEmpty()){
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                                }else{
                                    mAdapter.addData(list)
                                    smartRefreshLayout.finishLoadMore()
                                }
                            }
                        } else {
                            // On failure, a refresh just stops, while a load-more stops and is
                            // marked as having no more data.
                            if (smartRefreshLayout.isRefreshing) {
                                smartRefreshLayout.finishRefresh()
                            } else {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                        // The old footer is removed first, so at most one empty view is ever
                        // shown; it is added only when the list has no rows.
                        mAdapter.removeAllFooterView()
                        if (mAdapter.data.size <= 0) {
                            mAdapter.setList(null)
                            val emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, recyclerView, false)
                            mAdapter.addFooterView(emptyView)
                        }
                    }
                }
            }
        }
    }

    private fun getPlatSubjectList() {
        // Sends the current search text and `pageIndex`. The response arrives through
        // `platSubjectGetListData`.
        mViewModel.requestPlatSubjectGetList(search, pageIndex)
    }

    override fun click(view: View) {
        mBinding?.run {
            when (view) {
                ivBack -> {
                    finish()
                }
                tvConfirm -> {
                    // While the search panel is visible, this button only closes it. Otherwise it
                    // posts the selection and finishes.
                    if (clSearch.visibility == View.VISIBLE){
                        clSearch.visibility = View.GONE
                        tvConfirm.text = getString(R.string.confirm)
                    }else{
                        // Posts `tagList` itself, including the case where it is empty.
                        LiveEventBus.get("selectTopic", List::class.java).post(tagList)
                        finish()
                    }
                }
                clSearch -> {
                    // Tapping the panel background dismisses it the same way the cancel button
                    // does.
                    clSearch.visibility = View.GONE
                    tvConfirm.text = getString(R.string.confirm)
                }
            }
        }
    }
}
