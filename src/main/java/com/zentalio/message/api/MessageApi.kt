/*
 * Declares the Retrofit endpoints for chat text, message fees, reading activities, messages,
 * calls, gift orders and friend lists, and Retrofit generates the implementation from these
 * annotations. Each function is a suspend call, so it must run inside a coroutine. Retrofit
 * resumes it with the decoded BaseResp, or throws on a transport failure or a non-2xx HTTP status.
 * POST endpoints send a RequestParams object as the body, while GET endpoints pass scalar query
 * parameters. Every path fixes api-version=1 in its query string.
 */
package com.zentalio.message.api

import com.zentalio.common.bean.ChatTextBean
import com.zentalio.common.bean.GetChatMsgLogBean
import com.zentalio.common.bean.Result
import com.zentalio.common.bean.UserCpListBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.message.bean.AVFitBean
import com.zentalio.message.bean.CallHeartBeatBean
import com.zentalio.message.bean.CallLogBean
import com.zentalio.message.bean.ChatBeforeSendMsgFeeBean
import com.zentalio.message.bean.FeeNsgTmpBean
import com.zentalio.message.bean.GetCallRoomTimeBean
import com.zentalio.message.bean.GetSpeedRuleBean
import com.zentalio.message.bean.InviteGiftBean
import com.zentalio.message.bean.MessageCountBean
import com.zentalio.message.bean.MyMessageListBean
import com.zentalio.message.bean.RefuseInviteGiftBean
import com.zentalio.message.bean.SetChatTextBean
import com.zentalio.message.bean.SpeedManListBean
import com.zentalio.message.bean.UserFriendBean
import com.zentalio.message.bean.UserOperateListBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths are relative, so each one resolves against the base URL of the Retrofit instance that
 * creates this interface; a leading slash would instead drop any path segment in that base.
 */
interface MessageApi {

    /**
     * Set and delete both decode into SetChatTextBean, while fetching returns a list of
     * ChatTextBean; the body fields each call needs are whatever the caller puts in RequestParams.
     */
    @POST("Chat/SetChatText?api-version=1")
    suspend fun requestSetChatText(@Body params: RequestParams): BaseResp<SetChatTextBean>

    @POST("Chat/GetChatText?api-version=1")
    suspend fun requestGetChatText(@Body params: RequestParams): BaseResp<List<ChatTextBean>>

    @POST("Chat/DelChatText?api-version=1")
    suspend fun requestDelChatText(@Body params: RequestParams): BaseResp<SetChatTextBean>

    /**
     * This is the only endpoint here that takes no arguments, neither a query nor a body.
     */
    @GET("User/GetFeeMsgTmp?api-version=1")
    suspend fun requestGetFeeMsgTmp(): BaseResp<List<FeeNsgTmpBean>>

    /**
     * This and the Equal variant below share ChatBeforeSendMsgFeeBean, so switching between them
     * changes nothing at the call site except the function name.
     */
    @POST("Chat/ChatBeforeSendMsgFee?api-version=1")
    suspend fun requestChatBeforeSendMsgFee(@Body params: RequestParams): BaseResp<ChatBeforeSendMsgFeeBean>

    @POST("Chat/ChatBeforeSendMsgFeeEqual?api-version=1")
    suspend fun requestChatBeforeSendMsgFeeEqual(@Body params: RequestParams): BaseResp<ChatBeforeSendMsgFeeBean>

    @POST("Chat/GetChatMsgLog?api-version=1")
    suspend fun requestGetChatMsgLog(@Body params: RequestParams): BaseResp<List<GetChatMsgLogBean>>

    // 获取创建金额规则
    @GET("Platform/GetSpeedRule?api-version=1")
    suspend fun requestGetSpeedRule(
        @Query("sex") sex: String,
        @Query("speedType") speedType: String
    ): BaseResp<GetSpeedRuleBean>

    // 创建共读活动
    @POST("UserAnchor/CreateSpeedMan?api-version=1")
    suspend fun requestCreateSpeedMan(@Body params: RequestParams): BaseResp<Result>

    // 取消共读活动
    @POST("UserAnchor/CancelSpeedMan?api-version=1")
    suspend fun requestCancelSpeedMan(@Body params: RequestParams): BaseResp<Result>

    // 快速抢聊
    @POST("UserAnchor/QuickLoot?api-version=1")
    suspend fun requestQuickLoot(@Body params: RequestParams): BaseResp<Result>

    // 获取为你而读列表
    @GET("UserAnchor/GetSpeedManList?api-version=1")
    suspend fun requestGetSpeedManList(@Query("userId") userId: Int): BaseResp<List<SpeedManListBean>>

    // 获取想聊的人列表
    @GET("UserAnchor/GetRankUserList?api-version=1")
    suspend fun requestGetRankUserList(@Query("userId") userId: Int): BaseResp<List<SpeedManListBean>>

