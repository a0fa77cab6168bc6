package com.zentalio.common.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.AddCommentBean
import com.zentalio.common.bean.BannerListBean
import com.zentalio.common.bean.ChatMsgDetailBean
import com.zentalio.common.bean.CpBean
import com.zentalio.common.bean.CpBeanV2
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.GetAnchorGoldBean
import com.zentalio.common.bean.GetUserDataAnalysisBean
import com.zentalio.common.bean.InvisibleUsersInfoListBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.PlatformRuleBean
import com.zentalio.common.bean.Result
import com.zentalio.common.bean.SigInBean
import com.zentalio.common.bean.TXCloudRequestInfo
import com.zentalio.common.bean.TodayFatePersonBean
import com.zentalio.common.bean.UserMsgDetailBean
import com.zentalio.common.bean.UserMsgDetailBeanV2
import com.zentalio.common.bean.UserMsgDetailBeanV3
import com.zentalio.common.bean.UserOnlineStateInfoBean
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.common.network.net.StateWithReuqestLiveData
import kotlinx.coroutines.launch

/**
 * Shared view model for common requests. Each request result is delivered through its own
 * StateLiveData, and loading is signalled through loadingLiveData.
 */
class CommonViewModel : BaseViewModel() {

    /**
     * 注销  回执
     */
    val signOutData = StateLiveData<Result>()

    /**
     * needLoading defaults to true here and for the SMS request, but to false for the other
     * requests in this class. Callers relying on the default get different loading behaviour.
     */
    fun requestSignOut(needLoading: Boolean = true) {
        viewModelScope.launch {
            // Loading is shown before the request and hidden after it, inside the same coroutine.
            // The hide event therefore follows the result and is not posted while the request is
            // still suspended.
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Only signOutData receives the result. Every observer of that LiveData sees each
            // sign-out result.
            executeResp({ requestSignOutBlock(this@CommonViewModel) }, signOutData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 请求发送验证码
     */
    val sendSmsLiveData = StateLiveData<Result>()

    /**
     * type defaults to 2 when the caller omits it. phone is forwarded without any check in this
     * class.
     */
    fun requestSendSms(phone: String, type: Int = 2, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ requestSendSmsBlock(this@CommonViewModel, phone, type) }, sendSmsLiveData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 更新定位信息
     */
    fun requestUpdatePosition(needLoading: Boolean = false) {
        viewModelScope.launch {
            // No loading events are posted here; needLoading is handed to the block, which decides
            // what to show. No LiveData in this class receives the result.
            requestUpdatePositionBlock(needLoading, this@CommonViewModel)
        }
    }

    /**
     * 请求获取平台收益提成
     */
    val getRuleProfitData = StateLiveData<List<PlatformRuleBean>>()

    fun requestGetRuleProfit(needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ requestGetRuleProfitBlock(this@CommonViewModel) }, getRuleProfitData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取客服地址
     */
    fun GetCustomerServiceUrl(needLoading: Boolean = false) {
        viewModelScope.launch {
            // As with the position update, loading is left to the block through needLoading, and
            // no LiveData here receives the result.
            getCustomerServiceUrlBlock(needLoading, this@CommonViewModel)
        }
    }

    /**
     * 获取Banner图
     */
    val bannerListData = StateWithReuqestLiveData<List<BannerListBean>>()

    /**
     * type defaults to 0. Calls with different types all share bannerListData, so observers must
     * tell the results apart by the request value.
     */
    fun requestGetBannerList(type: Int = 0, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // the banner type is passed along as the request key
            executeWithRequest({ requestGetBannerListBlock(this@CommonViewModel, type) }, bannerListData, type)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 设置关注 回执
     */
    val setFollowData = StateLiveData<Result>()

    /**
     * All four ids are forwarded unchanged to the block. Follow results from different users and
     * sources all land in the single setFollowData.
     */
    fun requestSetFollow(destUserId: Int, operation: Int, source: Int, dyId: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Results are dispatched to setFollowData in the order the requests complete, not the
            // order they were launched.
            executeResp(
                {
                    requestSetFollowBlock(
                        this@CommonViewModel,
                        destUserId,
                        operation,
                        source,
                        dyId
                    )
                },
                setFollowData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 签到列表 回执
     */
    val sigInData = StateLiveData<List<SigInBean>>()

    /**
     * 获取主播金币 回执
     */
    val getAnchorGoldData = StateLiveData<GetAnchorGoldBean>()

    /**
     * 获取开通CP回执
     */
    val getUserCPData = StateLiveData<CpBean>()

    /**
     * This has its own LiveData, separate from getUserCPData, because it carries a different bean
     * type.
     */
    val getUserCPV2Data = StateLiveData<CpBeanV2>()

    /**
     * 用户消息详情 回执
     */
    val userMsgDetailData = StateLiveData<UserMsgDetailBean>()

    /**
     * 用户消息详情 回执 V2
     */
    val userMsgDetailDataV2 = StateLiveData<UserMsgDetailBeanV2>()

    /**
     * 用户消息详情 回执 V3
     */
    val userMsgDetailDataV3 = StateLiveData<UserMsgDetailBeanV3>()

    /**
     * 用户聊天消息详情 回执
     */
    val chatMsgDetailData = StateLiveData<ChatMsgDetailBean>()

    /**
     * 动态评论 回执
     */
    val commentDynamicData = StateLiveData<AddCommentBean>()

    /**
     * 今日缘分推荐 回执
     */
    val accostedDataData = StateLiveData<List<TodayFatePersonBean>>()

    /**
     * 获取腾讯token回执 数据
     */
    val txKeyData = StateLiveData<TXCloudRequestInfo>()

    /**
     * 快速开聊 接受方男用户ID
     */
    var strQuickDating_Accept_ManID: String = ""

    /**
     * 身份隐身 接口 （回执）
     */
    val setVisibleToUserResultData = StateLiveData<Result>()

    /**
     * 获取在线状态 接口（回执）
     */
    val getOnlineStateResultData =
            StateLiveData<List<UserOnlineStateInfoBean>>()

    /**
     * 获取TA隐身状态 接口（回执）
     */
    val getInvisibleOnlineStateListResultData =
            StateLiveData<List<InvisibleUsersInfoListBean>>()

    /**
     * 获取用户数据 接口（回执）
     */
    val getUserAnalyzeInfoStateListResultData =
            StateLiveData<GetUserDataAnalysisBean>()

    /**
     * 获取提现次数
     */
    val getCashCountResultData = StateLiveData<DataBean>()

    /**
     * 获取用户聊天卡
     */
    val getUserChatCard = StateLiveData<Any>()

}
