/*
 * Runs the home screen's server requests. Each request method launches a coroutine in
 * viewModelScope, posts a start and an end LoadingInfo on loadingLiveData around the call, and
 * hands a HomeApi call plus one of the StateLiveData fields below to executeResp from
 * BaseViewModel. Screens observe those fields for results. Repeated calls of the same method feed
 * the same field, and the methods need no particular call order.
 */
package com.zentalio.home.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.HomeNumberBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.locationInfo
import com.zentalio.common.utils.AppUtil
import com.zentalio.home.api.HomeApi
import com.zentalio.home.bean.ActivityInfoBean
import com.zentalio.home.bean.HomePopupBean
import com.zentalio.home.bean.HomeSearchUserBean
import com.zentalio.home.bean.MyGiftListBean
import com.zentalio.home.bean.PeopleNearbyBean
import com.zentalio.home.params.AgeQuery
import com.zentalio.home.params.HomePopupParams
import com.zentalio.home.params.MyGiftListParams
import com.zentalio.home.params.PeopleNearbyParams
import com.zentalio.home.params.SearchUserParams
import kotlinx.coroutines.launch

/**
 * 首页ViewModel
 */
class HomeViewModel(private val service: HomeApi) : BaseViewModel() {

    /**
     * One observable per request method; each field is passed to executeResp by exactly one method
     * in this class.
     */
    val peopleNearbyData = StateLiveData<PeopleNearbyBean>()
    val homeNumberData = StateLiveData<HomeNumberBean>()
    val homeQueryUserData = StateLiveData<HomeSearchUserBean>()
    val homePopupData = StateLiveData<HomePopupBean>()
    val myGiveGiftListData = StateLiveData<MyGiftListBean>()
    /**
     * Filled only by requestActivityData.
     */
    val homepmActiviyData = StateLiveData<ActivityInfoBean>()

    /**
     * 获取附近的人
     */
    fun requestGetPeopleNearby(
        province: String = "",
        type: Int,
        sex: Int = -10,
        ran: Int? = null,
        channelCode: Int = 11,
        innerVersion: Int = AppUtil.getVersionCode().toInt(),
        page: Int,
        ageQuery: List<AgeQuery> = arrayListOf(),
        needLoading: Boolean = false
    ) {
        // Work in viewModelScope is cancelled when the ViewModel is cleared. The start and end
        // loading posts are sent whatever needLoading is, and needLoading travels inside
        // LoadingInfo for the observer to act on.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                // Params are built inside the block, so userId, latitude and longitude are read
                // from loginInfo and locationInfo when the block runs, not when the method is
                // called. The innerVersion default is read from AppUtil on every call. For
                // example, page 3 is sent as PageInfoParams(3).
                val params = RequestParams(
                    PeopleNearbyParams(
                        loginInfo.userId,
                        locationInfo.latitude,
                        locationInfo.longitude,
                        province,
                        sex,
                        type,
                        ran,
                        channelCode,
                        innerVersion,
                        ageQuery,
                        PageInfoParams(page)
                    )
                )
                service.requestGetPeopleNearby(params)
            }, peopleNearbyData)
            // Posted only after executeResp returns, so the two posts bracket the whole request in
            // this coroutine.
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    //获取首页统计的数字
    fun requestGetHomeNumber(needLoading: Boolean = false) {
        viewModelScope.launch {
            // Unlike the nearby, search, popup and gift calls, loading is posted only when
            // needLoading is true. With the default false, the observer gets neither post.
            if (needLoading) loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                // A bare BaseParams is sent; no user or location fields are added here.
                service.requestGetHomeNumber(RequestParams(BaseParams()))
            }, homeNumberData)
            if (needLoading) loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    //获取首页活动数据
    fun requestActivityData(needLoading: Boolean = false) {
        viewModelScope.launch {
            if (needLoading) loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                // This call takes no RequestParams, so no login or location state is sent from
                // here.
                service.requestPmActivity()
            }, homepmActiviyData)
            if (needLoading) loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    //首页搜索接口
    fun requestHomeQueryUser(
        keyword: String,
        type: Int = 1,
        page: Int,
        needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                // Named arguments fill SearchUserParams. The userId comes from loginInfo at run
                // time, while keyword and type come straight from the caller, with type defaulting
                // to 1.
                val params = RequestParams(
                    SearchUserParams(
                        userId = loginInfo.userId,
                        keyword = keyword,
                        type = type,
                        page = PageInfoParams(page)
                    )
                )
                service.requestHomeQueryUser(params)
            }, homeQueryUserData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    //获取首页的弹出框
    fun requestGetPopups(needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                // Only the current login userId is sent, read when the block runs.
                service.requestGetPopups(RequestParams(HomePopupParams(loginInfo.userId)))
            }, homePopupData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取用户礼物记录
     */
    fun requestGetMyGiveGiftList(userId: Int = loginInfo.userId, needLoading: Boolean = true) {
        // Defaults differ from the other methods. needLoading defaults to true, and userId
        // defaults to loginInfo.userId evaluated at call time, so a caller can pass another id to
        // request that user's gift record.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                service.requestGetMyGiveGiftList(RequestParams(MyGiftListParams(userId)))
            }, myGiveGiftListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

}
