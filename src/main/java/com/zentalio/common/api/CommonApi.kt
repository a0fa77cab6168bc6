/*
 * Describes the app's backend HTTP calls as a Retrofit service interface: each suspend method maps
 * to one relative endpoint path, and every path already carries the query `api-version=1`. POST
 * methods send a `RequestParams` object as the request body, serialized by whatever converter the
 * Retrofit instance is built with. GET methods pass their arguments as query parameters instead.
 * Every result is wrapped in `BaseResp`, and the interface keeps no state, so calls are
 * independent and need no fixed order. Callers obtain the implementation from `Retrofit.create`
 * and run the methods inside a coroutine; the relative paths resolve against that instance's base
 * URL.
 */
package com.zentalio.common.api

import com.zentalio.common.bean.AVDialBean
import com.zentalio.common.bean.AddCommentBean
import com.zentalio.common.bean.AgreementBean
import com.zentalio.common.bean.BannerListBean
import com.zentalio.common.bean.ChatMsgDetailBean
import com.zentalio.common.bean.ChatRatioBean
import com.zentalio.common.bean.CityBean
import com.zentalio.common.bean.CpBean
import com.zentalio.common.bean.CpBeanV2
import com.zentalio.common.bean.CustomeUrlBean
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.bean.FansClubListBean
import com.zentalio.common.bean.GetAnchorGoldBean
import com.zentalio.common.bean.GetCashRatioBean
import com.zentalio.common.bean.GetUserDataAnalysisBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.GoldSetMealBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.HisPageDynListBean
import com.zentalio.common.bean.InvisibleUsersInfoListBean
import com.zentalio.common.bean.MarksconfigBean
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.bean.MyMountsBean
import com.zentalio.common.bean.NewGiveGiftBean
import com.zentalio.common.bean.PlatformDownloadBean
import com.zentalio.common.bean.PlatformRuleBean
import com.zentalio.common.bean.PushDynamicBean
import com.zentalio.common.bean.Result
import com.zentalio.common.bean.ResultLocationBean
import com.zentalio.common.bean.RoomInfoBean
import com.zentalio.common.bean.SayHiTaskBean
import com.zentalio.common.bean.SendMsgTMPBean
import com.zentalio.common.bean.SigInBean
import com.zentalio.common.bean.SubPayBean
import com.zentalio.common.bean.TaskConfigurationBean
import com.zentalio.common.bean.TodayFatePersonBean
import com.zentalio.common.bean.TopicBean
import com.zentalio.common.bean.TopicItemBean
import com.zentalio.common.bean.UserBean
import com.zentalio.common.bean.UserMsgDetailBean
import com.zentalio.common.bean.UserMsgDetailBeanV2
import com.zentalio.common.bean.UserMsgDetailBeanV3
import com.zentalio.common.bean.UserOnlineStateInfoBean
import com.zentalio.common.bean.UserVideoMp4UrlBean
import com.zentalio.common.bean.VersionBean
import com.zentalio.common.bean.VivoTokenBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.utils.qiNiu.QiNiuInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 通用接口
 */
interface CommonApi {

    /**
     * 退出登录
     */
    @POST("Login/SignOut?api-version=1")
    suspend fun requestSignOut(@Body params: RequestParams): BaseResp<Result>

    /**
     * 获取用户资料
     */
    @POST("User/GetMyInfo?api-version=1")
    suspend fun requestGetMyInfo(@Body params: RequestParams): BaseResp<MyInfoBean>

    /**
     * 获取用户列表信息
     */
    @POST("User/GetDetailEqual?api-version=1")
    suspend fun requestGetUserDetail(@Body params: RequestParams): BaseResp<UserBean>

    /**
     * 用户创建征友条件
     */
    @POST("User/CreateInterest?api-version=1")
    suspend fun requestCreateInterest(@Body params: RequestParams): BaseResp<Result>

