package com.zentalio.common.viewModel

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.GetUserDataAnalysisBean
import com.zentalio.common.bean.InvisibleUsersInfoListBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.Result
import com.zentalio.common.bean.TodayFatePersonBean
import com.zentalio.common.callback.OnRequestAnalyzeInfoLimitCallBack
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.qiNiu.ProgressListener
import kotlinx.coroutines.launch

class CommonViewModel : BaseViewModel() {

    val accostedDataData: StateLiveData<List<TodayFatePersonBean>>
    val setVisibleToUserResultData: StateLiveData<Result>
    val getInvisibleOnlineStateListResultData: StateLiveData<List<InvisibleUsersInfoListBean>>
    val getUserAnalyzeInfoStateListResultData: StateLiveData<GetUserDataAnalysisBean>
    val getCashCountResultData: StateLiveData<DataBean>
    var LimitRequireTime = 0L

    init {
        accostedDataData = StateLiveData()
        setVisibleToUserResultData = StateLiveData()
        getInvisibleOnlineStateListResultData = StateLiveData()
        getUserAnalyzeInfoStateListResultData = StateLiveData()
        getCashCountResultData = StateLiveData()
        // Milliseconds: 2 * 60 * 1000 = 120000. Compared against System.currentTimeMillis()
        // differences in GetUserDataAnalysis.
        LimitRequireTime = 2 * 60 * 1000         //两分钟内可以直接返回数据
    }

    /**
     * 查询今日缘分人
     */
    fun requestDayFateData(needLoading: Boolean = false) {
        viewModelScope.launch {
            // The loading flag is posted on both sides of executeResp; needLoading travels with it
            // so observers can decide whether to show the indicator.
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { requestDayFateRequest(this@CommonViewModel) },
                accostedDataData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 设置对某人隐身/可见
     * @param userId Int 当前用户id
     * @param destUserId Int 隐身/可见的用户id
     * @param isOpen Int
     */
    fun SetToItsHide(
        userId: Int,
        destUserId: Int,
        isOpen: Int,
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    setToItsHideRequest(
                        this@CommonViewModel,
                        userId,
                        destUserId,
                        isOpen
                    )
                },
                setVisibleToUserResultData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取用户在线状态
     * @param userIds String  用逗号隔开的数字串  1,2,3
     * @param needLoading Boolean
     */
    fun GetUserOnlineList(userIds: String, needLoading: Boolean = false) {
        viewModelScope.launch {
            // Unlike the other requests, loading state is not posted here; needLoading is passed
            // into the request instead.
            getUserOnlineListRequest(
                needLoading,
                this@CommonViewModel,
                userIds
            )
        }
    }

    /**
     * 获取隐身列表，对自己隐身的
     * @param userIds Int
     * @param needLoading Boolean
     */
    fun GetToItsHideList(userIds: Int = myInfo.userId, needLoading: Boolean = true) {
        // userIds defaults to myInfo.userId, read when the call is made.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    getToItsHideRequest(
                        this@CommonViewModel,
                        userIds
                    )
                }, getInvisibleOnlineStateListResultData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取用户数据分析
     * @param userIds Int
     * @param needLoading Boolean
     */
    fun GetUserDataAnalysis(
        userIds: Int = myInfo.userId,
        needLoading: Boolean = true,
        callBack: OnRequestAnalyzeInfoLimitCallBack? = null
    ) {
        viewModelScope.launch {
            // A read failure falls back to 0, which always counts as outside the window and
            // triggers a request.
            val lastRequireTime = try {
                SpUtils.getLong("last_require_time")
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
            Log.d(
                "GetUserDataAnalysis",
                "System.currentTimeMillis() ${System.currentTimeMillis()} lastRequireTime $lastRequireTime  LimitRequireTime $LimitRequireTime"
            )
            // 距上次请求未超过限定时间时，不再请求，改用本地缓存的数据
            if (System.currentTimeMillis() - lastRequireTime < LimitRequireTime) {
                Log.d("GetUserDataAnalysis", "不足两分钟 直接返回！")
                // Without a callback, a throttled call does nothing at all: neither the callback
                // nor getUserAnalyzeInfoStateListResultData receives data.
                if (callBack != null) {
                    var analyzeInfoStr: String? = SpUtils.getString("local_analyze_data", "")
                    // With no cached analysis, resetting the stored time to 0 lets the next call
                    // reach the network at once instead of waiting out the window; this call still
                    // returns without a result.
                    if (analyzeInfoStr.isNullOrEmpty()) {
                        SpUtils.put("last_require_time", 0L)
                    } else {
                        val analyzeInfo =
                            Gson().fromJson(analyzeInfoStr, GetUserDataAnalysisBean::class.java)
                        callBack.onAchieve(analyzeInfo)
                    }

                }
                return@launch
            }
            // The time is stored before the request runs, so a failed request still blocks further
            // network calls for two minutes unless the cached string is empty.
            SpUtils.put("last_require_time", System.currentTimeMillis())
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    getUserDataAnalysisRequest(
                        this@CommonViewModel,
                        userIds.toString()
                    )
                }, getUserAnalyzeInfoStateListResultData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取用户聊币的剩余量
     * @param userIds Int
     * @param needLoading Boolean
     */
    fun GetCashCount(userIds: Int = myInfo.userId, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    getCashCountRequest(
                        this@CommonViewModel,
                        userIds.toString()
                    )
                }, getCashCountResultData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取用户聊天卡片数据
     * @param userId Int
     * @param needLoading Boolean
     */
    fun GetUserChatCard(userId: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            // As with GetUserOnlineList, needLoading is handed to the request rather than posted
            // around it.
            getUserChatCardRequest(
                needLoading,
                this@CommonViewModel,
                userId
            )
        }
    }

    /**
     * The upload methods have empty bodies; calling them starts no coroutine and posts nothing.
     */
    fun uploadImage(
        path: String,
        type: String,
        needLoading: Boolean,
        ctx: Context?
    ) {
    }

    fun uploadMultiple(
        paths: List<String>,
        type: String,
        needLoading: Boolean
    ) {
    }

    fun uploadVideo(
        path: String,
        type: String,
        needLoading: Boolean
    ) {
    }

    fun uploadVideo(
        path: String,
        type: String,
        needLoading: Boolean,
        progressHandler: ProgressListener?
    ) {
    }

    fun uploadVoice(
        path: String,
        type: String,
        needLoading: Boolean
    ) {
    }

}
