package com.zentalio.common.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.MarksconfigBean
import com.zentalio.common.bean.NewGiveGiftBean
import com.zentalio.common.bean.SayHiTaskBean
import com.zentalio.common.bean.SigInBean
import com.zentalio.common.bean.TaskConfigurationBean
import com.zentalio.common.network.net.StateLiveData
import kotlinx.coroutines.launch

/**
 * Each request method follows one pattern: post a loading start, run the request through
 * executeResp into its own StateLiveData, then post a loading end. Both loading posts carry the
 * caller's needLoading flag.
 */
class CommonViewModel : BaseViewModel() {

    // 批量打招呼
    val sayBatchHelloManyTaskData = StateLiveData<SayHiTaskBean>()

    // 新赠送礼物
    val newGiveGiftOrderData = StateLiveData<NewGiveGiftBean>()

    // 完成任务
    val finishTaskData = StateLiveData<TaskConfigurationBean>()

    // 获取后台配置的标签接口
    val marksConfigData = StateLiveData<List<MarksconfigBean>>()

    // 签到接口
    val sigInData = StateLiveData<List<SigInBean>>()


    /**
     * 批量打招呼
     * @param destUserIds
     */
    fun requestBatchManSayHello(destUserIds: List<Int>, needLoading: Boolean) {
        viewModelScope.launch {
            // postValue is used because the coroutine may not post from the main thread. LiveData
            // keeps only the latest pending value, so a quick start and end pair may reach
            // observers as the end value alone.
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ sayBatchHelloRequest(destUserIds) }, sayBatchHelloManyTaskData)
            // The end is posted only after executeResp returns. Calls made at the same time each
            // post their own start and end, with no count kept across them.
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    /**
     * 赠送礼物接口
     * @param dynamicId Int
     * @param giftNum Int
     * @param giftGold Double
     * @param destUserId Int
     * @param needLoading Boolean
     */
    fun requestNewCreateGiveGiftOrder(
        destUserId: Int,
        giftNum: Int,
        giftGold: Double,
        category: Int,
        giftId: Int,
        dynamicId: Int,
        strDynamicId: String = "",
        needLoading: Boolean = true
    ) {
        // strDynamicId and needLoading have defaults, so callers that have no string id can leave
        // it out.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { newGiveGiftRequest(destUserId, giftNum, giftGold, category, giftId, dynamicId, strDynamicId) },
                newGiveGiftOrderData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestCreateGiftOrder(
        destUserId: Int,
        giftNum: Int,
        giftGold: Double,
        category: Int,
        giftId: Int,
        dynamicId: Int,
        strDynamicId: String = "",
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // This posts into the same newGiveGiftOrderData as requestNewCreateGiveGiftOrder, so
            // an observer of that data cannot tell which of the two requests produced a result.
            executeResp(
                { giftOrderRequest(destUserId, giftNum, giftGold, category, giftId, dynamicId, strDynamicId) },
                newGiveGiftOrderData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 完成任务接口
     * @param taskKey String
     * @param needLoading Boolean
     */
    fun requestFinishTask(taskKey: String, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ finishTaskRequest(taskKey) }, finishTaskData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    /**
     * 获取后台配置的标签接口
     * @param needLoading Boolean
     */
    fun requestGetMarksConfig(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ marksConfigRequest() }, marksConfigData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    /**
     * 签到接口
     * @param needLoading Boolean
     */
    fun requestSigIn(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ sigInRequest() }, sigInData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }
}