    /**
     * 更新用户位置
     */
    @POST("User/UpdatePosition?api-version=1")
    suspend fun requestUpdatePosition(@Body params: RequestParams): BaseResp<ResultLocationBean>

    /**
     * 获取城市列表
     */
    @POST("Platform/GetTownList?api-version=1")
    suspend fun requestGetTownList(@Body params: RequestParams): BaseResp<List<CityBean>>

    @GET("Platform/GetBaseCityList?api-version=1")
    suspend fun requestGetBaseCityList(
        @Query("Level") level: Int, @Query("ParentId") parentId: Int
    ): BaseResp<List<CityBean>>

    /**
     * 发送验证码
     */
    @POST("Login/SendSms?api-version=1")
    suspend fun requestSendSms(@Body params: RequestParams): BaseResp<Result>

    /**
     * 用户更新手机号
     */
    @POST("Login/UpdateMobile?api-version=1")
    suspend fun requestUpdateMobile(@Body params: RequestParams): BaseResp<Result>

    /**
     * 验证旧手机验证码
     */
    @POST("Login/VerifyOldMobile?api-version=1")
    suspend fun requestVerifyOldMobile(@Body params: RequestParams): BaseResp<Result>

    /**
     * 获取协议
     */
    @POST("Platform/GetAgreement?api-version=1")
    suspend fun requestGetAgreement(@Body params: RequestParams): BaseResp<AgreementBean>

    /**
     * 获取协议
     */
    @GET("Platform/GetAgreementList?api-version=1")
    suspend fun requestGetAgreementList(@Query("codes") id: String): BaseResp<List<AgreementBean>>

    /**
     * 获取用户json_web_token
     */
    @GET("Platform/GetVivoToken?api-version=1")
    suspend fun requestGetVivoToken(): BaseResp<VivoTokenBean>

    /**
     * 上报下载信息
     */
    @POST("Platform/Download?api-version=1")
    suspend fun requestDownload(@Body params: RequestParams): BaseResp<PlatformDownloadBean>

    /**
     * 注册设备记录
     */
    @POST("Platform/RegisterRecord?api-version=1")
    suspend fun requestRegisterRecord(@Body params: RequestParams): BaseResp<PlatformDownloadBean>

    /**
     * 视频连接对方流连接
     */
    @POST("UserAnchor/AVDialC2C?api-version=1")
    suspend fun requestAVDialC2COld(@Body params: RequestParams): BaseResp<AVDialBean>

    /**
     * 视频连接对方流连接------新接口
     */
    @POST("UserAnchor/AVDialC2CEqual?api-version=1")
    suspend fun requestAVDialC2C(@Body params: RequestParams): BaseResp<AVDialBean>

    /**
     * 视频连接我的流连接
     */
    @POST("UserAnchor/AVDialEqual?api-version=1")
    suspend fun requestAVDial(@Body params: RequestParams): BaseResp<AVDialBean>

    /**
     * 获取主播收益统计
     */
    @POST("UserAnchor/GetAnchorGold?api-version=1")
    suspend fun requestGetAnchorGold(@Body params: RequestParams): BaseResp<GetAnchorGoldBean>

    /**
     * 批量打招呼
     */
    @POST("Chat/BatchSayHiEqual?api-version=1")
    suspend fun requestBatchSayHello(@Body params: RequestParams): BaseResp<SayHiTaskBean>

    /**
     * 打招呼
     */
    @POST("Chat/SayHello?api-version=1")
    suspend fun requestSayHello(@Body params: RequestParams): BaseResp<SayHiTaskBean>

    /**
     * 打招呼(新接口)
     */
    @POST("Chat/SayHelloEqual?api-version=1")
    suspend fun requestSayHelloEqual(@Body params: RequestParams): BaseResp<SayHiTaskBean>

    /**
     * 用户打招呼
     */
    @POST("Chat/UserSayHi?api-version=1")
    suspend fun requestUserSayHi(@Body params: RequestParams): BaseResp<SayHiTaskBean>

