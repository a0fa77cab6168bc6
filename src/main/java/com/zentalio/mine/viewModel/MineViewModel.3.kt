package com.zentalio.mine.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.LoginInfoBean
import com.zentalio.common.bean.Result
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.mine.bean.MyInvitePagesBean
import com.zentalio.mine.bean.UserThirdBean
import kotlinx.coroutines.launch

/**
 * Each request method follows one pattern: post loading on, run the call through executeResp into
 * its own StateLiveData, then post loading off.
 */
class MineViewModel : BaseViewModel() {



    /**
     * Each request writes to its own holder, so callers observe only the result they asked for.
     */
    val myInviteListData = StateLiveData<MyInvitePagesBean>()
    val userThirdData = StateLiveData<List<UserThirdBean>>()
    val bindThirdAccountData = StateLiveData<LoginInfoBean>()
    val unBindThirdAccountData = StateLiveData<Result>()
    val updatePushData = StateLiveData<Result>()
    val applyCloseData = StateLiveData<Result>()


    /**
     * needLoading travels with both loading signals, so an observer can tell whether to show an
     * indicator for this call.
     */
    fun requestGetMyInvitePageList(strKeyWord: String, page: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            // postValue is used rather than setValue, so the loading state is delivered on the
            // main thread later and rapid on/off pairs may be merged.
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ requestGetMyInvitePageListRequest(strKeyWord, page) }, myInviteListData)
            // This runs only if executeResp returns normally; if it throws, the loading-off signal
            // is never posted.
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestGetUserThird(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ requestGetUserThirdRequest() }, userThirdData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestBindThirdAccount(thirdType: Int, thirdId: String, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ requestBindThirdAccountRequest(thirdType, thirdId) }, bindThirdAccountData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestUnBindThirdAccount(thirdType: Int, thirdId: String, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ requestUnBindThirdAccountRequest(thirdType, thirdId) }, unBindThirdAccountData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestUpdatePush(isPush: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ requestUpdatePushRequest(isPush) }, updatePushData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestApplyClose(code: String, remark: String, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ requestApplyCloseRequest(code, remark) }, applyCloseData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }
}