    // 获取共读用户
    @GET("UserAnchor/GetSpeedUserList?api-version=1")
    suspend fun getSpeedUserList(@Query("userId") userId: Int): BaseResp<List<SpeedManListBean>>


    /**
     * AVFitBean is Serializable, so the result can go into an Intent or Bundle extra as it is.
     */
    @POST("UserAnchor/AVFit?api-version=1")
    suspend fun requestAVFit(@Body params: RequestParams): BaseResp<AVFitBean>

    // 获取未读消息数量
    @GET("Message/QueryMsgCount?api-version=1")
    suspend fun requestQueryMsgCount(@Query("userId") userId: Int): BaseResp<MessageCountBean>

    // 获取用户私信列表
    @POST("Message/GetMyMsg?api-version=1")
    suspend fun requestGetMyMsg(@Body params: RequestParams): BaseResp<MyMessageListBean>

    // 获取用户相互操作信息列表
    @POST("Message/QueryUserOperate?api-version=1")
    suspend fun requestQueryUserOperate(@Body params: RequestParams): BaseResp<UserOperateListBean>

    // 标记消息已读
    @POST("Message/ReadMess?api-version=1")
    suspend fun requestReadMess(@Body params: RequestParams): BaseResp<Result>

    // 获取好友列表
    @POST("User/MyUserFriendList?api-version=1")
    suspend fun requestMyUserFriendList(@Body params: RequestParams): BaseResp<List<UserFriendBean>>

    /**
     * Create, CreateEqual and Close all share the generic Result payload rather than a
     * room-specific type.
     */
    @POST("UserAnchor/CreateRoomEvent?api-version=1")
    suspend fun requestCreateRoomEvent(@Body params: RequestParams): BaseResp<Result>

    @POST("UserAnchor/CreateRoomEventEqual?api-version=1")
    suspend fun requestCreateRoomEventEqual(@Body params: RequestParams): BaseResp<Result>

    @POST("UserAnchor/CloseRoomEvent?api-version=1")
    suspend fun requestCloseRoomEvent(@Body params: RequestParams): BaseResp<Result>

    /**
     * Retrofit appends roomId to the query already in the path with an ampersand, giving for
     * example UserAnchor/GetCallRoomTime?api-version=1&roomId=42; roomId is a String here, unlike
     * the Int userId queries.
     */
    @GET("UserAnchor/GetCallRoomTime?api-version=1")
    suspend fun requestGetCallRoomTime(@Query("roomId") roomId: String): BaseResp<GetCallRoomTimeBean>

    /**
     * Fee deduction and heartbeat both decode into CallHeartBeatBean, so one handler can process
     * either reply.
     */
    @POST("UserAnchor/DeduckFee?api-version=1")
    suspend fun requestDeduckFee(@Body params: RequestParams): BaseResp<CallHeartBeatBean>

    @POST("UserAnchor/CallHeartBeat?api-version=1")
    suspend fun requestCallHeartBeat(@Body params: RequestParams): BaseResp<CallHeartBeatBean>

    /**
     * The server path is the V2 endpoint, although the function name has no version suffix.
     */
    @POST("UserAnchor/GetAVOrdersV2?api-version=1")
    suspend fun requestGetAVOrders(@Body params: RequestParams): BaseResp<List<CallLogBean>>

    @POST("UserAnchor/CheckDeduckFee?api-version=1")
    suspend fun requestCheckDeduckFee(@Body params: RequestParams): BaseResp<Result>

    @GET("UserAnchor/CheckUserIsWhite?api-version=1")
    suspend fun requestCheckUserIsWhite(@Query("userId") userId: Int): BaseResp<Result>

    /**
     * This calls the Equal path, although the function name leaves that suffix out.
     */
    @POST("Gift/CreatePreGiveGiftOrderEqual?api-version=1")
    suspend fun requestCreatePreGiveGiftOrder(@Body params: RequestParams): BaseResp<InviteGiftBean>

    /**
     * Passing and refusing a pre-gift order both decode into RefuseInviteGiftBean.
     */
    @POST("Gift/PassPreGiftOrder?api-version=1")
    suspend fun requestPassPreGiftOrder(@Body params: RequestParams): BaseResp<RefuseInviteGiftBean>

    @POST("Gift/RefusePreGiftOrder?api-version=1")
    suspend fun requestRefusePreGiftOrder(@Body params: RequestParams): BaseResp<RefuseInviteGiftBean>

    @POST("User/FeeSendPhoneMsg?api-version=1")
    suspend fun requestFeeSendPhoneMsg(@Body params: RequestParams): BaseResp<Result>

    @POST("User/FriendRequestList?api-version=1")
    suspend fun requestFriendRequestList(@Body params: RequestParams): BaseResp<List<UserFriendBean>>

    @POST("User/GetUserCPList?api-version=1")
    suspend fun requestGetUserCPList(@Body params: RequestParams): BaseResp<UserCpListBean>

}