    /**
     * 男性批量打招呼
     */
    @POST("Chat/ManSayHello?api-version=1")
    suspend fun requestManSayHello(@Body params: RequestParams): BaseResp<SayHiTaskBean>

    /**
     * 男性批量打招呼
     */
    @POST("Chat/ManSayHelloEqual?api-version=1")
    suspend fun requestManSayHelloEqual(@Body params: RequestParams): BaseResp<SayHiTaskBean>

    /**
     * 视频聊天详情
     */
    @GET("UserAnchor/GetChatVideoUrl?api-version=1")
    suspend fun getChatVideoUrl(@Query("userId") id: String): BaseResp<UserVideoMp4UrlBean>

    /**
     * 用户聊天详情
     */
    @POST("User/UserMsgDetail?api-version=1")
    suspend fun requestUserMsgDetail(@Body params: RequestParams): BaseResp<UserMsgDetailBean>

    /**
     * 用户聊天详情
     */
    @POST("Chat/UserMsgDetail2?api-version=1")
    suspend fun requestUserMsgDetail2(@Body params: RequestParams): BaseResp<ChatMsgDetailBean>

    /**
     * 用户聊天详情
     */
    @POST("User/UserMsgDetailV2?api-version=1")
    suspend fun requestUserMsgDetailV2(@Body params: RequestParams): BaseResp<UserMsgDetailBeanV2>

    /**
     * 用户聊天详情
     */
    @POST("User/UserMsgDetailV3Equal?api-version=1")
    suspend fun requestUserMsgDetailV3(@Body params: RequestParams): BaseResp<UserMsgDetailBeanV3>

    /**
     * 检查是否有足够的金币/余额
     */
    @POST("User/CheckBalanceGold?api-version=1")
    suspend fun requestCheckBalanceGold(@Body params: RequestParams): BaseResp<DataBean>

    /**
     * 创建充值订单
     */
    @POST("Wallet/CreateOrder?api-version=1")
    suspend fun requestWalletCreateOrder(@Body params: RequestParams): BaseResp<DataBean>

    /**
     * 创建充值订单
     */
    @POST("Recharge/SubPay?api-version=1")
    suspend fun requestSubPay(@Body params: RequestParams): BaseResp<SubPayBean>

    /**
     * 签到
     */
    @POST("NewUserSignIn/SigIn?api-version=1")
    suspend fun requestSigIn(@Body params: RequestParams): BaseResp<List<SigInBean>>

    /**
     * 意见投诉
     */
    @POST("Platform/Complaints?api-version=1")
    suspend fun requestComplaints(@Body params: RequestParams): BaseResp<Result>

    /**
     * 创建点赞（动态）
     */
    @POST("Dynamic/DynamicFabulous?api-version=1")
    suspend fun requestDynamicFabulous(@Body params: RequestParams): BaseResp<Result>

    /**
     * 评论动态
     */
    @POST("Dynamic/CommentDynamic?api-version=1")
    suspend fun requestCommentDynamic(@Body params: RequestParams): BaseResp<AddCommentBean>

    /**
     * 打赏
     */
    @POST("Gift/CreateGiftOrder?api-version=1")
    suspend fun requestCreateGiftOrder(@Body params: RequestParams): BaseResp<NewGiveGiftBean>

    /**
     * 打赏
     */
    @POST("Gift/NewCreateGiveGiftOrder?api-version=1")
    suspend fun requestNewCreateGiveGiftOrder(@Body params: RequestParams): BaseResp<NewGiveGiftBean>

    /**
     * The wire key is the annotation's `userId`, not the Kotlin parameter name `UserId`, so
     * renaming the parameter changes nothing on the request. A user id of 42 yields
     * `Wallet/GetCashCount?api-version=1&userId=42`. The count comes back inside a `DataBean`, the
     * same wrapper used by `requestCheckBalanceGold` and `requestWalletCreateOrder`.
     */
    @GET("Wallet/GetCashCount?api-version=1")
    suspend fun GetCashCount(
        @Query("userId") UserId: Int
    ): BaseResp<DataBean>

