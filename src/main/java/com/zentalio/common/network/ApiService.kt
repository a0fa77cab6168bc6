/*
 * Retrofit declarations of the app's HTTP calls: most take the full address via @Url, so the
 * Retrofit base URL does not apply to them, while the two uploadActiveData calls resolve that
 * relative path against it. Each method returns an unexecuted Call whose body is parsed into the
 * given bean type; callers must execute or enqueue it.
 */
package com.zentalio.common.network

import com.zentalio.common.bean.AccountGetBean
import com.zentalio.common.bean.BaiduCheckBean
import com.zentalio.common.bean.BaiduMapApiBean
import com.zentalio.common.bean.BaiduTokenBean
import com.zentalio.common.bean.IMSendMsgBean
import com.zentalio.common.bean.OnlineStatusBean
import com.zentalio.common.bean.OppoOaidBean
import com.zentalio.common.bean.PoiSearchBean
import com.zentalio.common.bean.VivoOaidBean
import com.zentalio.common.params.IMSendMsgParams
import com.zentalio.common.params.OnlineStatusParams
import com.zentalio.common.params.SetMsgReadParams
import com.zentalio.common.params.UnReadRequestBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /**
     * Overloaded with the POST exitIMRoom below; Kotlin picks by parameters, and this variant
     * sends no body.
     */
    @GET
    fun exitIMRoom(@Url fUrl: String): Call<Any>

    @GET
    fun newPoisearch(@Url fUrl: String): Call<PoiSearchBean>

    @GET
    fun getCity(@Url fUrl: String): Call<BaiduMapApiBean>

    @GET
    fun getBaiduToken(@Url fUrl: String): Call<BaiduTokenBean>

    @FormUrlEncoded
    @POST
    fun baiduCheck(@Url fUrl: String, @HeaderMap
    headers: Map<String, String>,@Query("access_token") accessToken:String,@Field("text") text:String): Call<BaiduCheckBean>

    @GET
    fun vivoToken(@Url fUrl: String): Call<VivoOaidBean>

    @POST
    fun vivoUpload(@Url fUrl: String, @HeaderMap
    headers: Map<String, String>,@Body params: VivoOaidParams): Call<VivoOaidBean>

    @POST
    fun exitIMRoom(@Url fUrl: String,@Body params:ExitIMRoomRequestBean): Call<Any>


    /**
     * Both upload methods share this path and differ only in the body type serialized.
     */
    @POST("uploadActiveData")
    fun uploadActiveImeiData(@HeaderMap headers: Map<String, String>, @Body params: OppoImeiParams): Call<OppoOaidBean>

    @POST("uploadActiveData")
    fun uploadActiveOaidData(@HeaderMap headers: Map<String, String>, @Body params: OppoOaidParams): Call<OppoOaidBean>


    @POST
    fun get_c2c_unread_msg_num(@Url fUrl: String,@Body params: UnReadRequestBean): Call<AccountGetBean>

    /**
     * The reply is parsed into SendGroupSystemNotificationCallBean, not a read-specific bean.
     */
    @POST
    fun admin_set_msg_read(@Url fUrl: String,@Body params: SetMsgReadParams): Call<SendGroupSystemNotificationCallBean>

    @POST
    fun group_msg_recall(@Url fUrl: String,@Body params: RecallBean): Call<MsgRecallBean>

    @POST
    fun query_online_status(@Url fUrl: String,@Body params: OnlineStatusParams): Call<OnlineStatusBean>



    @POST
    fun sendmsg(@Url fUrl: String,@Body params: IMSendMsgParams): Call<IMSendMsgBean>

}
