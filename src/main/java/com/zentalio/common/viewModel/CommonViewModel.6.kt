package com.zentalio.common.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.GoldSetMealBean
import com.zentalio.common.bean.HisPageDynListBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.PushDynamicBean
import com.zentalio.common.bean.Result
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.common.params.GoldQueryListParams
import com.zentalio.common.support.loginInfo
import kotlinx.coroutines.launch

/**
 * Each request runs in viewModelScope, so it is cancelled when the view model is cleared and no
 * result is posted after that.
 */
class CommonViewModel : BaseViewModel() {

    val myDynDraftListData = StateLiveData<HisPageDynListBean>()
    val delMyDynamicData = StateLiveData<Result>()
    val getMyCenterDynamicListData = StateLiveData<PushDynamicBean>()
    val dynamicFabulousData = StateLiveData<Result>()
    val dynamicCollectsData = StateLiveData<Result>()
    val queryListData = StateLiveData<GoldSetMealBean>()


    /* 获取个人草稿箱中接口的动态列表*/
    fun requestGetMyDynDraftList(page: Int, needLoading: Boolean) {
        viewModelScope.launch {
            // needLoading travels with both the start and end LoadingInfo, so an observer can tell
            // a silent refresh from one that shows a loading indicator.
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ myDynDraftListRequest(page) }, myDynDraftListData)
            // Posted only after executeResp returns, so the show and hide LoadingInfo pairs stay
            // in order. If executeResp throws, the coroutine ends before this line and the loading
            // state is never cleared.
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestDelMyDynamic(dynamicId: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ delMyDynamicRequest(dynamicId) }, delMyDynamicData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /* 获取个人中心的动态列表*/
    fun requestGetMyCenterDynamicList(type: Int, page: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ myCenterDynamicListRequest(type, page) }, getMyCenterDynamicListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestDynamicFabulous(dynamicId: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ dynamicFabulousRequest(dynamicId) }, dynamicFabulousData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestDynamicCollects(dynamicId: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ dynamicCollectsRequest(dynamicId) }, dynamicCollectsData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /*检测余额金币接口*/
    fun requestCheckBalanceGold(needLoading: Boolean = true) {
        viewModelScope.launch {
            // The loading state is not posted here; this call gets the needLoading flag and this
            // view model instead.
            checkBalanceGold(needLoading, this@CommonViewModel)
        }
    }

    /* 获取套餐列表, requestType 为 1 时结果发到 goldQueryListData, 否则发到 goldQueryListDataForMainBanner*/
    fun requestGoldQueryList(type: Int, requestType: Int = 1, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // The params are built once and passed both to the request and to executeResp, so the
            // call and the result handling see the same userId and type. loginInfo is read when
            // the coroutine runs, not when this method is called.
            val params = GoldQueryListParams(loginInfo.userId, type)
            // requestType picks the target: exactly 1 posts to goldQueryListData, and any other
            // value, including 0 or a negative, posts to goldQueryListDataForMainBanner, so two
            // screens can observe separate results.
            val responseData =
                if (requestType == 1) goldQueryListData else goldQueryListDataForMainBanner
            executeResp({ goldQueryListRequest(params) }, responseData, params = params)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    /* 获取金币*/
    fun requestQueryGoldList(type: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ queryGoldListRequest(type) }, queryListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    /* 创建订单*/
    fun requestWalletCreateOrder(confId: Int, payType: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            walletCreateOrder(confId, payType, needLoading, this@CommonViewModel)
        }
    }

}
