/*
 * Declares the Retrofit calls the home module makes to the server, each a suspend function whose
 * result is a BaseResp wrapping its own bean type.
 */
package com.zentalio.home.api

import com.zentalio.common.bean.HomeNumberBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.home.bean.ActivityInfoBean
import com.zentalio.home.bean.HomePopupBean
import com.zentalio.home.bean.HomeSearchUserBean
import com.zentalio.home.bean.MyGiftListBean
import com.zentalio.home.bean.PeopleNearbyBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Only requestPmActivity is a GET without a body, and every other call POSTs a RequestParams body,
 * so callers wrap their params in RequestParams as the dynamic view model blocks do. Each path
 * pins api-version=1 as a query parameter.
 */
interface HomeApi {

    // 获取活动信息
    @GET("Platform/GetPmActivity?api-version=1")
    suspend fun requestPmActivity(): BaseResp<ActivityInfoBean>

    // 首页搜索用户
    @POST("User/HomeQueryUser?api-version=1")
    suspend fun requestHomeQueryUser(@Body params: RequestParams): BaseResp<HomeSearchUserBean>

    // 首页附近的人
    @POST("User/GetPeopleNearby?api-version=1")
    suspend fun requestGetPeopleNearby(@Body params: RequestParams): BaseResp<PeopleNearbyBean>

    // 获取弹窗
    @POST("User/GetPopups?api-version=1")
    suspend fun requestGetPopups(@Body params: RequestParams): BaseResp<HomePopupBean>

    // 首页数量
    @POST("Platform/GetHomeNumber?api-version=1")
    suspend fun requestGetHomeNumber(@Body params: RequestParams): BaseResp<HomeNumberBean>

    // 礼物记录
    @POST("Gift/GetMyGiveGiftList?api-version=1")
    suspend fun requestGetMyGiveGiftList(@Body params: RequestParams): BaseResp<MyGiftListBean>
}