    /**
     * 取消收藏(动态)
     */
    @POST("Dynamic/DynamicCollects?api-version=1")
    suspend fun requestDynamicCollects(@Body params: RequestParams): BaseResp<Result>

    /**
     * 上报接口
     */
    @POST("Platform/FinishTask?api-version=1")
    suspend fun requestFinishTask(@Body params: RequestParams): BaseResp<TaskConfigurationBean>

    /**
     * 获取任务比例
     */
    @POST("Platform/GetTaskConfiguration?api-version=1")
    suspend fun requestGetTaskConfiguration(@Body params: RequestParams): BaseResp<TaskConfigurationBean>

    /**
     * 获取聊天收益比例
     */
    @POST("Chat/GetChatRatioConf?api-version=1")
    suspend fun requestGetChatRatioConf(@Body params: RequestParams): BaseResp<ChatRatioBean>

    /**
     * 获取请求投诉消息推送
     */
    @POST("Platform/GetSendMsgTMP?api-version=1")
    suspend fun requestGetSendMsgTMP(@Body params: RequestParams): BaseResp<List<SendMsgTMPBean>>

    /**
     * 获取充值比例
     */
    @GET("Wallet/GetCashRatio?api-version=1")
    suspend fun requestGetCashRatio(): BaseResp<GetCashRatioBean>

    /**
     * 获取动态详情
     */
    @POST("Dynamic/GetDynamicDetail?api-version=1")
    suspend fun requestGetDynamicDetail(@Body params: RequestParams): BaseResp<DynamicItemBean>

    /**
     * 获取我的动态
     */
    @POST("Dynamic/GetMyCenterDynamicList?api-version=1")
    suspend fun requestGetMyCenterDynamicList(@Body params: RequestParams): BaseResp<PushDynamicBean>

    /**
     * 删除我的动态
     */
    @POST("Dynamic/DelMyDynamic?api-version=1")
    suspend fun requestDelMyDynamic(@Body params: RequestParams): BaseResp<Result>

    /**
     * 关注女神
     */
    @POST("User/SetFollow?api-version=1")
    suspend fun requestSetFollow(@Body params: RequestParams): BaseResp<Result>

    /**
     * Fetches a single subject by its numeric id, sent as the `id` query key. It returns one
     * `TopicItemBean`, while `requestPlatSubjectGetList` below returns the `TopicBean` list
     * wrapper.
     */
    @GET("PlatSubject/GetSubject?api-version=1")
    suspend fun requestGetSubject(@Query("id") id: Int): BaseResp<TopicItemBean>

    /**
     * The body fields of `RequestParams` select which subjects come back. The whole response is
     * one `TopicBean` object rather than a Kotlin `List`.
     */
    @POST("PlatSubject/GetList?api-version=1")
    suspend fun requestPlatSubjectGetList(@Body params: RequestParams): BaseResp<TopicBean>

    /**
     * Returns `PushDynamicBean`, the same type as `requestGetMyCenterDynamicList`. Callers can
     * therefore feed both feeds through one parsing and display path.
     */
    @POST("Dynamic/GetDynamicList?api-version=1")
    suspend fun requestGetDynamicList(@Body params: RequestParams): BaseResp<PushDynamicBean>

    /**
     * Posts the request body to `Mounts/GetMyMounts` and returns a single `MyMountsBean`.
     */
    @POST("Mounts/GetMyMounts?api-version=1")
    suspend fun requestGetMyMounts(@Body params: RequestParams): BaseResp<MyMountsBean>

    /**
     * The response is a `List<PlatformRuleBean>`, so an empty list is a valid result that callers
     * must handle.
     */
    @POST("Platform/GetRuleProfit?api-version=1")
    suspend fun requestGetRuleProfit(@Body params: RequestParams): BaseResp<List<PlatformRuleBean>>

