package com.zentalio.common.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.CityBean
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.FansClubListBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.Result
import com.zentalio.common.bean.SendMsgTMPBean
import com.zentalio.common.bean.SubPayBean
import com.zentalio.common.bean.UserBean
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.common.params.SubPayParams
import kotlinx.coroutines.launch

/**
 * Each request posts a loading state, runs its API call through executeResp into its own
 * StateLiveData, and then posts the hide state. All work runs in viewModelScope and is cancelled
 * when this ViewModel is cleared.
 */
class CommonViewModel : BaseViewModel() {

    // 钱包下单
    val walletCreateOrderData: StateLiveData<DataBean> = StateLiveData()

    // 省市区
    val townListData: StateLiveData<List<CityBean>> = StateLiveData()

    // 充值
    val subPayData: StateLiveData<SubPayBean> = StateLiveData()

    // 创建心仪
    val createInterestData: StateLiveData<Result> = StateLiveData()

    // 获取粉丝团列表
    val getFansClubListData: StateLiveData<FansClubListBean> = StateLiveData()

    // 获取聊天主播常用话术
    val sendMsgTMPData: StateLiveData<List<SendMsgTMPBean>> = StateLiveData()

    // 获取用户信息
    val userDetailData: StateLiveData<UserBean> = StateLiveData()

    // 钱包下单
    fun requestWalletCreateOrder(confId: Int, payType: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            // postValue is used, so this can be posted from any thread. If the hide post arrives
            // before the main thread has delivered this one, observers may only ever see the hide.
            loadingLiveData.postValue(LoadingInfo(isShow = true, needLoading = needLoading))
            // The API call is wrapped in a suspend lambda rather than awaited here, so it runs
            // only when executeResp invokes it.
            val value = suspend { apiService.walletCreateOrder(confId, payType) }
            executeResp(value, walletCreateOrderData)
            // Hide is posted only after executeResp returns, and it carries the same needLoading
            // flag as the show post so observers can pair the two.
            loadingLiveData.postValue(LoadingInfo(isShow = false, needLoading = needLoading))
        }
    }

    // 获取省市区
    fun requestGetTownList(code: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(isShow = true, needLoading = needLoading))
            val value = suspend { apiService.getTownList(code) }
            executeResp(value, townListData)
            loadingLiveData.postValue(LoadingInfo(isShow = false, needLoading = needLoading))
        }
    }

    // 充值, 请求参数一并交给 executeResp
    fun requestSubPay(subPayParams: SubPayParams, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(isShow = true, needLoading = needLoading))
            val value = suspend { apiService.subPay(subPayParams) }
            // The request parameters go to executeResp along with the call, unlike the other
            // requests, which pass only the call and the target data.
            executeResp(value, subPayData, params = subPayParams)
            loadingLiveData.postValue(LoadingInfo(isShow = false, needLoading = needLoading))
        }
    }

    // 创建心仪
    fun requestCreateInterest(destUserId: Int, type: Int, duration: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(isShow = true, needLoading = needLoading))
            val value = suspend { apiService.createInterest(destUserId, type, duration) }
            executeResp(value, createInterestData)
            loadingLiveData.postValue(LoadingInfo(isShow = false, needLoading = needLoading))
        }
    }

    // 获取粉丝团列表
    fun requestGetFansClubList(type: Int, page: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(isShow = true, needLoading = needLoading))
            val value = suspend { apiService.getFansClubList(type, page) }
            executeResp(value, getFansClubListData)
            loadingLiveData.postValue(LoadingInfo(isShow = false, needLoading = needLoading))
        }
    }

    // 获取协议
    fun requestGetAgreement(code: String, needLoading: Boolean = true) {
        viewModelScope.launch {
            // The ViewModel itself is passed in, so the helper posts its loading state and results
            // through this instance.
            getAgreementRequest(needLoading, this@CommonViewModel, code)
        }
    }

    // 获取协议列表
    fun requestGetAgreementList(code: String, needLoading: Boolean = true) {
        viewModelScope.launch {
            getAgreementListRequest(needLoading, this@CommonViewModel, code)
        }
    }

    // 获取聊天主播常用话术
    fun requestGetSendMsgTMP(type: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(isShow = true, needLoading = needLoading))
            val value = suspend { apiService.getSendMsgTMP(type) }
            executeResp(value, sendMsgTMPData)
            loadingLiveData.postValue(LoadingInfo(isShow = false, needLoading = needLoading))
        }
    }

    // 获取用户信息
    fun requestGetUserDetail(userId: Int, cache: String = "cache", needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(isShow = true, needLoading = needLoading))
            // The cache value is passed to the API as given, and defaults to "cache" when the
            // caller omits it.
            val value = suspend { apiService.getUserDetail(userId, cache) }
            executeResp(value, userDetailData)
            loadingLiveData.postValue(LoadingInfo(isShow = false, needLoading = needLoading))
        }
    }

}
