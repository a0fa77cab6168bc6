package com.zentalio.mine.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.mine.bean.CompareFaceBean
import com.zentalio.mine.bean.CreateMarksOrderBean
import com.zentalio.mine.bean.InviteTopListBean
import com.zentalio.mine.bean.MarksApplyCashBean
import com.zentalio.mine.bean.NewUserInviteBean
import kotlinx.coroutines.launch

class MineViewModel : BaseViewModel() {

    /**
     * This holds a CompareFaceBean, the same type as compareFaceData.
     */
    private val updateUserDetailData = StateLiveData<CompareFaceBean>(this)

    private val marksApplyCashData = StateLiveData<MarksApplyCashBean>(this)

    private val createMarksOrderData = StateLiveData<CreateMarksOrderBean>(this)

    private val getInviteTopListData = StateLiveData<InviteTopListBean>(this)

    private val newUserInviteData = StateLiveData<NewUserInviteBean>(this)
    
    private val compareFaceData = StateLiveData<CompareFaceBean>(this)

    /**
     * needLoading has no default here, unlike the other requests, so every caller has to choose
     * whether a loading indicator is shown.
     */
    fun requestMarksApplyCash(
        amt: Double,
        marksCashId: Int,
        needLoading: Boolean
    ) {
        viewModelScope.launch {
            // Both LoadingInfo posts carry the same needLoading flag, so the start and end signals
            // always agree on whether an indicator is involved.
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                systemRequest.marksApplyCashRequest(
                    this@MineViewModel, amt, marksCashId
                )
            }, marksApplyCashData)
            // The closing LoadingInfo is posted only after executeResp returns, so any indicator
            // shown for this request stays up until the response has been delivered to
            // marksApplyCashData.
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestCreateMarksOrder(
        confId: Int,
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(
                LoadingInfo(
                    true,
                    needLoading
                )
            )
            executeResp({ systemRequest.createMarksOrderRequest(this@MineViewModel, confId) }, createMarksOrderData)
            loadingLiveData.postValue(
                LoadingInfo(
                    false,
                    needLoading
                )
            )
        }
    }

    /**
     * needLoading defaults to false here, while the other defaulted requests use true, so loading
     * each page shows no indicator unless the caller asks for one.
     */
    fun requestGetInviteTopList(
        page: Int,
        needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                systemRequest.getInviteTopListRequest(this@MineViewModel, page)
            }, getInviteTopListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestGetNewUserInvite(
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                systemRequest.newUserInviteRequest(this@MineViewModel)
            }, newUserInviteData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }
    
    
    fun requestCompareFace(
        urlA: String,
        urlB: String,
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                // This goes through userRequest rather than systemRequest, like the user detail
                // update below.
                userRequest.compareFaceRequest(
                    this@MineViewModel, urlA, urlB
                )
            }, compareFaceData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * Every profile field defaults to null and is passed through unchanged, so a caller can supply
     * only the fields it wants to send.
     */
    fun requestUpdateUserDetail(
        audioUrl: String? = null,
        birthdate: String? = null,
        education: String? = null,
        height: Int? = null,
        isCar: Int? = null,
        isHouse: String? = null,
        isShowGif: Int? = null,
        jobs: String? = null,
        resource: String? = null,
        salaryStart: Int? = null,
        salaryEnd: Int? = null,
        videoUrl: String? = null,
        weight: Double? = null,
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                // The arguments are positional and must stay in this order, because several of
                // them share the same type and a swap would still compile.
                userRequest.updateUserDetailRequest(
                    this@MineViewModel,
                    audioUrl,
                    birthdate,
                    education,
                    height,
                    isCar,
                    isHouse,
                    isShowGif,
                    jobs,
                    resource,
                    salaryStart,
                    salaryEnd,
                    videoUrl,
                    weight
                )
            }, updateUserDetailData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    
}
