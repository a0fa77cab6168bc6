/*
 * Lets the user pick a hometown as province, city, county and town, then saves it to the user
 * profile. A province/city dialog stores the city id. A county/town dialog is then built from that
 * id. Its callback asks CommonViewModel for a town list, and the townListData observer feeds that
 * list back into the same dialog. The click handlers and the observers share state through the
 * fields at the bottom of the class. Confirm checks that all four ids are set, then calls
 * MineViewModel.requestUpdateDetail. On success the screen posts an "updateUserDetails" event and
 * closes.
 */
package com.zentalio.mine.ui.personalData

import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.PickerInfo
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.CitySelectDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityPersonalHometownBinding
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/PersonalHometownActivity")
class PersonalHometownActivity : BaseActivity<ActivityPersonalHometownBinding>() {

    private val mViewModel: MineViewModel by viewModel()
    private val mCommonViewModel: CommonViewModel by viewModel()

    override fun getLayoutId() = R.layout.activity_personal_hometown

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.apply {
                toolbarLine.visibility = View.GONE
                // ImmersionBar's titleBar pads the toolbar so it sits below the status bar instead
                // of under it.
                titleBar(clToolbar)
                //取消
                tvBack.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.cancel)
                    setTextColor(ContextCompat.getColor(mContext, R.color.color_ADB1BA))
                    onSingleClick { finish() }
                }

                //确定
                tvSure.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.sure)
                    setTextColor(ContextCompat.getColor(mContext, R.color.color_FF2742))
                    onSingleClick { clickSure() }
                }

                //标题
                tvTitle.text = getString(R.string.mine_personal_hometown_title)
            }
        }.init()
    }

    override fun initView() {
        mBinding?.setActivity(this)
    }

    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.apply {
                // The spinner is shown only when the state asks for loading; every other state
                // hides it.
                loadingLiveData.observe(this@PersonalHometownActivity) {
                    if (it.needLoading) showLoading(it.loading) else showLoading(false)
                }

                updateDetailData.observe(this@PersonalHometownActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // Notifies any observer of "updateUserDetails" with a null payload before
                        // the screen finishes.
                        LiveEventBus.get<Any>("updateUserDetails").post(null)
                        finish()
                    }
                }
            }

            mCommonViewModel.apply {
                loadingLiveData.observe(this@PersonalHometownActivity) {
                    if (it.needLoading) showLoading(it.loading) else showLoading(false)
                }

                townListData.observe(this@PersonalHometownActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        it.result?.let { list ->
                            val townList = arrayListOf<PickerInfo>()
                            // Each returned bean becomes a PickerInfo of its code and name,
                            // keeping the server order.
                            list.forEach { bean ->
                                townList.add(PickerInfo(bean.code, bean.name))
                            }
                            // The list goes into the most recently opened county/town dialog; if
                            // that field is still null, the list is dropped.
                            citySelectDialog?.setSecondList(townList)
                        }
                    }
                }
            }
        }
    }

    override fun click(view: View) {
        mBinding?.apply {
            when (view) {
                //选择省市
                llProvinceCity -> {
                    // Level 1 with an empty parent id; the trailing callback is empty, so this
                    // dialog triggers no town fetch.
                    CitySelectDialog(mContext, 1, "", { first, second ->
                        cityId = second.id
                        // The two names are joined with no separator.
                        tvProvinceCity.text = first.name + second.name
                        province = "${first.id}"
                        city = "${second.id}"
                    }) {

                    }.show()
                }
                //选择县镇
                llCountyTown -> {
                    // cityId stays 0 until a city is picked, so the county dialog cannot open
                    // without a parent city.
                    if (cityId == 0) {
                        showToast("请先选择省市")
                        return
                    }
                    // Stored in a field so the townListData observer can push the fetched towns
                    // into this exact dialog.
                    citySelectDialog = CitySelectDialog(
                        mContext,
                        2,
                        "$cityId",
                        { first, second ->
                            tvCountyTown.text = first.name + second.name
                            area = "${first.id}"
                            town = "${second.id}"
                        }) {
                        // Requests the towns for the selected county; the result arrives
                        // asynchronously through townListData.
                        mCommonViewModel.requestGetTownList(it.id)
                    }
                    citySelectDialog?.show()
                }
            }
        }
    }

    /**
     * 点击确定保存出生地
     */
    private fun clickSure() {
        mBinding?.apply {
            // Checks run in order, so only the first missing level is reported.
            if (province.isEmpty()) {
                showToast("请选择省份")
                return
            }
            if (city.isEmpty()) {
                showToast("请选择城市")
                return
            }
            if (area.isEmpty()) {
                showToast("请选择区域")
                return
            }
            if (town.isEmpty()) {
                showToast("请选择乡镇")
                return
            }

            // Passes 4 and the four ids; the other text arguments are empty strings.
            mViewModel.requestUpdateDetail(4, "", province, city, area, town, "")
        }
    }

    private var citySelectDialog: CitySelectDialog? = null
    /**
     * Zero means no city has been chosen yet.
     */
    private var cityId = 0
    private var province = ""
    private var city = ""
    var area = ""
    var town = ""
}
