/*
 * Lets the user pick up to three users to mention in a post and sends that choice back through
 * LiveEventBus. Picks come from two places: a paged list that fills when the search text is empty,
 * and a search overlay that fills when it is not. Both feed one shared tagList, which the header's
 * TagFlowLayout shows as removable chips. DynamicViewModel serves both lists through the same
 * searchUserCPData stream, and the observer sends each response to one list or the other based on
 * the current search field. Confirm either closes the overlay or posts tagList and finishes.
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
import com.zentalio.common.bean.UserCPBean
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.SizeUtils
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.widget.flowlayout.FlowLayout
import com.zentalio.common.widget.flowlayout.TagAdapter
import com.zentalio.common.widget.flowlayout.TagFlowLayout
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.ActivityPublishDynamicSelectAtPeopleBinding
import com.zentalio.dynamic.ui.adapter.PublishDynamicSearchAtPeopleAdapter
import com.zentalio.dynamic.ui.adapter.PublishDynamicSelectAtPeopleAdapter
import com.zentalio.dynamic.viewModel.DynamicViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/dynamic/PublishDynamicSelectAtPeopleActivity")
class PublishDynamicSelectAtPeopleActivity : BaseActivity<ActivityPublishDynamicSelectAtPeopleBinding>() {
    private val mViewModel: DynamicViewModel by viewModel()
    /**
     * Last submitted search text; when it is empty, responses page into the main list, otherwise
     * they fill the search overlay.
     */
    private var search = ""

    /**
     * Current selection, capped at three by both click handlers; it is matched by userId and
     * passed as-is to the tag adapter and the event bus.
     */
    private var tagList: ArrayList<UserCPBean> = arrayListOf()

    private val mAdapter by lazy { PublishDynamicSelectAtPeopleAdapter(null) }
    private lateinit var mTagAdapter: TagAdapter<UserCPBean>

    private val mSearchAdapter by lazy { PublishDynamicSearchAtPeopleAdapter(null) }
    /**
     * Cached once in initView so the observer can resize recyclerViewSearch to fit the number of
     * results.
     */
    private lateinit var searchLayoutParams: ConstraintLayout.LayoutParams

    override fun getLayoutId(): Int {
        return R.layout.activity_publish_dynamic_select_at_people
    }

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this)
            .apply { mBinding?.let { titleBar(it.toolbar) } }
            .init()
    }

    override fun initView() {
        mBinding?.apply {
            setActivity(this@PublishDynamicSelectAtPeopleActivity)
            recyclerView.adapter = mAdapter

            // The header holds the selected-user chips and is attached to the main adapter, so
            // main-list rows sit one position after their data index.
            val head = LayoutInflater.from(mContext).inflate(R.layout.head_select_at_people, recyclerView, false)

            val flowLayoutAtPeople = head.findViewById<TagFlowLayout>(R.id.flowLayoutAtPeople)

            val tagData = ArrayList<UserCPBean>()
            mTagAdapter = object : TagAdapter<UserCPBean>(tagData) {
                override fun getView(parent: FlowLayout, position: Int, t: UserCPBean): View {
                    val tvTag = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_publish_dynamic_selected_topic, flowLayoutAtPeople, false) as TextView
                    tvTag.text = t.nickName
                    return tvTag
                }
            }
            // Tapping a chip removes that user from the selection and clears the matching row's
            // select flag in the main list.
            flowLayoutAtPeople.setOnTagClickListener { _, position, _ ->
                // adapter positions are shifted by one because of the header view
                var iPosition = 0
                // iPosition is bumped before the compare, so the first data item maps to adapter
                // position 1.
                for (userCPBean in mAdapter.data) {
                    iPosition++
                    if (userCPBean.userId == tagList[position].userId) {
                        userCPBean.select = false
                        mAdapter.notifyItemChanged(iPosition, "select")
                    }
                }
                tagList.removeAt(position)
                mTagAdapter.setData(tagList)
                true
            }

            flowLayoutAtPeople.adapter = mTagAdapter
            mAdapter.addHeaderView(head)
            mAdapter.addChildClickViewIds(R.id.clItem)
            // Toggling a row keeps item.select and tagList in step; the +1 skips the header.
            mAdapter.setOnItemChildClickListener { _, childView, position ->
                childView.determineTriggerSingleClick {
                    val item = mAdapter.getItem(position)
                    when (childView.id) {
                        R.id.clItem -> {
                            if (item.select) {
                                item.select = false
                                mAdapter.notifyItemChanged(position + 1, "select")
                                // Removes by userId, not by reference, because tagList may hold
                                // objects parsed from the intent or taken from search results.
                                tagList.removeAll { it.userId == item.userId }
                            } else {
                                // Only adding is capped; deselecting still works when three are
                                // already chosen.
                                if (tagList.size >= 3) {
                                    showToast("最多关联三个用户哦！")
                                    return@determineTriggerSingleClick
                                }
                                item.select = true
                                mAdapter.notifyItemChanged(position + 1, "select")
                                tagList.add(item)
                            }
                            // The chip list is rebuilt from tagList after every toggle.
                            mTagAdapter.setData(tagList)
                        }
                    }
                }
            }

            searchLayoutParams = recyclerViewSearch.layoutParams as ConstraintLayout.LayoutParams
            recyclerViewSearch.adapter = mSearchAdapter
            mSearchAdapter.addChildClickViewIds(R.id.clItem)
            // Search picks go only into tagList and do not set the select flag on main-list rows.
            mSearchAdapter.setOnItemChildClickListener { _, childView, position ->
                childView.determineTriggerSingleClick {
                    val item = mSearchAdapter.getItem(position)
                    when (childView.id) {
                        R.id.clItem -> {
                            // The limit is checked before the duplicate check, so with three
                            // already picked, re-tapping a chosen user shows the limit toast.
                            if (tagList.size >= 3) {
                                showToast("最多关联三个用户哦！")
                                return@determineTriggerSingleClick
                            }

                            var isSelect = false
                            for (userCPBean in tagList) {
                                if (userCPBean.userId == item.userId) {
                                    isSelect = true
                                }
                            }
                            if (isSelect) {
                                showToast("您已选择该用户！")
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

    /**
     * Restores an earlier selection passed as a JSON array under "result"; mTagAdapter is lateinit
     * from initView, so this needs initView to have run first.
     */
    override fun initData() {
        intent?.extras?.getString("result")?.run {
            tagList = Gson().fromJson(
                this,
                object : TypeToken<List<UserCPBean>>() {}.type
            )
            mTagAdapter.setData(tagList)
        }
    }

    override fun initListener() {
        mBinding?.apply {
            // Each editor action restarts at page 1 with the current text; submitting empty text
            // returns responses to the paged main list.
            etSearch.setOnEditorActionListener { _, _, _ ->
                search = etSearch.text.toString()
                pageIndex = 1
                getSearchFriends()
                true
            }

            smartRefreshLayout.autoRefresh()
            smartRefreshLayout.setOnRefreshListener {
                pageIndex = 1
                getSearchFriends()
            }
            // Load-more reuses the current search text with the next page.
            smartRefreshLayout.setOnLoadMoreListener {
                pageIndex += 1
                getSearchFriends()
            }
        }
    }

    override fun initViewModel() {
        mBinding?.apply {
            // The spinner shows only when the state asks for loading; every other state hides it.
            mViewModel.loadingLiveData.observe(this@PublishDynamicSelectAtPeopleActivity) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            mViewModel.searchUserCPData.observe(this@PublishDynamicSelectAtPeopleActivity) {
                // A non-empty search routes the response to the overlay and leaves the main list
                // and refresh layout alone.
                if (search.isNotEmpty()) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        mSearchAdapter.setList(it.result?.userCPs)
                    }
                    // An empty or failed search with no earlier results hides the overlay and
                    // turns the button back to confirm.
                    if (mSearchAdapter.data.size <= 0) {
                        clSearch.visibility = View.GONE
                        tvConfirm.text = getString(R.string.confirm)
                    } else {
                        // Each row is counted as 60dp, capped at 300dp from five rows up; for
                        // example, 3 results give 60 × 3 = 180dp.
                        if (mSearchAdapter.data.size >= 5){
                            searchLayoutParams.height = SizeUtils.dp2px(mContext, 300f)
                        }else{
                            searchLayoutParams.height = SizeUtils.dp2px(mContext, 60f * mSearchAdapter.data.size)
                        }
                        recyclerViewSearch.layoutParams = searchLayoutParams
                        clSearch.visibility = View.VISIBLE
                        // While the overlay is open the confirm button reads cancel, and click()
                        // closes the overlay instead of finishing.
                        tvConfirm.text = getString(R.string.cancel)
                    }
                } else {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // A refresh replaces the list; otherwise the response is a load-more page,
                        // and an empty page ends paging.
                        if (smartRefreshLayout.isRefreshing) {
                            mAdapter.setList(it.result?.userCPs)
                            smartRefreshLayout.finishRefresh()
                        } else {
                            if (it.result?.userCPs.isNullOrEmpty()) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mAdapter.addData(it.result?.userCPs!!)
                                smartRefreshLayout.finishLoadMore()
                            }
                        }
                    } else {
                        // On failure the refresh is ended, or, during load-more, paging is marked
                        // as having no more data.
                        if (smartRefreshLayout.isRefreshing) {
                            smartRefreshLayout.finishRefresh()
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // After new rows arrive, every row whose userId is in tagList gets a "select"
                    // payload rebind; with at most three picks, this costs up to three passes over
                    // the data.
                    for (userCPBean in tagList) {
                        var iPosition = 0
                        for (userCPBeanList in mAdapter.data) {
                            iPosition++
                            if (userCPBean.userId == userCPBeanList.userId) {
                                mAdapter.notifyItemChanged(iPosition, "select")
                            }
                        }
                    }
                    // Footers are cleared on each response so the empty view never stacks; it is
                    // added back only when the list has no rows.
                    mAdapter.removeAllFooterView()
                    if (mAdapter.data.size <= 0) {
                        mAdapter.setList(null)
                        mAdapter.addFooterView(LayoutInflater.from(mContext).inflate(R.layout.empty_view, recyclerView, false))
                    }
                }
            }
        }
    }

    private fun getSearchFriends() {
        // Both list modes use this single request, and the observer decides where the result goes.
        mViewModel.requestSearchUserCP(search, pageIndex)
    }

    override fun click(view: View) {
        mBinding?.apply {
            when (view) {
                clSearch -> {
                    clSearch.visibility = View.GONE
                    tvConfirm.text = getString(R.string.confirm)
                }
                ivBack -> {
                    finish()
                }
                tvConfirm -> {
                    // The first tap on confirm with the overlay open only closes it; the selection
                    // is posted on a tap made with the overlay closed.
                    if (clSearch.visibility == View.VISIBLE) {
                        clSearch.visibility = View.GONE
                        tvConfirm.text = getString(R.string.confirm)
                    } else {
                        // Posts the same tagList instance on the "selectAtPeople" channel just
                        // before the activity finishes.
                        LiveEventBus.get("selectAtPeople", List::class.java).post(tagList)
                        finish()
                    }
                }
            }
        }
    }
}
