/*
 * Declares the HTTP calls for feed posts, comments and replies, likes, CP search and a user's
 * video list. All twelve are suspend POST methods that take one RequestParams as the request body
 * and return a BaseResp wrapping a typed payload. Pure actions such as deleting, releasing or
 * liking return Result. Each path fixes api-version=1 in its query string.
 */
package com.zentalio.dynamic.api

import com.zentalio.common.bean.AddCommentBean
import com.zentalio.common.bean.CommentListBean
import com.zentalio.common.bean.CommentReplyListBean
import com.zentalio.common.bean.PushDynamicBean
import com.zentalio.common.bean.Result
import com.zentalio.common.bean.UserCpListBean
import com.zentalio.common.bean.VideoShowLIstBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Once Retrofit turns this interface into a service, each method must be called from a coroutine.
 * Each relative path resolves against that Retrofit instance's base URL; ten paths sit under
 * Dynamic/ and two under User/.
 */
interface DynamicApi {
    //获取上推的动态数据列表
    @POST("Dynamic/GetPushDynamic?api-version=1")
    suspend fun requestGetPushDynamic(@Body params: RequestParams): BaseResp<PushDynamicBean>

    //添加评论
    @POST("Dynamic/ReplyComment?api-version=1")
    suspend fun requestReplyComment(@Body params: RequestParams): BaseResp<AddCommentBean>

    //获取评论回复列表
    @POST("Dynamic/GetCommentReplyList?api-version=1")
    suspend fun requestGetCommentReplyList(@Body params: RequestParams): BaseResp<CommentReplyListBean>

    //获取评论列表
    @POST("Dynamic/GetCommentList?api-version=1")
    suspend fun requestGetCommentList(@Body params: RequestParams): BaseResp<CommentListBean>

    //删除视频
    @POST("Dynamic/DelCommentVideo?api-version=1")
    suspend fun requestDelCommentVideo(@Body params: RequestParams): BaseResp<Result>

    //删除回复
    @POST("Dynamic/DelReplyComment?api-version=1")
    suspend fun requestDelReplyComment(@Body params: RequestParams): BaseResp<Result>

    //发帖(动态)
    @POST("Dynamic/Release?api-version=1")
    suspend fun requestDynamicRelease(@Body params: RequestParams): BaseResp<Result>

    //获取CP列表
    @POST("User/SearchUserCP?api-version=1")
    suspend fun requestSearchUserCP(@Body params: RequestParams): BaseResp<UserCpListBean>

    //动态点赞
    @POST("Dynamic/AddDynamicLike?api-version=1")
    suspend fun requestAddDynamicLike(@Body params: RequestParams): BaseResp<Result>

    //通过用户对评论(视频)点赞(取消)
    @POST("Dynamic/DynamicCommentFabulous?api-version=1")
    suspend fun requestDynamicCommentFabulous(@Body params: RequestParams): BaseResp<Result>

    //通过用户给对评论回复点赞(取消)
    @POST("Dynamic/DynamicCommentReplyFabulous?api-version=1")
    suspend fun requestDynamicCommentReplyFabulous(@Body params: RequestParams): BaseResp<Result>

    //获取用户视频列表
    @POST("User/GetUserVideoList?api-version=1")
    suspend fun getUserVideoList(@Body params: RequestParams): BaseResp<VideoShowLIstBean>
}
