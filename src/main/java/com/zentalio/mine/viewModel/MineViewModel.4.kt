package com.zentalio.mine.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.Result
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.mine.bean.ReceiveAddressBean
import com.zentalio.mine.bean.SysFeedbackBean
import kotlinx.coroutines.launch

/**
 * Each request posts a loading start, runs its call through executeResp into one StateLiveData,
 * then posts a loading end, all on viewModelScope so work is cancelled when the ViewModel is
 * cleared.
 */
class MineViewModel : BaseViewModel() {

    /**
     * Results are exposed per request type, so concurrent requests of different kinds do not
     * overwrite each other's state.
     */
    val editReceiveData = StateLiveData<Result>()
    val receiveAddressData = StateLiveData<List<ReceiveAddressBean>>()

    val subCooperateData = StateLiveData<Result>()

    val subFeedBackData = StateLiveData<Result>()

    val applyAppealData = StateLiveData<Result>()
    val sysFeedBackListData = StateLiveData<List<SysFeedbackBean>>()


//-------------------------------------------我的-----------------------------------
    /**
     * 编辑收货地址
     */
    fun requestEditReceive(id: Int, receiveName: String, receivePhone: String, receiveProvince: String,
                           receiveCity: String, provinceArea: String, address: String,
                           isDefault: Int, isDel: Int, needLoading: Boolean) {
        viewModelScope.launch {
            // postValue rather than setValue, so the update is safe from any thread; rapid
            // successive posts may coalesce and an observer can miss the start marker.
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                editReceiveRequest(id, receiveName, receivePhone, receiveProvince,
                    receiveCity, provinceArea, address, isDefault, isDel)
            }, editReceiveData)
            // The end marker carries the same needLoading flag as the start, so an observer can
            // pair them; it posts after executeResp returns, so if that call throws, no end marker
            // is posted.
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 收货地址
     */
    fun requestGetReceiveAddress(page: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                receiveAddressRequest(page)
            }, receiveAddressData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 合作
     */
    fun requestSubCooperate(cooperateType: Int, content: String, name: String,
                            phone: String, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                subCooperateRequest(cooperateType, content, name, phone)
            }, subCooperateData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 反馈
     */
    fun requestSubFeedBack(id: Int = 0, feedBackType: Int, content: String,
                            resource: String, isDel: Int = 0, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                subFeedBackRequest(id, feedBackType, content, resource, isDel)
            }, subFeedBackData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 投诉
     */
    fun UserApplyAppeal(id: Int = 0, content: String, resource: String, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                applyAppealRequest(id, content, resource)
            }, applyAppealData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 反馈列表
     */
    fun requestGetSysFeedBackList( needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                sysFeedBackListRequest()
            }, sysFeedBackListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

}
