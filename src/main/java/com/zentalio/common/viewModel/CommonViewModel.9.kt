package com.zentalio.common.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.PlatformDownloadBean
import com.zentalio.common.bean.TaskConfigurationBean
import com.zentalio.common.bean.TopicBean
import com.zentalio.common.bean.VersionBean
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.common.support.loginInfo
import kotlinx.coroutines.launch

// Each request starts a coroutine in viewModelScope, posts the loading state
// around the call and runs the response through executeResp into its live data.
class CommonViewModel : BaseViewModel() {

    /**
     * Each request type has its own live data, so results of different calls never overwrite each
     * other.
     */
    private val versionData = StateLiveData<VersionBean>()
    private val taskConfigurationData = StateLiveData<TaskConfigurationBean>()
    private val platformDownData = StateLiveData<PlatformDownloadBean>()
    private val registerRecordDownData = StateLiveData<PlatformDownloadBean>()
    private val dynamicDetailData = StateLiveData<DynamicItemBean>()
    private val platSubjectGetListData = StateLiveData<TopicBean>()
    fun requestGetTaskConfiguration(taskKey: String, needLoading:Boolean) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            // Inside launch, this is the CoroutineScope, so the view model is passed explicitly as
            // this@CommonViewModel.
            executeResp(taskConfigurationRequest(this@CommonViewModel, taskKey), getTaskConfigurationData())
            // The end state carries the same needLoading flag as the start, so an observer can
            // pair the two and hide only what it showed.
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }
    /**
     * Loading defaults to hidden here, while the dynamic detail request defaults to shown.
     */
    fun requestDownload(equipmentId:String,channelCode:Int,mobile:String,mobileBrand:String,mobileNo:String,needLoading:Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            executeResp(downloadRequest(this@CommonViewModel, equipmentId, channelCode,mobile,mobileBrand,mobileNo), getPlatformDownData())
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }

    fun requestRegisterRecord(equipmentId:String,channelCode:Int,mobile:String,mobileBrand:String,mobileNo:String,needLoading:Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            executeResp(registerRecordRequest(this@CommonViewModel, equipmentId, channelCode,mobile,mobileBrand,mobileNo), getRegisterRecordDownData())
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }
    /**
     * Unlike the other requests, this one shows loading unless the caller turns it off.
     */
    fun requestGetDynamicDetail(dynamicId: Int,needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            executeResp(dynamicDetailRequest(this@CommonViewModel, dynamicId), getDynamicDetailData())
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }
    /**
     * Keyword defaults to empty, and page must be given by name when keyword is left out.
     */
    fun requestPlatSubjectGetList(keyword: String = "", page: Int,needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            executeResp(platSubjectRequest(this@CommonViewModel, keyword, page), getPlatSubjectGetListData())
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }
    /**
     * The default userId is read from loginInfo at each call, not once when the view model is
     * built.
     */
    fun requestGetMyMounts(userId: Int = loginInfo.userId,needLoading:Boolean = false) {
        viewModelScope.launch {

            // No loading state is posted here; needLoading is handed to myMountsBlock along with
            // the view model.
            myMountsBlock(needLoading,this@CommonViewModel,userId)
        }
    }

    fun requestGetChatRatioConf(needLoading: Boolean = false) {
        viewModelScope.launch {

            // Loading is likewise left to chatRatioConfBlock, which receives needLoading.
            chatRatioConfBlock(needLoading,this@CommonViewModel)
        }
    }

    fun requestGetNewVersion(needLoading:Boolean = false){
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            executeResp(newVersionRequest(this@CommonViewModel),getVersionData())
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }
}
