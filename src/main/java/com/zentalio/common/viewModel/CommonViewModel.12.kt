package com.zentalio.common.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.AddCommentBean
import com.zentalio.common.bean.CpBean
import com.zentalio.common.bean.GetAnchorGoldBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.UserMsgDetailBean
import com.zentalio.common.bean.UserMsgDetailBeanV2
import com.zentalio.common.bean.UserMsgDetailBeanV3
import com.zentalio.common.network.net.StateLiveData
import kotlinx.coroutines.launch

/**
 * Each StateLiveData below is private and filled by one request method through executeResp; the
 * screen reads results through the matching getter.
 */
class CommonViewModel : BaseViewModel() {

    private val getAnchorGoldData = StateLiveData<GetAnchorGoldBean>()

    //获取cp信息
    private val getUserCPData = StateLiveData<CpBean>()

    //获取公聊信息
    private val userMsgDetailData = StateLiveData<UserMsgDetailBean>()

    //获取公聊信息
    private val userMsgDetailDataV2 = StateLiveData<UserMsgDetailBeanV2>()

    //获取公聊信息
    private val userMsgDetailDataV3 = StateLiveData<UserMsgDetailBeanV3>()

    //评论动态
    private val commentDynamicData = StateLiveData<AddCommentBean>()

    /**
     * 获取主播金币信息
     */
    fun requestGetAnchorGold(userId: Int, needLoading: Boolean) {
        // Each request runs in viewModelScope, so it is cancelled when this ViewModel is cleared
        // and a cancelled request posts no closing loading state.
        viewModelScope.launch {
            // The same needLoading goes into both the start and end LoadingInfo, so an observer
            // can pair them and ignore requests that asked for no indicator.
            getLoadingLiveData().postValue(LoadingInfo(true, needLoading))
            executeResp(requestGetAnchorGoldBlock(userId), getGetAnchorGoldData())
            // This end state is posted only after executeResp returns, so the loading state covers
            // the whole request.
            getLoadingLiveData().postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取用户CP信息
     */
    fun requestGetUserCP(destUserId: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            getLoadingLiveData().postValue(LoadingInfo(true, needLoading))
            executeResp(requestGetUserCPBlock(destUserId), getGetUserCPData())
            getLoadingLiveData().postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取用户CP信息V2
     */
    fun requestGetUserCPV2(destUserId: Int, needLoading: Boolean = false) {
        // Unlike the other requests, this method posts no loading state itself; needLoading is
        // handed to requestGetUserCPV2Content, and it defaults to false here.
        viewModelScope.launch {
            requestGetUserCPV2Content(needLoading, destUserId)
        }
    }

    /**
     * 获取公聊信息
     */
    fun requestUserMsgDetail(destUserId: Int, showType: Int = 3, needLoading: Boolean = true) {
        viewModelScope.launch {
            getLoadingLiveData().postValue(LoadingInfo(true, needLoading))
            executeResp(requestUserMsgDetailBlock(destUserId, showType), getUserMsgDetailData())
            getLoadingLiveData().postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取公聊信息V2
     */
    fun requestUserMsgDetailV2(destUserId: Int, showType: Int = 3, needLoading: Boolean = true) {
        viewModelScope.launch {
            getLoadingLiveData().postValue(LoadingInfo(true, needLoading))
            executeResp(requestUserMsgDetailV2Block(destUserId, showType), getUserMsgDetailDataV2())
            getLoadingLiveData().postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取公聊信息V3，showType 不参与请求
     */
    fun requestUserMsgDetailV3(destUserId: Int, showType: Int = 3, needLoading: Boolean = false) {
        // needLoading defaults to false here, while the older variants default to true.
        viewModelScope.launch {
            getLoadingLiveData().postValue(LoadingInfo(true, needLoading))
            executeResp(requestUserMsgDetailV3Block(destUserId), getUserMsgDetailDataV3())
            getLoadingLiveData().postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取公聊信息
     */
    fun requestUserMsgDetail2(
        destUserId: Int,
        chatType: Int = 2,
        sex: Int,
        pageSize: Int = 15,
        needLoading: Boolean = true
    ) {
        // Loading handling is left to requestUserMsgDetail2Content; chatType defaults to 2 and
        // pageSize to 15, but sex has no default and must always be given.
        viewModelScope.launch {
            requestUserMsgDetail2Content(needLoading, destUserId, chatType, sex, pageSize)
        }
    }

    /**
     * 评论动态
     */
    fun requestCommentDynamic(dynamicId: Int, commentBody: String, needLoading: Boolean = true) {
        viewModelScope.launch {
            getLoadingLiveData().postValue(LoadingInfo(true, needLoading))
            executeResp(requestCommentDynamicBlock(dynamicId, commentBody), getCommentDynamicData())
            getLoadingLiveData().postValue(LoadingInfo(false, needLoading))
        }
    }


}
