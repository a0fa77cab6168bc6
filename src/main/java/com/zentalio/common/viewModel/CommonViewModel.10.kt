package com.zentalio.common.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.SayHiTaskBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.common.support.myInfo
import kotlinx.coroutines.launch

class CommonViewModel : BaseViewModel() {




    val sayHiTaskData = StateLiveData<SayHiTaskBean>()
    //打招呼接口
    fun requestUserSayHi(destUserId: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            // Unlike the sayHello paths, a fast reply closes the loading with no minimum display
            // time.
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(sayHiRequest(this@CommonViewModel, destUserId), sayHiTaskData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    val sayHelloTaskDataMale = StateLiveData<SayHiTaskBean>()
    val sayHelloTaskDataFemale = StateLiveData<Result>()
    val sayHelloTaskDataNothing = StateLiveData<SayHiTaskBean>()
    /**
     * Male and female results land in different LiveData objects, so observers must watch the one
     * that matches myInfo.sex.
     */
    fun requestSayHello(destUserId: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            if (myInfo.sex == 1) {//Boy
                val startTime = System.currentTimeMillis()
                loadingLiveData.postValue(LoadingInfo(true, needLoading))
                executeResp(sayHelloRequest(this@CommonViewModel, destUserId), sayHelloTaskDataMale)
                val endTime = System.currentTimeMillis()
                val dur = endTime - startTime
                //如果耗时达到800毫秒 就关闭loading 什么都不需要做
                if (dur >= 800){
                    loadingLiveData.postValue(LoadingInfo(false, needLoading))
                    return@launch
                }
                //耗时不足800毫秒时再等待400毫秒后关闭loading
                try {
                    // 尝试执行可能抛出异常的方法
                    kotlinx.coroutines.delay(400)
                } catch (e: Exception) {
                    // 处理异常情况
                    e.printStackTrace()
                } finally {
                    loadingLiveData.postValue(LoadingInfo(false, needLoading))
                }
            }
            else{//Girl
                loadingLiveData.postValue(LoadingInfo(true, needLoading))
                // For any sex other than 1 the female result and the closed loading are posted
                // after a fixed 500 ms, before the request is even sent.
                try {
                    // 尝试执行可能抛出异常的方法
                    kotlinx.coroutines.delay(500)
                    sayHelloTaskDataFemale.postValue(BaseResp())
                } catch (e: Exception) {
                    // 处理异常情况
                    e.printStackTrace()
                } finally {
                    loadingLiveData.postValue(LoadingInfo(false, needLoading))
                }
                // This request starts only after the loading has closed, and its outcome goes to a
                // separate LiveData, so the screen has already moved on and a failure does not
                // reopen the loading.
                executeResp(sayHelloRequest(this@CommonViewModel, destUserId), sayHelloTaskDataNothing)
            }
        }

    }

    val sayHelloManyTaskDataFemale = StateLiveData<Result>()
    val sayHelloManyTaskDataMale = StateLiveData<SayHiTaskBean>()
    val sayHelloManyTaskDataNothing = StateLiveData<SayHiTaskBean>()
    /**
     * This repeats requestSayHello step for step but uses sayHelloManyRequest and its own three
     * LiveData objects.
     */
    fun requestManSayHello(destUserId: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            if (myInfo.sex == 1){//Boy
                val startTime = System.currentTimeMillis()
                loadingLiveData.postValue(LoadingInfo(true, needLoading))
                executeResp(sayHelloManyRequest(this@CommonViewModel, destUserId), sayHelloManyTaskDataMale)
                val endTime = System.currentTimeMillis()
                // Elapsed time covers the loading post and the whole request, so a slow reply
                // skips the extra wait and the spinner closes at once.
                val dur = endTime - startTime
                //如果耗时达到800毫秒 就关闭loading 什么都不需要做
                if (dur >= 800){
                    loadingLiveData.postValue(LoadingInfo(false, needLoading))
                    return@launch
                }
                //耗时不足800毫秒时再等待400毫秒后关闭loading
                try {
                    // 尝试执行可能抛出异常的方法
                    kotlinx.coroutines.delay(400)
                } catch (e: Exception) {
                    // 处理异常情况
                    e.printStackTrace()
                } finally {
                    loadingLiveData.postValue(LoadingInfo(false, needLoading))
                }
            }
            else{//Girl
                loadingLiveData.postValue(LoadingInfo(true, needLoading))
                try {
                    // 尝试执行可能抛出异常的方法
                    kotlinx.coroutines.delay(500)
                    sayHelloManyTaskDataFemale.postValue(BaseResp())
                } catch (e: Exception) {
                    // 处理异常情况
                    e.printStackTrace()
                } finally {
                    loadingLiveData.postValue(LoadingInfo(false, needLoading))
                }
                executeResp(sayHelloManyRequest(this@CommonViewModel, destUserId), sayHelloManyTaskDataNothing)
            }
        }
    }

}
