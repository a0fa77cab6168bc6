/*
 * Runs a search screen that shows the user's saved search history above a paged list of topics,
 * and sends the typed or tapped query to the result screen. The history list sits inside a header
 * view that is added to the topic list, so both scroll together. History is kept as a JSON string
 * list under the "searchHistory" key and parsed in initData, so the header must already be
 * inflated in initView. Topic pages are requested through CommonViewModel with the shared
 * pageIndex. Results come back through platSubjectGetListData, and the observer uses the refresh
 * layout's state to tell a first-page refresh from a load-more.
 */
package com.zentalio.home.ui.search

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.home.R
import com.zentalio.home.databinding.ActivitySearchBinding
import com.zentalio.home.ui.adapter.SearchHistoryAdapter
import com.zentalio.home.ui.adapter.SearchTopicAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/home/SearchActivity")
class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    /**
     * Inflated in initView and read again in initData; being lateinit, it throws if initData runs
     * before initView has assigned it.
     */
    private lateinit var header: View
    private val mViewModel: CommonViewModel by viewModel()

    /**
     * Holds the last submitted query, whether it was typed into etSearch or picked from the
     * history list.
     */
    private var search: String = ""
    private val mAdapter: SearchTopicAdapter by lazy { SearchTopicAdapter(null) }

    /**
     * Its data list doubles as the in-memory copy of the saved history; every change to it is
     * followed by writing the whole list back to SpUtils.
     */
    private val mHistoryAdapter: SearchHistoryAdapter by lazy { SearchHistoryAdapter(null) }


    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun init() {
        initImmersionBar()
        // Pads the screen below the status bar by treating the toolbar as the title bar.
        ImmersionBar.with(this).run {
            mBinding?.let { titleBar(it.toolbar) }
            init()
        }
    }

    override fun initView() {
        mBinding?.run {
            activity = this@SearchActivity
            recyclerView.adapter = mAdapter //列表
            // Inflated with the RecyclerView as parent but not attached, so it gets matching
            // layout params before being added as the adapter header.
            header =
                LayoutInflater.from(mContext).inflate(R.layout.head_search, recyclerView, false)

            // 清空历史
            header.findViewById<View>(R.id.ivBack).onSingleClick {
                PublicDialog(mContext) {
                    // Only callback value 2 clears the history; any other value leaves both the
                    // list and the stored value untouched.
                    if (it == 2) {
                        mHistoryAdapter.setList(null)
                        // Storing a blank string makes initData's isNotEmpty check hide the
                        // history section on the next load.
                        SpUtils.put("searchHistory", "")
                    }
                }.setTitle("确定删除搜索历史?").show()
            }


            // 历史记录列表
            header.findViewById<RecyclerView>(R.id.recyclerViewHistory).adapter = mHistoryAdapter
            mHistoryAdapter.addChildClickViewIds(R.id.tvName)
            mHistoryAdapter.setOnItemChildClickListener { adapter, view, position ->
                view.determineTriggerSingleClick {
                    when (view.id) {
                        R.id.tvName -> {

                            // A tapped history entry is sent to the result screen as is and is not
                            // moved to the front of the history.
                            search = mHistoryAdapter.getItem(position)

                            ARouter.getInstance().build("/home/SearchResultActivity")
                                .withString("search", search).navigation()
                        }
                    }


                }
            }


            // Placing the history inside the topic adapter's header keeps it at the top of the
            // topic list and shifts the topic rows down.
            mAdapter.addHeaderView(header)
            // 话题列表子元素
            mAdapter.addChildClickViewIds(R.id.clItem)
            // 话题列表点击事件
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                view.determineTriggerSingleClick {
                    val item = mAdapter.getItem(position)
                    when (view.id) {
                        R.id.clItem -> ARouter.getInstance()
                            .build("/home/TopicDetailsActivity")
                            .withInt("detailsId", item.id)
                            .navigation()
                    }
                }
            }
        }

    }

    override fun initData() {
        // 搜索历史
        (SpUtils.getString("searchHistory", "") ?: "").let {
            if (it.isNotEmpty()) {
                header.findViewById<View>(R.id.llHistory).visibility = View.VISIBLE
                header.findViewById<View>(R.id.recyclerViewHistory).visibility = View.VISIBLE
                header.findViewById<View>(R.id.line).visibility = View.VISIBLE
                val listType = object : TypeToken<List<String>>() {}.type
                // Only reached for a non-empty stored string, which every save path writes as Gson
                // JSON of the history list.
                val stringList: List<String> = Gson().fromJson(it, listType)

                mHistoryAdapter.setList(stringList)
            }else{
                header.findViewById<View>(R.id.llHistory).visibility = View.GONE
                header.findViewById<View>(R.id.recyclerViewHistory).visibility = View.GONE
                header.findViewById<View>(R.id.line).visibility = View.GONE
            }
        }
    }

    override fun initListener() {
        mBinding?.run {

            // 监听回车按钮
            etSearch.setOnEditorActionListener { v, actionId, event ->
                search = etSearch.text.toString()
                // Blank queries and queries already in the history are not saved, yet they still
                // navigate below.
                if (search.isNotEmpty() && !mHistoryAdapter.data.contains(search)) {

                    // Keeps at most six entries, newest first. For example, [a,b,c,d,e,f] plus g
                    // drops f and becomes [g,a,b,c,d,e].
                    if (mHistoryAdapter.data.size == 6) {
                        mHistoryAdapter.removeAt(5)
                    }

                    // 添加到数据列表 和保存到本地
                    mHistoryAdapter.addData(0, search)
                    // Rewrites the whole list on each save, so the stored order matches the
                    // adapter's order.
                    SpUtils.put(
                        "searchHistory",
                        Gson().toJson(mHistoryAdapter.data)
                    )
                }

                ARouter.getInstance().build("/home/SearchResultActivity")
                    .withString("search", search).navigation()
                // Returning true marks the editor action as handled for every action id, not only
                // Enter.
                true
            }

            val smartRefreshLayout = smartRefreshLayout
            // Starts in the refresh state, which leads to the page 1 request through the refresh
            // listener.
            smartRefreshLayout.autoRefresh()
            //下拉监听
            smartRefreshLayout.setOnRefreshListener {
                //刷新
                pageIndex = 1
                getPlatSubjectList()
            }
            //上拉监听
            smartRefreshLayout.setOnLoadMoreListener {
                //加载更多
                pageIndex += 1
                getPlatSubjectList()
            }
        }
    }

    override fun initViewModel() {

        mBinding?.run {
            //显示等待框
            mViewModel.loadingLiveData.observe(this@SearchActivity) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    //关闭等待框
                    showLoading(false)
                }
            }

            mViewModel.platSubjectGetListData.observe(this@SearchActivity) { resp ->
                if (resp.dataState == DataState.STATE_SUCCESS) {
                    // While refreshing, the response replaces the list. Otherwise it is a
                    // load-more, and an empty page ends paging.
                    if (smartRefreshLayout.isRefreshing) {
                        mAdapter.setList(resp.result?.list)
                        smartRefreshLayout.finishRefresh()
                    } else {
                        if (resp.result?.list.isNullOrEmpty()) {  //没有数据了
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            // The non-null assertion holds because the branch above has already
                            // handled a null or empty list.
                            mAdapter.addData(resp.result?.list!!)
                            smartRefreshLayout.finishLoadMore()
                        }
                    }
                } else {
                    if (smartRefreshLayout.isRefreshing) {
                        smartRefreshLayout.finishRefresh()
                    } else {
                        // A failed load-more also disables further paging, the same as an empty
                        // page.
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                // The empty-view footer is removed on every response and added back only when the
                // adapter has no topic rows, so it never stacks.
                mAdapter.removeAllFooterView()
                if (mAdapter.data.size <= 0) {
                    mAdapter.setList(null)
                    val footer =
                        LayoutInflater.from(mContext).inflate(R.layout.empty_view, recyclerView, false)
                    mAdapter.addFooterView(footer)
                }
            }
        }
    }

    private fun getPlatSubjectList() {
        mViewModel.requestPlatSubjectGetList(page = pageIndex)
    }

    /**
     * click 点击事件
     * @param view 点击的View
     */
    override fun click(view: View) {
        mBinding?.run {
            // The tvConfirm branch repeats the editor-action logic: the same six-entry cap, the
            // same duplicate and blank checks, and navigation even when nothing is saved.
            when (view) {
                ivBack -> finish()
                tvConfirm -> {
                    search = etSearch.text.toString()
                    if (search.isNotEmpty() && !mHistoryAdapter.data.contains(search)) {

                        if (mHistoryAdapter.data.size == 6) {
                            mHistoryAdapter.removeAt(5)
                        }
                        // 添加到数据列表 和保存到本地
                        mHistoryAdapter.addData(0, search)
                        SpUtils.put("searchHistory", Gson().toJson(mHistoryAdapter.data))
                    }

                    ARouter.getInstance().build("/home/SearchResultActivity")
                        .withString("search", search).navigation()
                }
            }
        }
    }

}
