package com.zentalio.mine.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.ContactUsBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.Result
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.mine.bean.HelpCenterBean
import com.zentalio.mine.bean.InterestListBean
import com.zentalio.mine.bean.MyUserCountBean
import com.zentalio.mine.bean.TaskBean
import com.zentalio.mine.bean.VipSkinBean
import kotlinx.coroutines.launch

// Each request posts a loading state, runs the call through executeResp into its
// live data holder, and then clears the loading state.
class MineViewModel(
    private val updateRepository: UpdateRepository = UpdateRepository(),
    private val userRepository: UserRepository = UserRepository(),
    private val mineRepository: MineRepository = MineRepository(),
    private val matchRepository: MatchRepository = MatchRepository(),
    private val chatRepository: ChatRepository = ChatRepository(),
) : BaseViewModel() {

    //更新聊天
    val updateChatData: StateLiveData<Result> = StateLiveData()
    private suspend fun updateChatRequest(type: Int, value: String) =
        updateRepository.updateChat(type = type, value = value)

    /**
     * Each call starts its own coroutine in viewModelScope. Repeated calls are not merged, and
     * their results reach updateChatData in whatever order they finish.
     */
    fun requestUpdateChat(type: Int, value: String, needLoading: Boolean) {
        viewModelScope.launch {
            // Uses postValue rather than setValue, so the state reaches observers through the main
            // thread whichever thread the coroutine runs on.
            loadingLiveData.postValue(LoadingInfo(true, needLoading = needLoading))
            executeResp({ updateChatRequest(type, value) }, updateChatData)
            // The clearing post repeats the same needLoading flag as the opening post, so an
            // observer can match the two and hide only the indicator it showed.
            loadingLiveData.postValue(LoadingInfo(false, needLoading = needLoading))
        }
    }

    //任务列表
    val taskListData: StateLiveData<List<TaskBean>> = StateLiveData()
    private suspend fun taskListRequest() = mineRepository.userNewTask()

    /**
     * Defaults to showing the loading indicator, as requestContactUs does. The other list requests
     * default to a silent load.
     */
    fun requestGetTaskList(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading = needLoading))
            executeResp({ taskListRequest() }, taskListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading = needLoading))
        }
    }

    //兴趣列表
    val interestListData: StateLiveData<InterestListBean> = StateLiveData()
    /**
     * Only the page varies. The two boolean arguments to interest are fixed for every page
     * request.
     */
    private suspend fun interestRequest(page: Int) = mineRepository.interest(page, false, true)

    /**
     * The page is passed through unchanged. Every response, whatever its page, is posted to the
     * same interestListData holder, so the observer must merge pages itself.
     */
    fun requestGetInterest(page: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading = needLoading))
            executeResp({ interestRequest(page) }, interestListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading = needLoading))
        }
    }

    //帮助列表
    val helpCenterData: StateLiveData<List<HelpCenterBean>> = StateLiveData()
    private suspend fun helpCenterRequest() = mineRepository.getHelpCenter()

    fun requestGetHelpCenter(needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading = needLoading))
            executeResp({ helpCenterRequest() }, helpCenterData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading = needLoading))
        }
    }

    //vip皮肤列表
    val vipSkinListData: StateLiveData<List<VipSkinBean>> = StateLiveData()
    private suspend fun vipSkinListRequest() = mineRepository.vipSkinList()


    /**
     * Results land in vipSkinListData. Observers should read that holder rather than expect a
     * return value.
     */
    fun requestGetVipSkinList(needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading = needLoading))
            executeResp({ vipSkinListRequest() }, vipSkinListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading = needLoading))
        }
    }

    //我的成员
    val myUserCountData: StateLiveData<MyUserCountBean> = StateLiveData()
    private suspend fun myUserCountRequest() = mineRepository.myUserCount()

    fun requestGetMyUserCount(needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading = needLoading))
            executeResp({ myUserCountRequest() }, myUserCountData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading = needLoading))
        }
    }

    //联系我们
    val contactUsData: StateLiveData<ContactUsBean> = StateLiveData()
    private suspend fun contactUsRequest() = mineRepository.contactUs()

    /**
     * Defaults to needLoading = true, so a plain call shows the loading indicator.
     */
    fun requestContactUs(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading = needLoading))
            executeResp({ contactUsRequest() }, contactUsData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading = needLoading))
        }
    }

}
