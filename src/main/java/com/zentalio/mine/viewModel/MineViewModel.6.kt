package com.zentalio.mine.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.mine.bean.MarksBillsBean
import com.zentalio.mine.bean.MountCreateOrderBean
import com.zentalio.mine.bean.MountItemBean
import com.zentalio.mine.bean.MountSettingBean
import com.zentalio.mine.bean.NewDialGiftConfBean
import com.zentalio.mine.bean.NewDialGiftConfItemBean
import com.zentalio.mine.bean.UserSignInCreateOrderBean
import kotlinx.coroutines.launch

/**
 * Each request posts a loading start, runs the call through executeResp into its StateLiveData,
 * then posts a loading end; observers of a result rely on the getters returning these same private
 * instances.
 */
class MineViewModel :
    BaseViewModel() {

    private val mountsListData: StateLiveData<List<MountItemBean>> = StateLiveData()

    fun requestGetMountsList(needLoading: Boolean) {
        // Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared
        // and calls made twice run concurrently.
        viewModelScope.launch {
            // The needLoading flag travels with both the start and end posts, so the matching end
            // post can be told apart from a silent request.
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                mountsListRequest()
            }, getMountsListData())
            // This end post only runs after executeResp returns; if it throws or the scope is
            // cancelled, the start post is left without its end.
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    private val mountsCreateOrderData: StateLiveData<MountCreateOrderBean> = StateLiveData()

    fun requestMountCreateOrder(mountsId: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                mountCreateOrderRequest(mountsId)
            }, getMountsCreateOrderData())
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    private val mountsSettingData: StateLiveData<MountSettingBean> = StateLiveData()

    fun requestMountsSetting(mountsId: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                mountsSettingRequest(mountsId)
            }, getMountsSettingData())
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    private val newDialGiftConfData: StateLiveData<NewDialGiftConfBean> = StateLiveData()

    fun requestNewDialGiftConf(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                newDialGiftConfRequest()
            }, getNewDialGiftConfData())
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    private val userSignInCreateOrderData: StateLiveData<UserSignInCreateOrderBean> =
        StateLiveData()

    /**
     * frequency defaults to 1 and is passed through unchanged to the order request.
     */
    fun requestUserSignInCreateOrder(
        frequency: Int = 1,
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                userSignInCreateOrderRequest(frequency)
            }, getUserSignInCreateOrderData())
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    private val lotterResultData: StateLiveData<List<NewDialGiftConfItemBean>> = StateLiveData()

    /**
     * Results arrive as a list of the same item type used in the gift configuration.
     */
    fun requestLotterResult(frequency: Int = 1, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                lotterResultRequest(frequency)
            }, getLotterResultData())
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    private val marksBillData: StateLiveData<MarksBillsBean> = StateLiveData()

    /**
     * Defaults to no visible loading, unlike the other requests except the mounts list, which has
     * no default; page is passed through as given.
     */
    fun requestMarksBillLog(inOrOut: Int, page: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                marksBillLogRequest(inOrOut, page)
            }, getMarksBillData())
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }
}
