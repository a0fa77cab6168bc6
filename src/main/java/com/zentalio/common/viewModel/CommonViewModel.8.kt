package com.zentalio.common.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.PushDynamicBean
import com.zentalio.common.bean.Result
import com.zentalio.common.bean.TopicItemBean
import com.zentalio.common.bean.UserBean
import com.zentalio.common.network.net.StateLiveData
import kotlinx.coroutines.launch

class CommonViewModel : BaseViewModel() {

    /**
     * All dynamic list pages post to this one live data, so a later page replaces the value of an
     * earlier one. The observer has to merge or replace the list by the page it asked for.
     */
    private val dynamicListData: StateLiveData<PushDynamicBean> = StateLiveData<PushDynamicBean>()
    fun getDynamicListData() = dynamicListData

    /**
     * 获取用户详情（自动发送消息）
     */
    private val userDetailDataAutoSendMsg: StateLiveData<UserBean> = StateLiveData<UserBean>()

    fun getUserDetailDataAutoSendMsg() = userDetailDataAutoSendMsg

    /**
     * 获取用户详情（自动发送消息）
     */
    fun requestGetUserDetailAutoSendMsg(
        userId: Int,
        cache: String = "cache",
        needLoading: Boolean = true
    ) {
        // Each request posts LoadingInfo(true, needLoading) before the call and LoadingInfo(false,
        // needLoading) after it, so observers always receive a start and an end with the same
        // flag. needLoading decides whether the start and end are shown, not whether they are
        // posted.
        viewModelScope.launch {
            getLoadingLiveData().postValue(
                LoadingInfo(
                    true,
                    needLoading
                )
            )
            // The hide signal waits for executeResp to return because it runs in the same
            // coroutine. The result goes into the given StateLiveData, and the hide is posted only
            // after that.
            executeResp(
                { RetrofitClient.service.userDetailAutoSendMsgRequest(userId, cache) },
                getUserDetailDataAutoSendMsg()
            )
            getLoadingLiveData().postValue(
                LoadingInfo(
                    false,
                    needLoading
                )
            )
        }
    }

    /**
     * 获取动态列表
     */
    fun requestGetDynamicList(
        queryType: Int,
        dwellProvince: String,
        dwellCity: String,
        search: String,
        subjectId: Int = 0,
        page: Int,
        needLoading: Boolean = false
    ) {
        // Unlike the user detail and mobile requests, this one defaults needLoading to false.
        // Paged list refreshes therefore post loading events without asking for them to be shown.
        viewModelScope.launch {
            getLoadingLiveData().postValue(
                LoadingInfo(
                    true,
                    needLoading
                )
            )
            executeResp(
                {
                    RetrofitClient.service.dynamicListRequest(
                        queryType,
                        dwellProvince,
                        dwellCity,
                        search,
                        subjectId,
                        page
                    )
                },
                getDynamicListData()
            )
            getLoadingLiveData().postValue(
                LoadingInfo(
                    false,
                    needLoading
                )
            )
        }
    }

    private val getHisPageData: StateLiveData<UserBean> = StateLiveData<UserBean>()
    fun getGetHisPageData() = getHisPageData

    /**
     * 获取用户详情
     */
    fun requestGetHisPage(
        destUserId: Int,
        needLoading: Boolean = false
    ) {
        // needLoading defaults to false here, while the other user detail request defaults it to
        // true.
        viewModelScope.launch {
            getLoadingLiveData().postValue(
                LoadingInfo(
                    true,
                    needLoading
                )
            )
            executeResp({ RetrofitClient.service.hisPageRequest(destUserId) }, getGetHisPageData())
            getLoadingLiveData().postValue(
                LoadingInfo(
                    false,
                    needLoading
                )
            )
        }
    }

    private val subjectData: StateLiveData<TopicItemBean> = StateLiveData<TopicItemBean>()
    fun getSubjectData() = subjectData

    /**
     * 获取话题信息
     */
    fun requestGetSubject(
        topicId: Int,
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            getLoadingLiveData().postValue(
                LoadingInfo(
                    true,
                    needLoading
                )
            )
            executeResp({ RetrofitClient.service.subjectRequest(topicId) }, getSubjectData())
            getLoadingLiveData().postValue(
                LoadingInfo(
                    false,
                    needLoading
                )
            )
        }
    }

    /**
     * Verifying the old number and updating the mobile number post to separate live data. That
     * keeps one step's Result from being read as the other's.
     */
    private val verifyOldMobileData: StateLiveData<Result> = StateLiveData<Result>()
    fun getVerifyOldMobileData() = verifyOldMobileData
    private val updateMobileData: StateLiveData<Result> = StateLiveData<Result>()
    fun getUpdateMobileData() = updateMobileData
    /**
     * 验证旧手机号
     */
    fun requestVerifyOldMobile(type: Int, code: String, needLoading: Boolean = true) {
        viewModelScope.launch {
            // postValue is used because it can be called from any thread. Two posts made before
            // the main thread runs can merge, so only the last value gets delivered.
            getLoadingLiveData().postValue(LoadingInfo(true, needLoading))
            executeResp(
                { RetrofitClient.service.verifyOldMobileRequest(type, code) },
                getVerifyOldMobileData()
            )
            getLoadingLiveData().postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 更新手机号
     */
    fun requestUpdateMobile(
        code: String,
        invitationCode: String,
        mobile: String,
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            getLoadingLiveData().postValue(LoadingInfo(true, needLoading))
            executeResp(
                { RetrofitClient.service.updateMobileRequest(code, invitationCode, mobile) },
                getUpdateMobileData()
            )
            getLoadingLiveData().postValue(LoadingInfo(false, needLoading))
        }
    }
}
