/*
 * Declares Retrofit endpoints for logging in, verifying saved tokens, third-party sign-in, account
 * binding, random nicknames and profile data. Every call is a suspend POST that sends a nullable
 * RequestParams body to a path pinned with api-version=1 and returns a nullable BaseResp. LibLogin
 * registers an instance built by LazyApiProxy, and LoginViewModel receives that instance.
 */
package com.zentalio.login.api

import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.LoginInfoBean
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.login.bean.ThirdPartyInfo
import com.zentalio.login.bean.UpdateUserBean
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {

    /**
     * The two token checks, password login and BindAccount all yield LoginInfoBean, so one success
     * path can handle each of them.
     */
    @POST("Login/LoginTokenVerify?api-version=1")
    suspend fun requestLoginTokenVerify(@Body params: RequestParams?): BaseResp<LoginInfoBean>?

    @POST("Login/TenLoginTokenVerify?api-version=1")
    suspend fun requestTenTokenVerify(@Body params: RequestParams?): BaseResp<LoginInfoBean>?

    @POST("Login/Login?api-version=1")
    suspend fun requestLogin(@Body params: RequestParams?): BaseResp<LoginInfoBean>?

    @POST("Login/QqLogin?api-version=1")
    suspend fun requestQqLogin(@Body params: RequestParams?): BaseResp<ThirdPartyInfo>?

    @POST("Login/WeChatLogin?api-version=1")
    suspend fun requestWeChatLogin(@Body params: RequestParams?): BaseResp<ThirdPartyInfo>?

    @POST("Login/GetNewRanNickName?api-version=1")
    suspend fun requestGetNewRanNickName(@Body params: RequestParams?): BaseResp<DataBean>?

    @POST("Login/BindAccount?api-version=1")
    suspend fun requestBindAccount(@Body params: RequestParams?): BaseResp<LoginInfoBean>?

    @POST("User/GetMyInfo?api-version=1")
    suspend fun requestGetMyInfo(@Body params: RequestParams?): BaseResp<MyInfoBean>?

    @POST("User/UpdateRegisterInfo?api-version=1")
    suspend fun requestUpdateRegisterInfo(@Body params: RequestParams?): BaseResp<UpdateUserBean>?

}
