package com.zentalio.common.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.HisPageDynListBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.common.params.AVDialC2CParams
import com.zentalio.common.support.loginInfo
import kotlinx.coroutines.launch

class CommonViewModel : BaseViewModel() {
    // 获取礼物配置
    val giftConfData: StateLiveData<List<GiftBean>> = StateLiveData()
    // 获取我的信息
    val myInfoData: StateLiveData<MyInfoBean> = StateLiveData()
    // 获取别人主页的动态列表
    val hisPageDynListData: StateLiveData<HisPageDynListBean> = StateLiveData()
    // 获取我的动态列表  我的主页
    val myDynListData: StateLiveData<HisPageDynListBean> = StateLiveData()

    // 拨打语音
    fun requestAVDialC2C_VM4(
        destUserId: Int,
        type: Int,
        enterType: Int,
        enterRoomID: Int,
        needLoading: Boolean = true
    ) {
        // The loading start and end are posted inside the same coroutine, so the end is posted
        // only after executeWithRequest returns.
        viewModelScope.launch {
            // needLoading is passed with the state, so the observer decides whether anything is
            // shown. The same flag is passed with the closing false state.
            loadingLiveData.postValue(LoadingInfo(true, needLoading))

            // 根据通话类型换算房间类型
            var callType:Int
            // Any type other than 1 or 2, including 0 or negative values, is sent as room type 0,
            // so callers cannot push an unmapped value through.
            if (type == 1){
                callType = 11
            }else if (type == 2){
                callType = 12
            }else{
                callType = 0
            }
            // Only this request carries the converted room type, so type 1 goes out as 11 and type
            // 2 as 12.
            val params = AVDialC2CParams(loginInfo.userId, destUserId, callType, enterType, enterRoomID)
            // These params keep the caller's original type, so whatever receives them alongside
            // avDialC2CData4 sees 1 or 2 rather than 11 or 12.
            val callTypeParams = AVDialC2CParams(loginInfo.userId, destUserId, type, enterType, enterRoomID)
            executeWithRequest(
                {
                    avDialC2C4Request(
                        this@CommonViewModel,
                        params
                    )
                },
                avDialC2CData4,
                callTypeParams
            )

            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    // 拨打语音
    fun requestAVDialC2C_VM5(
        destUserId: Int,
        type: Int,
        enterType: Int = 1,
        enterRoomID: Int = 0,
        needLoading: Boolean = true
    ) {
        // Unlike requestAVDialC2C_VM4, enterType defaults to 1 and enterRoomID to 0 here.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))

            // 根据通话类型换算房间类型
            var callType:Int
            // This uses the same mapping as requestAVDialC2C_VM4. Keep the two in step if either
            // changes.
            if (type == 1){
                callType = 11
            }else if (type == 2){
                callType = 12
            }else{
                callType = 0
            }
            val params = AVDialC2CParams(loginInfo.userId, destUserId, callType, enterType, enterRoomID)
            // The original type is kept here for avDialC2CData5, while the request gets the
            // converted one.
            val callTypeParams = AVDialC2CParams(loginInfo.userId, destUserId, type, enterType, enterRoomID)
            executeWithRequest(
                {
                    avDialC2C5Request(
                        this@CommonViewModel,
                        params
                    )
                },
                avDialC2CData5,
                callTypeParams
            )

            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    // 获取礼物配置
    fun requestGetGiftConf(type: Int = 0, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    giftConfRequest(
                        this@CommonViewModel,
                        type
                    )
                },
                giftConfData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    // 获取我的信息
    fun requestGetMyInfo(needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    myInfoRequest(this@CommonViewModel)
                },
                myInfoData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    // 获取别人主页的动态列表
    fun requestGetHisPageDynList(
        destUserId : Int,
        page: Int,
        pageSize: Int = 10,
        needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    //默认10条
                    hisPageDynListRequest(this@CommonViewModel, destUserId, page, pageSize)
                },
                hisPageDynListData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * Unlike the other-user list, only the page is sent here, with no page size. Results go to
     * myDynListData, a separate holder of the same type.
     */
    fun requestGetMyDynList(
        page: Int,
        needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    myDynListRequest(this@CommonViewModel, page)
                },
                myDynListData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

}
