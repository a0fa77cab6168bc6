/*
 * Lets the user pick a location label for a dynamic post, sends it back on the "selectAddress"
 * LiveEventBus channel as a String, then closes. A header row offers no location, the current
 * city, or city plus district from locationInfo. Below it, a list of nearby places comes from a
 * web request that each pull-to-refresh sends, using the search box text as the keyword. Typing in
 * the box asks the AMap SDK for input tips, shown in an overlay list sized to the number of tips.
 * Picking a tip writes it into the box and refreshes the nearby list, and the isSearch flag stops
 * that programmatic text change from reopening the tips.
 */
package com.zentalio.dynamic.ui.publish

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.PoiSearchBean
import com.zentalio.common.network.WebClient
import com.zentalio.common.support.locationInfo
import com.zentalio.common.utils.SizeUtils
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.ActivityPublishDynamicSelectAddressBinding
import com.zentalio.dynamic.ui.adapter.PublishDynamicSearchAddressAdapter
import com.zentalio.dynamic.ui.adapter.PublishDynamicSelectAddressAdapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Route(path = "/dynamic/PublishDynamicSelectAddressActivity")
class PublishDynamicSelectAddressActivity: BaseActivity<ActivityPublishDynamicSelectAddressBinding>(){

    /**
     * Header labels are bound in initView and filled in initData, so initView has to run first or
     * the lateinit access throws.
     */
    private lateinit var tvNoShow: TextView
    private lateinit var tvCity: TextView
    private lateinit var tvArea: TextView

    /**
     * Query, search and last result are shared by doSearchQuery and the load-more listener; the
     * query is kept so a callback can be matched against the latest request.
     */
    private var query: PoiSearch.Query? = null
    private var poiSearch: PoiSearch? = null
    private var poiResult: PoiResult? = null
    /**
     * Set from locationInfo.city in initData and passed as the city to both input tips and the SDK
     * place query.
     */
    private var cityName = ""
    private var searchKeyword = ""
    /**
     * One-shot flag: it is set just before the tip click calls setText, and onTextChanged clears
     * it and skips that single tip lookup.
     */
    private var isSearch = false
    /**
     * This is the same params object recyclerViewSearch already holds; its height is changed and
     * then assigned back so the list lays out again.
     */
    private lateinit var searchLayoutParams: ConstraintLayout.LayoutParams


    private val mAdapter: PublishDynamicSelectAddressAdapter by lazy {
        PublishDynamicSelectAddressAdapter(null)
    }

    private val mSearchAdapter: PublishDynamicSearchAddressAdapter by lazy {
        PublishDynamicSearchAddressAdapter(null)
    }

    override fun getLayoutId(): Int = R.layout.activity_publish_dynamic_select_address

