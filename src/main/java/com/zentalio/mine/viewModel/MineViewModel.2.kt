package com.zentalio.mine.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.Result
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.mine.bean.QueryBillsBean
import com.zentalio.mine.bean.VipTopListBean
import kotlinx.coroutines.launch

// Request launchers for VIP orders, VIP ranking, bills, cash application, detail
// updates and anchor gold settings, each running on the view model scope.
class MineViewModel : BaseViewModel() {

    /**
     * Each request type posts to its own live data, so an observer of one result never receives
     * another request's response.
     */
    val vipCreateOrderData = StateLiveData<DataBean>()
    val vipTopData = StateLiveData<VipTopListBean>()
    val queryBillsData = StateLiveData<QueryBillsBean>()
    val applyCashData = StateLiveData<Result>()
    val updateDetailData = StateLiveData<Result>()
    val setAnchorGoldData = StateLiveData<Result>()


    fun requestVipCreateOrder(confId: Int, payType: Int, needLoading: Boolean) {
        viewModelScope.launch {
            // The start and end posts carry the same needLoading flag, so an observer can pair
            // them and show nothing when a quiet request was asked for.
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { vipCreateOrderBlock(confId, payType) },
                vipCreateOrderData
            )
            // This end post comes after executeResp returns, so the loading state stays on for the
            // whole request, including the time the result takes to reach vipCreateOrderData.
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * List queries default to no loading indicator, so repeated paging requests run quietly unless
     * the caller asks for one.
     */
    fun requestVIPTOP(lv: Int, page: Int, needLoading: Boolean = false){
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { vipTopBlock(lv, page) },
                vipTopData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestQueryBills(billType: Int, page: Int, needLoading: Boolean = false){
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))

            executeResp(
                { queryBillsBlock(billType, page) },
                queryBillsData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    /**
     * Requests that change account state default to showing the loading indicator, unlike the
     * paged queries.
     */
    fun requestApplyCash(amt: Double, openId: String, payChannel: Int, type: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))

            executeResp(
                { applyCashBlock(amt, openId, payChannel, type) },
                applyCashData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    /**
     * Only type is required; every other field defaults to null, so a caller passes just the
     * fields that type concerns.
     */
    fun requestUpdateDetail(type: Int, keyWord: String?=null, province: String?=null, city: String?=null, area: String?=null, town: String?=null, address: String?=null, chatSkinUrl: String?=null, homeSkinUrl: String?=null, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))

            executeResp(
                { updateDetailBlock(type, keyWord, province, city, area, town, address, chatSkinUrl, homeSkinUrl) },
                updateDetailData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    fun requestSetAnchorGold(setType: String, price: Int, min: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))

            executeResp(
                { setAnchorGoldBlock(setType, price, min) },
                setAnchorGoldData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


}
