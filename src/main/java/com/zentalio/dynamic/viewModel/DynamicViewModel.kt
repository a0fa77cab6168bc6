/*
 * Drives the dynamic feed, comment and reply screens. Each public request method launches a
 * coroutine in viewModelScope and hands executeResp two things: a lambda naming the request, and
 * that method's own StateLiveData field. Around that call the method posts twice to the inherited
 * loadingLiveData, first with true and then with false, passing its needLoading flag unchanged
 * both times. The methods share no state apart from loadingLiveData, so they can be called in any
 * order and at the same time. Overlapping calls each post their own start and end, so true and
 * false values from different requests may interleave.
 */
package com.zentalio.dynamic.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.AddCommentBean
import com.zentalio.common.bean.CommentListBean
import com.zentalio.common.bean.CommentReplyListBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.PushDynamicBean
import com.zentalio.common.bean.Result
import com.zentalio.common.bean.UserCpListBean
import com.zentalio.common.bean.VideoShowLIstBean
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.dynamic.api.DynamicApi
import kotlinx.coroutines.launch

/**
 * The DynamicApi instance is supplied through the constructor rather than created here, and being
 * internal it stays readable from elsewhere in the same module.
 */
class DynamicViewModel(internal val service: DynamicApi) : BaseViewModel() {

    /**
     * Every call to requestGetPushDynamic is given this same holder, so an observer that pages
     * through the feed needs its own record of which page it last asked for.
     */
    val pushDynamicData = StateLiveData<PushDynamicBean>()
    /**
     * type defaults to 0 and needLoading to false, so a caller paging through the feed only has to
     * pass page.
     */
    fun requestGetPushDynamic(type : Int  = 0, page: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            // postValue queues the update for the main thread and is accepted from any thread, so
            // the loading bracket does not depend on which dispatcher runs this coroutine.
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { requestGetPushDynamicBlock(type, page) },
                pushDynamicData
            )
            // Posted once executeResp has returned, closing the bracket opened above with the same
            // needLoading value.
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    val commentListData = StateLiveData<CommentListBean>()
    fun requestGetCommentList(dynamicId: Int, page: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { getCommentList(dynamicId, page) },
                commentListData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    val delCommentData = StateLiveData<Result>()
    /**
     * Deletions default needLoading to true, while the list requests and the comment like request
     * default to false.
     */
    fun requestDelCommentVideo(dynamicId: Int, id: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { delCommentVideo(dynamicId, id) },
                delCommentData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    val dynamicCommentFabulousData = StateLiveData<Result>()
    /**
     * Liking a comment defaults needLoading to false, whereas liking a reply in
     * requestDynamicCommentReplyFabulous defaults it to true.
     */
    fun requestDynamicCommentFabulous(dynamicId: Int, commentId: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { dynamicCommentFabulous(dynamicId, commentId) },
                dynamicCommentFabulousData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    val commentReplyListData = StateLiveData<CommentReplyListBean>()
    /**
     * Unlike the other paged requests, this one forwards an explicit pageSize together with page,
     * defaulting to 10.
     */
    fun requestGetCommentReplyList(
        dynamicId: Int,
        commentId: Int,     // 评论ID
        page: Int,
        pageSize: Int = 10,
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { requestGetCommentReplyListBlock(dynamicId, commentId, page, pageSize) },
                commentReplyListData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * Unlike the delete and like holders, which are typed Result, this holder carries an
     * AddCommentBean.
     */
    val replyCommentData = StateLiveData<AddCommentBean>()
    /**
     * 回复评论
     */
    fun requestReplyComment(
        dynamicId: Int,
        commentId: Int,             // 评论id
        reReplyUserId: Int,         // 被回复的用户id
        replyBody: String,          // 评论内容
        needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { requestReplyCommentBlock(dynamicId, commentId, reReplyUserId, replyBody) },
                replyCommentData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    val delReplyCommentData = StateLiveData<Result>()
    /**
     * 删除回复的评论
     */
    fun requestDelReplyComment(
        dynamicId: Int,
        commentId: Int,
        id: Int,                    // 回复id
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // The reply id is passed first, ahead of dynamicId and commentId, so the callee's
            // argument order differs from this method's parameter order; keep the two in step when
            // editing either.
            executeResp(
                { delReplyComment(id, dynamicId, commentId) },
                delReplyCommentData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    val dynamicCommentReplyFabulousData = StateLiveData<Result>()
    fun requestDynamicCommentReplyFabulous(dynamicId: Int, commentId: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { dynamicCommentReplyFabulous(dynamicId, commentId) },
                dynamicCommentReplyFabulousData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    val addDynamicLikeData = StateLiveData<Result>()
    /**
     * isExt and isFabulous are plain Ints forwarded together with subjectId and tag, and nothing
     * here checks their values.
     */
    fun requestAddDynamicLike(
        dynamicId: Int,
        isExt: Int,
        isFabulous: Int,
        subjectId: String,
        tag: String,
        needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { addDynamicLike(dynamicId, isExt, isFabulous, subjectId, tag) },
                addDynamicLikeData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    val dynamicReleaseData = StateLiveData<Result>()
    /**
     * id is nullable and is forwarded without a check. The four location fields have defaults, so
     * callers without a location can leave all of them out.
     */
    fun requestDynamicRelease(
        id: Int?,
        coverUrl: String,               // 封面图片
        content: String,                // 内容
        type: Int,                      // 动态类型
        resources: String,              // 资源地址
        subjectId: String,              // 话题ID
        subjectText: String,            // 话题内容
        relationUserIds: String,        // 关联用户ID
        relationUsers: String,          // 关联用户
        auditStatus: Int,               // 审核状态
        locProvince: String = "",       // 定位省份
        locCity: String = "",           // 定位城市
        locArea: String = "",           // 定位区县/区
        locAddress: String = ""/*详细地址*/,
        needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // All fourteen values are forwarded in this method's parameter order; only needLoading
            // stays here and goes to loadingLiveData.
            executeResp(
                {
                    dynamicRelease(
                        id,
                        coverUrl,
                        content,
                        type,
                        resources,
                        subjectId,
                        subjectText,
                        relationUserIds,
                        relationUsers,
                        auditStatus,
                        locProvince,
                        locCity,
                        locArea,
                        locAddress
                    )
                },
                dynamicReleaseData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    val searchUserCPData = StateLiveData<UserCpListBean>()
    /**
     * search has a default but page does not, so to skip search a caller must pass page by name;
     * positionally, search comes first.
     */
    fun requestSearchUserCP(search: String = "", page: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { requestSearchUserCPBlock(search, page) },
                searchUserCPData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    val getUserVideoListData = StateLiveData<VideoShowLIstBean>()
    /**
     * Despite its capitalised name without the request prefix, this method follows the same
     * launch, loading and executeResp pattern, forwarding remUserID and page.
     */
    fun GetUserVideoList(remUserID: Int, page: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { fetchUserVideoList(remUserID, page) },
                getUserVideoListData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

}