    /**
     * titleBar makes ImmersionBar pad the toolbar below the status bar.
     */
    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            mBinding?.let {
                titleBar(it.toolbar)
            }
        }.init()
    }

    override fun initView() {
        mBinding?.let {
            it.activity = this
            it.recyclerView.adapter = mAdapter
            // Inflating with attachToRoot false gives the header the RecyclerView's layout params
            // without adding it to the RecyclerView; the adapter adds it as a header below.
            val headView = LayoutInflater.from(mContext).inflate(R.layout.head_select_address,it.recyclerView,false)
            tvNoShow = headView.findViewById(R.id.tvNoShow)
            tvCity = headView.findViewById(R.id.tvCity)
            tvArea = headView.findViewById(R.id.tvArea)

            tvNoShow.onSingleClick {
                // An empty string is how receivers learn that no location should be shown.
                LiveEventBus.get("selectAddress", String::class.java).post("")
                finish()
            }

            tvCity.onSingleClick {
                LiveEventBus.get("selectAddress", String::class.java).post(tvCity.text.toString())
                finish()
            }

            tvArea.onSingleClick {
                LiveEventBus.get("selectAddress", String::class.java).post(tvArea.text.toString())
                finish()
            }

            mAdapter.addHeaderView(headView)
            mAdapter.addChildClickViewIds(R.id.clItem)
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                view.determineTriggerSingleClick {
                    if (view.id == R.id.clItem){
                        // getItem may return null, in which case ?.name posts null on the channel.
                        LiveEventBus.get("selectAddress", String::class.java).post(mAdapter.getItem(position)?.name)
                        finish()
                    }
                }
            }

            // The params are captured once here and reused each time the tip results resize the
            // overlay.
            searchLayoutParams = it.recyclerViewSearch.layoutParams as ConstraintLayout.LayoutParams
            it.recyclerViewSearch.adapter = mSearchAdapter
            mSearchAdapter.addChildClickViewIds(R.id.clItem)
            mSearchAdapter.setOnItemChildClickListener { adapter, view, position ->
                view.determineTriggerSingleClick { _ ->
                    if (view.id == R.id.clItem){
                        // The flag must be set before setText below, or the TextWatcher would
                        // start a new tip request and reopen the overlay.
                        isSearch = true
                        it.clSearch.visibility = View.GONE
                        it.tvSearch.text = "搜索"
                        it.etSearch.setText(mSearchAdapter.getItem(position)?.name)
                        // autoRefresh fires the refresh listener, which reads the box text as the
                        // keyword and calls searchCity.
                        it.smartRefreshLayout.autoRefresh()
                    }
                }
            }
        }

    }

    override fun initListener() {
        mBinding?.let {
            // Any editor action runs the search, whatever its action id; returning true marks the
            // event as handled.
            it.etSearch.setOnEditorActionListener { _, _, _ ->
                searchKeyword = it.etSearch.text.toString()
                if (searchKeyword.isNotEmpty()) {
                    it.smartRefreshLayout.autoRefresh()
                } else {
                    showToast("请输入要搜索的地点")
                }
                true
            }
            it.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (isSearch) {
                        isSearch = false
                        return
                    }
                    // Trimming every char up to the space character drops spaces and control
                    // characters, so whitespace-only input sends no tip request.
                    val newText = s.toString().trim { it <= ' ' }
                    if (newText.isNotEmpty()) {
                        val inputTipsQuery =
                            InputtipsQuery(newText, cityName)
                        val inputTips = Inputtips(mContext, inputTipsQuery)
                        // On success with an empty list the overlay keeps its current state; on an
                        // error code the overlay is hidden and the button goes back to "Search".
                        inputTips.setInputtipsListener { tipList, rCode ->
                            if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
                                if (tipList.isNotEmpty()) {
                                    it.clSearch.visibility = View.VISIBLE
                                    it.tvSearch.text = "取消"
                                    mSearchAdapter.setList(tipList)
                                    // Five or more tips cap the overlay at 300dp; fewer tips get
                                    // 60dp each, for example 3 tips give 180dp, converted to
                                    // pixels.
                                    if (tipList.size >= 5) {
                                        searchLayoutParams.height = SizeUtils.dp2px(mContext,300f)
                                    } else {
                                        searchLayoutParams.height = SizeUtils.dp2px(mContext,tipList.size * 60f)
                                    }
                                    it.recyclerViewSearch.layoutParams = searchLayoutParams
                                }
                            } else {
                                it.clSearch.visibility = View.GONE
                                it.tvSearch.text = "搜索"
                            }
                        }
                        // Each qualifying keystroke sends its own asynchronous request.
                        inputTips.requestInputtipsAsyn()
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })

            it.smartRefreshLayout.run {
                // This first refresh runs with the box still empty, so the nearby list loads
                // without keywords.
                autoRefresh()
                setOnRefreshListener { _ ->
                    searchKeyword = it.etSearch.text.toString()
                    searchCity()
                }

                setEnableLoadMore(false)
                // Paging only happens once query, poiSearch and poiResult are all set, which only
                // doSearchQuery does. With pageCount 3 and pageIndex 1, 2 > 1 moves to page 2. At
                // pageIndex 2, 2 > 2 is false, so there is no more data.
                setOnLoadMoreListener { _ ->
                    searchKeyword = it.etSearch.text.toString()
                    query?.let { query ->
                        poiSearch?.let { poiSearch ->
                            poiResult?.let { poiResult ->
                                val pageCount: Int? = poiResult.pageCount
                                if (pageCount?.minus(1)!! > pageIndex) {
                                    pageIndex += 1
                                    query.pageNum = pageIndex
                                    poiSearch.searchPOIAsyn()
                                } else {
                                    mBinding?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches nearby places around the stored longitude and latitude, 25 per page. The keywords
     * parameter is added only when searchKeyword is non-empty, and the response replaces the whole
     * main list.
     */
    private fun searchCity() {
        showLoading(true)
        WebClient.getInstance()!!.newPoisearch(
            if (searchKeyword.isEmpty())
                "https://restapi.amap.com/v5/place/around?key=YOUR_AMAP_WEB_KEY&types=050000|060100|060200|060301|060302|060304|060400|060500|060600|060700|061000|070800|071400|080000|090000|100000|110000|120000|130000140000|150000|160100|170100&location=${locationInfo.longitude},${locationInfo.latitude}&page_size=25"
            else
                "https://restapi.amap.com/v5/place/around?key=YOUR_AMAP_WEB_KEY&types=050000|060100|060200|060301|060302|060304|060400|060500|060600|060700|061000|070800|071400|080000|090000|100000|110000|120000|130000140000|150000|160100|170100&location=${locationInfo.longitude},${locationInfo.latitude}&page_size=25&keywords=$searchKeyword").enqueue(object : Callback<PoiSearchBean> {
            override fun onResponse(call: Call<PoiSearchBean?>, response: Response<PoiSearchBean?>) {
                // The list is replaced only on HTTP 200 with body status "1"; any other response
                // keeps the previous items but still ends the refresh.
                if (response.code() == 200){
                    if (response.body()!!.status == "1"){
                        mAdapter.setList(response.body()!!.pois)
                    }
                }

                mBinding?.smartRefreshLayout?.finishRefresh()
                showLoading(false)
            }

            override fun onFailure(call: Call<PoiSearchBean?>, t: Throwable) {
                // A network failure clears the list.
                mAdapter.setList(null)
                mBinding?.smartRefreshLayout?.finishRefresh()
                showLoading(false)
            }
        })
    }

    /**
     * Runs an AMap SDK place search for searchKeyword in cityName, 10 per page at pageIndex. A new
     * PoiSearch is built on each call and its async result arrives in the listener below.
     */
    private fun doSearchQuery() {
        showLoading(true)
        mBinding?.let { poiBinding ->
            query = PoiSearch.Query(searchKeyword, "", cityName)
            query?.pageSize = 10
            query?.pageNum = pageIndex
            try {
                poiSearch = PoiSearch(mContext, query)
                poiSearch?.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                    override fun onPoiSearched(result: PoiResult, rCode: Int) {
                        if(rCode == AMapException.CODE_AMAP_SUCCESS){
                            if (result.query != null) {// 搜索poi的结果
                                // A result whose query differs from the latest stored query is
                                // ignored, so slower replies to earlier searches do not overwrite
                                // state.
                                if (result.query == query) {// 是否是同一条
                                    poiResult = result
                                    val pois = result.pois
                                    // Whether a refresh is running decides whether this result
                                    // ends the refresh or the load-more; an empty page ends
                                    // loading with no more data.
                                    if (poiBinding.smartRefreshLayout.isRefreshing) {
                                        poiBinding.smartRefreshLayout.finishRefresh()
                                    } else {
                                        if (pois != null && pois.isNotEmpty()) {
                                            poiBinding.smartRefreshLayout.finishLoadMore()
                                        } else {
                                            poiBinding.smartRefreshLayout
                                                .finishLoadMoreWithNoMoreData()
                                        }
                                    }
                                }
                            }
                        } else {
                            if (poiBinding.smartRefreshLayout.isRefreshing) {
                                poiBinding.smartRefreshLayout.finishRefresh()
                            } else {
                                poiBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }

                        // Footers are removed first so that at most one empty view is ever
                        // attached. It is re-added only while the adapter has no items.
                        mAdapter.removeAllFooterView()
                        if (mAdapter.data.size <= 0){
                            mAdapter.setList(null)
                            val inflate = LayoutInflater.from(mContext).inflate(R.layout.empty_view,poiBinding.recyclerView,false)
                            mAdapter.addFooterView(inflate)
                        }

                        showLoading(false)
                    }

                    override fun onPoiItemSearched(poiItem: PoiItem, i: Int) {}
                })
                poiSearch?.searchPOIAsyn()
            } catch (e: AMapException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Header text comes from locationInfo; the area label joins city and district with no
     * separator.
     */
    override fun initData() {
        cityName = locationInfo.city
        tvCity.text = cityName
        tvArea.text = "${locationInfo.city}${locationInfo.district}"
    }


    /**
     * Bound through the layout's activity variable set in initView.
     */
    override fun click(view: View) {
        mBinding?.let {
            when (view){
                it.ivBack -> {
                    finish()
                }
                it.tvSearch -> {
                    // While the tips overlay is visible the button reads "Cancel" and just hides
                    // it. Otherwise it acts like the keyboard search action and shows a toast when
                    // the box is empty.
                    if (it.clSearch.visibility == View.VISIBLE) {
                        it.clSearch.visibility = View.GONE
                        it.tvSearch.text = "搜索"
                    } else {
                        searchKeyword = it.etSearch.text.toString()
                        if (searchKeyword.isNotEmpty())
                            it.smartRefreshLayout.autoRefresh()
                        else
                            showToast("请输入要搜索的地点")
                    }
                }
                // Tapping the overlay container hides it the same way Cancel does.
                it.clSearch -> {
                    it.clSearch.visibility = View.GONE
                    it.tvSearch.text = "搜索"
                }
            }
        }
    }

}