    /**
     * A GET with no arguments besides the fixed version query. The returned `CustomeUrlBean`
     * carries the customer-service link data.
     */
    @GET("Platform/GetCustomerServiceUrl?api-version=1")
    suspend fun GetCustomerServiceUrl(): BaseResp<CustomeUrlBean>

    /**
     * Despite the method name, this calls `Wallet/QueryList` and returns one `GoldSetMealBean`
     * object. It does not return a list.
     */
    @POST("Wallet/QueryList?api-version=1")
    suspend fun requestQueryGoldList(@Body params: RequestParams): BaseResp<GoldSetMealBean>

    /**
     * This calls `Wallet/QueryGoldSetMeal` and returns a plain `List<GoldSetMealItemBean>`. Do not
     * confuse it with `requestQueryGoldList` above, which differs in both path and result shape.
     */
    @POST("Wallet/QueryGoldSetMeal?api-version=1")
    suspend fun requestGoldQueryList(@Body params: RequestParams): BaseResp<List<GoldSetMealItemBean>>

    /**
     * Issues a GET to `AccostedTemplate/GetDayFate` and returns a list of `TodayFatePersonBean`.
     * Judge the method by this path, not by its name. It shares its result type with the V2
     * variants below.
     */
    @GET("AccostedTemplate/GetDayFate?api-version=1")
    suspend fun exitIMRoomByID(): BaseResp<List<TodayFatePersonBean>>

    /**
     * The gift configuration comes back as a `List<GiftBean>`. The request body chooses which
     * configuration the server returns.
     */
    @POST("Gift/GetGiftConf?api-version=1")
    suspend fun requestGetGiftConf(@Body params: RequestParams): BaseResp<List<GiftBean>>

    /**
     * Hits the `GetDayFateV2` endpoint with no arguments. The result type is identical to
     * `getDayFateDataMan`, so the caller picks the endpoint and one handler can process either
     * result.
     */
    @GET("AccostedTemplate/GetDayFateV2?api-version=1")
    suspend fun getDayFateData(): BaseResp<List<TodayFatePersonBean>>

    /**
     * Same shape as `getDayFateData`, but calls the `GetDayFateV2Man` path. That path is the only
     * difference between the two calls.
     */
    @GET("AccostedTemplate/GetDayFateV2Man?api-version=1")
    suspend fun getDayFateDataMan(): BaseResp<List<TodayFatePersonBean>>

    /**
     * The room id is sent as the `roomId` query key. For example, room 7 yields
     * `UserAnchor/GetAvOrderInfo?api-version=1&roomId=7`. The order information is returned as a
     * `RoomInfoBean`.
     */
    @GET("UserAnchor/GetAvOrderInfo?api-version=1")
    suspend fun getAvOrderInfo(@Query("roomId") roomId: Int): BaseResp<RoomInfoBean>

    /**
     * The `sex` value is appended as a query key, so the version check depends on the value the
     * caller passes. The answer is one `VersionBean`.
     */
    @GET("Platform/GetNewVersion?api-version=1")
    suspend fun requestGetNewVersion(@Query("sex") sex: Int): BaseResp<VersionBean>

    /**
     * Returns `HisPageDynListBean`, the same type as `requestGetHisPageDynList`. One adapter can
     * therefore render both the own-page feed and another user's feed.
     */
    @POST("Dynamic/GetMyPageDynList?api-version=1")
    suspend fun requestGetMyPageDynList(@Body params: RequestParams): BaseResp<HisPageDynListBean>

    /**
     * Returns a `UserBean`, the same type produced by `requestGetUserDetail`. Code that consumes a
     * user profile can accept either call's result.
     */
    @POST("User/GetHisPage?api-version=1")
    suspend fun requestGetHisPage(@Body params: RequestParams): BaseResp<UserBean>

    /**
     * Differs from `requestGetMyPageDynList` only in the endpoint path. The `RequestParams` body
     * identifies whose feed is wanted.
     */
    @POST("Dynamic/GetHisPageDynList?api-version=1")
    suspend fun requestGetHisPageDynList(@Body params: RequestParams): BaseResp<HisPageDynListBean>

