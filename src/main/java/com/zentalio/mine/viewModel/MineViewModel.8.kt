package com.zentalio.mine.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.mine.bean.AccostedTemplateBean
import com.zentalio.mine.bean.CreateTemplateBean
import com.zentalio.mine.bean.GetUserInviteRuleBean
import com.zentalio.mine.bean.SetMealBean
import com.zentalio.mine.bean.VipTagBean
import kotlinx.coroutines.launch

/**
 * Each request posts a loading start, runs the call through executeResp into its own
 * StateLiveData, then posts a loading end; screens observe the matching field rather than a return
 * value.
 */
class MineViewModel : BaseViewModel() {

    val queryTemplateData = StateLiveData<List<AccostedTemplateBean>>()
    val createTemplateData = StateLiveData<CreateTemplateBean>()
    val updateTemplateData = StateLiveData<CreateTemplateBean>()
    val deleteTemplateData = StateLiveData<CreateTemplateBean>()
    val setMealListData = StateLiveData<List<SetMealBean>>()
    val vipTagListData = StateLiveData<List<VipTagBean>>()
    val getUserInviteRuleData = StateLiveData<GetUserInviteRuleBean>()

    fun requestQueryTemplate(needLoading: Boolean) {
        viewModelScope.launch {
            // postValue is used so the update is safe off the main thread; rapid successive posts
            // before the main thread runs may be merged, so only the latest LoadingInfo is
            // guaranteed to reach observers.
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            executeResp({ queryTemplateRequest() },queryTemplateData)
            // This runs only if executeResp returns normally; if the coroutine is cancelled (for
            // example when the ViewModel is cleared), the end-of-loading value is never posted.
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }

    /**
     * Template lookups default to no loading indicator, while the meal, tag and invite-rule
     * lookups default to showing one.
     */
    fun requestCreateTemplate(contentText:String,voiceLength:Int,voiceUrl:String,imageUrl:String,needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            executeResp({ createTemplateRequest(contentText,voiceLength,voiceUrl,imageUrl) },createTemplateData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }

    fun requestUpdateTemplate(id: Int,contentText:String,voiceLength:Int,voiceUrl:String,imageUrl:String,needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            // The id is passed last here, after the template fields, even though it comes first in
            // this method's parameters.
            executeResp({ updateTemplateRequest(contentText,voiceLength,voiceUrl,imageUrl,id) },updateTemplateData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }

    fun requestDeleteTemplate(id: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            executeResp({ deleteTemplateRequest(id) },deleteTemplateData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }

    fun requestGetSetMealList(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            executeResp({ setMealListRequest() },setMealListData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }

    fun requestGetTagList(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            executeResp({ vipTagListRequest() },vipTagListData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }

    fun getUserInviteRule(needLoading: Boolean = true){
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            executeResp({ userInviteRuleRequest() }, getUserInviteRuleData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }

}
