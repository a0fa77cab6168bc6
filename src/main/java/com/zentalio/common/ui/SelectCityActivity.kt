/*
 * A two-level region picker: provinces load first from the view model, and tapping one requests
 * its cities into a second list. Tapping a city posts it, tagged with the chosen province name, on
 * the "selectCity" LiveEventBus key and closes the screen. Both levels arrive through the single
 * cityListData stream and are told apart by the first item's level. So currentPosition and
 * provinceName are the shared state linking the highlighted province to the city sent later.
 */
package com.zentalio.common.ui

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.R
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.CityBean
import com.zentalio.common.databinding.ActivitySelectCityBinding
import com.zentalio.common.network.DataState
import com.zentalio.common.ui.adapter.SelectCityAdapter
import com.zentalio.common.ui.adapter.SelectProvinceAdapter
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.AllPaddingDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Description : 选择城市
 */
class SelectCityActivity : BaseActivity<ActivitySelectCityBinding>() {

    /**
     * Index of the highlighted province: -1 until the first province list arrives and sets it to
     * 0. Taps on the row already highlighted are ignored.
     */
    private var currentPosition = -1
    /**
     * Name of the highlighted province, copied onto the chosen city as parentName before it is
     * posted.
     */
    private var provinceName = ""
    private val mViewModel: CommonViewModel by viewModel()
    private val mProvinceAdapter by lazy { SelectProvinceAdapter(null) }
    private val mCityAdapter by lazy { SelectCityAdapter(null) }

    override fun getLayoutId(): Int = R.layout.activity_select_city

    override fun init() {
        initImmersionBar()

        // The toolbar is configured inside the bar builder so titleBar can pad it below the status
        // bar; the trailing init() applies the builder.
        ImmersionBar.with(this).run {
            mBinding?.toolbarLayout?.let {
                titleBar(it.clToolbar)
                it.toolbarLine.visibility = View.GONE
                it.toolbar.let { toolbar ->
                    toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
                    toolbar.setNavigationOnClickListener {
                        finish()
                    }
                }
                it.tvTitle.text = getString(R.string.select_city_page_title)
            }
            init()
        }
    }

    override fun initView() {
        mBinding?.run {
            activity = this@SelectCityActivity

            recyclerViewProvince.adapter = mProvinceAdapter

            mProvinceAdapter.addChildClickViewIds(R.id.clItem)
            mProvinceAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    when (view.id) {
                        R.id.clItem -> {
                            if (currentPosition == position) {
                                return@determineTriggerSingleClick
                            }

                            // Walks every row once: the tapped row is marked and triggers a
                            // level-2 request for its code, and any other row still marked is
                            // cleared. Each change rebinds with the "select" payload so only that
                            // item redraws, e.g. moving from row 0 to row 3 rebinds just rows 0
                            // and 3.
                            var i = 0
                            mProvinceAdapter.data.forEach {
                                if (i == position) {
                                    it.select = true
                                    provinceName = it.name
                                    mProvinceAdapter.notifyItemChanged(i, "select")
                                    currentPosition = position
                                    getCityList(2, it.code)
                                } else {
                                    if (it.select) {
                                        it.select = false
                                        mProvinceAdapter.notifyItemChanged(i, "select")
                                    }
                                }
                                i++
                            }
                        }
                    }
                }

            }

            recyclerViewCity.run {
                addItemDecoration(AllPaddingDecoration(mContext, R.dimen.dp_3))
                adapter = mCityAdapter
            }

            mCityAdapter.addChildClickViewIds(R.id.clItem)
            mCityAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    when (view.id) {
                        R.id.clItem -> {
                            // Uses the adapter's own item, so the list entry gets parentName too.
                            val bean: CityBean = mCityAdapter.getItem(position).apply {
                                parentName = provinceName
                            }
                            // Listeners subscribe to the "selectCity" key with CityBean; the
                            // screen closes right after posting.
                            LiveEventBus.get("selectCity", CityBean::class.java).post(bean)
                            finish()
                        }
                    }
                }

            }
        }
    }

    override fun initViewModel() {
        mBinding?.let {
            // Starts with the default province request (level 1, parent 100000); the result is
            // delivered later through the observers attached below.
            getCityList()

            mViewModel.run {
                loadingLiveData.observe(this@SelectCityActivity) { loadingInfo ->
                    if (loadingInfo.needLoading) {
                        showLoading(loadingInfo.loading)
                    } else {
                        showLoading(false)
                    }
                }

                // A first item with level "1" fills the province list, preselects row 0 and chains
                // a city request for it; any other list fills the city list. Failed or empty
                // results change neither list.
                cityListData.observe(this@SelectCityActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        val bean = it.result
                        if (!bean.isNullOrEmpty()) {
                            if (bean[0].level == "1") {
                                bean[0].select = true
                                provinceName = bean[0].name
                                currentPosition = 0
                                mProvinceAdapter.setList(bean)
                                getCityList(2, bean[0].code)
                            } else {
                                mCityAdapter.setList(bean)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * The defaults ask for the top region level; city requests pass 2 and the province code.
     */
    private fun getCityList(level: Int = 1, parentId: Int = 100000) {
        mViewModel.requestGetBaseCityList(level, parentId)
    }
}