    /**
     * The banners arrive as a `List<BannerListBean>`. An empty list simply means there are no
     * entries to show.
     */
    @POST("Platform/GetBannerList?api-version=1")
    suspend fun requestGetBannerList(@Body params: RequestParams): BaseResp<List<BannerListBean>>

    /**
     * Returns a `QiNiuInfo` from the `utils.qiNiu` package, which holds the token data for the
     * storage service. Callers need this result before they can use that data for an upload.
     */
    @POST("Platform/GetQiNiuToken?api-version=1")
    suspend fun requestGetQiNiuToken(@Body params: RequestParams): BaseResp<QiNiuInfo>

    /**
     * Posts the request body and returns a single `FansClubListBean` wrapper object.
     */
    @POST("User/GetFansClubList?api-version=1")
    suspend fun requestGetFansClubList(@Body params: RequestParams): BaseResp<FansClubListBean>

    /**
     * 使用金币获取cp信息
     */
    @POST("Chat/GetUserCP?api-version=1")
    suspend fun requestGetUserCP(@Body params: RequestParams): BaseResp<CpBean>

    /**
     * 使用金币获取cp信息v2
     */
    @POST("Chat/GetUserCPV3?api-version=1")
    suspend fun requestGetUserCPV2(@Body params: RequestParams): BaseResp<CpBeanV2>

    /**
     * Sends the request body to `User/SetRandom` and gets back only a generic `Result`. The
     * matching read is `getRandom`.
     */
    @POST("User/SetRandom?api-version=1")
    suspend fun SetRandom(@Body params: RequestParams): BaseResp<Result>

    /**
     * Reads from `User/GetRandom` with no arguments. It returns a `SayHiTaskBean`, the same type
     * that the greeting calls in this interface return.
     */
    @GET("User/GetRandom?api-version=1")
    suspend fun getRandom(): BaseResp<SayHiTaskBean>

    /**
     * Uses the lowercase `wallet` segment exactly as written, because Retrofit does not change the
     * case of the path. Despite its name, this method calls `GetMarksConfig`.
     */
    @POST("wallet/GetMarksConfig?api-version=1")
    suspend fun requestGetMarksOldConfig(@Body params: RequestParams): BaseResp<List<MarksconfigBean>>

    /**
     * Calls the `GetMarksConfigVip` path. It returns the same `List<MarksconfigBean>` shape as
     * `requestGetMarksOldConfig`, so the two responses can share one handler.
     */
    @POST("wallet/GetMarksConfigVip?api-version=1")
    suspend fun requestGetMarksConfig(@Body params: RequestParams): BaseResp<List<MarksconfigBean>>

    /**
     * 屏蔽
     */
    @POST("User/SetToItsHide?api-version=1")
    suspend fun SetToItsHide(@Body params: RequestParams): BaseResp<Result>

    /**
     * 屏蔽列表
     */
    @POST("User/GetToItsHideList?api-version=1")
    suspend fun GetToItsHideList(@Body params: RequestParams): BaseResp<List<InvisibleUsersInfoListBean>>

    /**
     * 查看取消在线状态
     * userIds：用户id，需要查看对应用户在线状态，需要逗号分隔
     * 返回值：用户id，和是否在线，false:下机线，true：在线
     */
    @POST("User/GetUserOnlineList?api-version=1")
    suspend fun GetUserOnlineList(@Body params: RequestParams): BaseResp<List<UserOnlineStateInfoBean>>

    /**
     * 获取用户数据分析
     */
    @POST("User/GetUserDataAnalysis?api-version=1")
    suspend fun GetUserDataAnalysis(@Body params: RequestParams): BaseResp<GetUserDataAnalysisBean>

    /**
     * 获取自定义消息链接
     */
    @POST("Chat/GetUserChatCard?api-version=1")
    suspend fun GetUserChatCard(@Body params: RequestParams): BaseResp<Any>
}
