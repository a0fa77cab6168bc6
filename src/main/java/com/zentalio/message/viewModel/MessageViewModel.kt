/*
 * Exposes one method per backend call for the messaging, calling, gift-order and speed-match
 * features. Each method runs its request in viewModelScope and publishes the outcome to a
 * dedicated StateLiveData field that the UI observes. Every method follows the same order: post a
 * LoadingInfo with true, run the request through executeResp (or executeWithRequest for room
 * creation), then post LoadingInfo with false, with both posts carrying the caller's needLoading
 * flag. The requests themselves are either helper functions imported from this package under
 * aliases, or request objects that are built with this view model and then invoked or executed.
 * Apart from the LiveData fields, the only mutable state declared here is the pair of QuickDating
 * values that requestQuickLoot writes.
 */
package com.zentalio.message.viewModel

import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.ChatTextBean
import com.zentalio.common.bean.GetChatMsgLogBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.Result
import com.zentalio.common.bean.UserCpListBean
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.common.network.net.StateWithReuqestLiveData
import com.zentalio.common.params.CreatRoomDataParams
import com.zentalio.common.support.loginInfo
import com.zentalio.message.api.MessageApi
import com.zentalio.message.bean.AVFitBean
import com.zentalio.message.bean.CallHeartBeatBean
import com.zentalio.message.bean.CallLogBean
import com.zentalio.message.bean.ChatBeforeSendMsgFeeBean
import com.zentalio.message.bean.FeeNsgTmpBean
import com.zentalio.message.bean.GetCallRoomTimeBean
import com.zentalio.message.bean.GetSpeedRuleBean
import com.zentalio.message.bean.InviteGiftBean
import com.zentalio.message.bean.MessageCountBean
import com.zentalio.message.bean.MyMessageListBean
import com.zentalio.message.bean.RefuseInviteGiftBean
import com.zentalio.message.bean.SetChatTextBean
import com.zentalio.message.bean.SpeedManListBean
import com.zentalio.message.bean.UserFriendBean
import com.zentalio.message.bean.UserOperateListBean
import kotlinx.coroutines.launch
import com.zentalio.message.viewModel.requestAVFit as avFitRequest
import com.zentalio.message.viewModel.requestCallHeartBeat as callHeartBeatRequest
import com.zentalio.message.viewModel.requestFriendRequestList as friendRequestListRequest
import com.zentalio.message.viewModel.requestFeeSendPhoneMsg as feeSendPhoneMsgRequest
import com.zentalio.message.viewModel.requestGetChatMsgLog as chatMsgLogRequest
import com.zentalio.message.viewModel.requestChatBeforeSendMsgFee as chatBeforeSendMsgFeeRequest
import com.zentalio.message.viewModel.requestDelChatText as delChatTextRequest
import com.zentalio.message.viewModel.requestGetCallRoomTime as callRoomTimeRequest
import com.zentalio.message.viewModel.requestCreatePreGiveGiftOrder as createPreGiveGiftOrderRequest
import com.zentalio.message.viewModel.requestGetAVOrders as avOrdersRequest
import com.zentalio.message.viewModel.requestCreateRoomEvent as createRoomEventRequest
import com.zentalio.message.viewModel.requestDeduckFee as deduckFeeRequest
import com.zentalio.message.viewModel.requestCheckDeduckFee as checkDeduckFeeRequest
import com.zentalio.message.viewModel.requestCreateSpeedMan as createSpeedManRequest
import com.zentalio.message.viewModel.requestCancelSpeedMan as cancelSpeedManRequest
import com.zentalio.message.viewModel.requestCheckUserIsWhite as checkUserIsWhiteRequest
import com.zentalio.message.viewModel.requestCloseRoomEvent as closeRoomEventRequest

/**
 * Holds the MessageApi as the public property service. No method in this class calls service
 * directly: every call goes through an aliased helper or through a request object that is handed
 * this@MessageViewModel.
 */
class MessageViewModel(val service: MessageApi) : BaseViewModel() {

    /**
     * Each StateLiveData field below is written by exactly one request method in this class. An
     * observer therefore sees only the results of that one method, and two different requests
     * never overwrite each other's outcome.
     */
    val aVFitData = StateLiveData<AVFitBean>()
    val callHeartBeatData = StateLiveData<CallHeartBeatBean>()
    /**
     * Shares CallHeartBeatBean with callHeartBeatData but is filled only by requestDeduckFee. A
     * heartbeat result and a deduction result therefore stay apart even though they have the same
     * shape.
     */
    val callHeartBeatDataV2 = StateLiveData<CallHeartBeatBean>()
    val readMessData = StateLiveData<Result>()
    val queryMsgCountData = StateLiveData<MessageCountBean>()
    val userOperateData = StateLiveData<UserOperateListBean>()
    val myMsgData = StateLiveData<MyMessageListBean>()
    val friendRequestListData = StateLiveData<List<UserFriendBean>>()
    val myUserFriendListData = StateLiveData<List<UserFriendBean>>()
    val feeMsgTmpData = StateLiveData<List<FeeNsgTmpBean>>()
    val feeSendPhoneMsgData = StateLiveData<Result>()
    val getChatMsgLogData = StateLiveData<List<GetChatMsgLogBean>>()
    val chatBeforeSendMsgFeeData = StateLiveData<ChatBeforeSendMsgFeeBean>()
    val getUserCPListData = StateLiveData<UserCpListBean>()
    val setChatTextData = StateLiveData<SetChatTextBean>()
    /**
     * Has the same bean type as setChatTextData but is kept as a separate field, so add and delete
     * results for common phrases reach different observers.
     */
    val delChatTextData = StateLiveData<SetChatTextBean>()
    val getChatTextData = StateLiveData<List<ChatTextBean>>()
    val getCallRoomTimeData = StateLiveData<GetCallRoomTimeBean>()
    val createPreGiveGiftOrderData = StateLiveData<InviteGiftBean>()
    val refusePreGiftOrderData = StateLiveData<RefuseInviteGiftBean>()
    /**
     * The pass and refuse results both use RefuseInviteGiftBean but land in separate fields. An
     * observer must pick the field that matches the action it triggered.
     */
    val passPreGiftOrderData = StateLiveData<RefuseInviteGiftBean>()
    /**
     * Filled by requestGetAVOrders with one page of call records per request.
     */
    val callLogListData = StateLiveData<List<CallLogBean>>()
    val speedRuleData  = StateLiveData<GetSpeedRuleBean>()
    /**
     * The only field of type StateWithReuqestLiveData. It is written through executeWithRequest
     * together with the CreatRoomDataParams built in requestCreateRoomEvent.
     */
    val creatRoomData =StateWithReuqestLiveData<Result>()
    //签到，请求扣费接口
    val checkDeduckFee = StateLiveData<Result>()
    /*速配*/
    val speedManListData =  StateLiveData<List<SpeedManListBean>>()
    val speedWoMenListData =  StateLiveData<List<SpeedManListBean>>()
    /**
     * Filled by requestGetRankUserList, not by a speed-match method, even though it holds
     * SpeedManListBean items like the two lists above it.
     */
    val speedManShowListData =  StateLiveData<List<SpeedManListBean>>()
    val creatSpeedDating = StateLiveData<Result>()
    val cancleSpeedDating = StateLiveData<Result>()
    //抢速配
    val quickLoot = StateLiveData<Result>()

    val isWhiteList =  StateLiveData<Result>()
    val exitRoomResult = StateLiveData<Result>()
    /**
     * These hold the destUserId and roomType of the latest requestQuickLoot call, and both stay 0
     * until the first call. They are written synchronously before the coroutine starts. If a
     * second call comes before the first result arrives, it replaces them, so they describe the
     * newest request rather than the result being delivered to quickLoot.
     */
    var QuickDating_DestUserId = 0
    var QuickDating_RoomType = 0

    fun requestAVFit(
        type: Int,
        needLoading: Boolean = true
    ) {
        // Launching in viewModelScope ties the request to this view model's lifetime, so once the
        // view model is cleared, pending work in that scope is cancelled. The default for
        // needLoading here is true, while most methods below default to false.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { avFitRequest(type) } ,
                aVFitData
            )
            // Runs only after executeResp returns, so the end-of-loading post follows the handling
            // of the request's result.
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestCallHeartBeat(
        roomId: Int,
        sendUserId: Int,
        receiveUserId: Int,
        callCount: Int,
        type: Int,
        needLoading: Boolean = false
    ) {
        // Takes the same five arguments as requestDeduckFee and requestCheckDeduckFee. The three
        // differ only in which helper they call and which field receives the result.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { callHeartBeatRequest(roomId, sendUserId, receiveUserId, callCount, type) } ,
                callHeartBeatData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }
    fun requestReadMess(
        id: Int,
        msgType: Int ,
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Request objects such as this one are constructed with the view model and its
            // arguments and then invoked as a function. A new instance is made on every call, so
            // no request state carries over between calls.
            executeResp(
                { MessageViewModelRequestReadMess(this@MessageViewModel, id, msgType)() } ,
                readMessData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }
    fun requestQueryMsgCount(
        needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { MessageViewModelRequestQueryMsgCount(this@MessageViewModel)() } ,
                queryMsgCountData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestQueryUserOperate(
        opType: Int,
        page: Int ,
        needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { MessageViewModelRequestQueryUserOperate(this@MessageViewModel, opType, page)() } ,
                userOperateData
            )
            loadingLiveData.postValue(LoadingInfo(false , needLoading))
        }
    }
    fun requestGetMyMsg(
        page: Int ,
        needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Unlike the invoke-style objects, MyMsgRequest is run through execute(). Here too a
            // fresh instance is built per call, carrying only the page.
            executeResp(
                { MyMsgRequest(this@MessageViewModel, page).execute() } ,
                myMsgData
            )
            loadingLiveData.postValue(LoadingInfo(false , needLoading))
        }
    }
    fun requestFriendRequestList(
        needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { friendRequestListRequest() } ,
                friendRequestListData
            )
            loadingLiveData.postValue(LoadingInfo(false , needLoading))
        }
    }
    fun requestMyUserFriendList(
        needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { MessageViewModelRequestMyUserFriendList(this@MessageViewModel)() } ,
                myUserFriendListData
            )
            loadingLiveData.postValue(LoadingInfo(false , needLoading))
        }
    }
    /*获取打招呼类型列表*/
    fun requestGetFeeMsgTmp(
        needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { FeeMsgTmpRequest(this@MessageViewModel).execute() } ,
                feeMsgTmpData
            )
            loadingLiveData.postValue(LoadingInfo(false , needLoading))
        }
    }

    /*打招呼发送的信息*/
    fun requestFeeSendPhoneMsg(destUserId: Int, tmpid: String,
                               needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // destUserId and tmpid are forwarded in the same order they arrive, with tmpid kept as
            // a String.
            executeResp(
                { feeSendPhoneMsgRequest(destUserId, tmpid) } ,
                feeSendPhoneMsgData
            )
            loadingLiveData.postValue(LoadingInfo(false , needLoading))
        }
    }

   /*获取聊天记录信息*/
    fun requestGetChatMsgLog(
        statTime: Long,
        endTime: Long,
        sendUserId: Int,
        needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // statTime and endTime are Long values passed straight to the helper ahead of
            // sendUserId, in the order the method receives them.
            executeResp(
                { chatMsgLogRequest(statTime, endTime, sendUserId) } ,
                getChatMsgLogData
            )
            loadingLiveData.postValue(LoadingInfo(false , needLoading))
        }
    }


    /*判断用户发送用户信息是否需要收费*/
    fun requestChatBeforeSendMsgFee(destUserId: Int, nickName: String, msg: String,lvMember:Int = loginInfo.lvMember,
                                    needLoading: Boolean = true
    ) {
        // lvMember defaults to loginInfo.lvMember, which is read each time this method is called
        // rather than when the view model is created. It goes to the helper first, ahead of
        // destUserId, nickName and msg, even though it comes later in this method's parameters.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { chatBeforeSendMsgFeeRequest(lvMember, destUserId, nickName, msg) } ,
                chatBeforeSendMsgFeeData
            )
            loadingLiveData.postValue(LoadingInfo(false , needLoading))
        }
    }

    /*获取CP*/
    fun requestGetUserCPList(page: Int, onlineState: Int = -10,
                             needLoading: Boolean = false
    ) {
        // The default onlineState of -10 is forwarded unchanged. UserCpListRequest takes
        // onlineState before page, which is the reverse of this method's parameter order.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { UserCpListRequest(this@MessageViewModel, onlineState, page).execute() } ,
                getUserCPListData
            )
            loadingLiveData.postValue(LoadingInfo(false , needLoading))
        }
    }
    /*发送聊天的常用语*/
    fun requestSetChatText(content: String, needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Only the content string is sent; the resulting SetChatTextBean arrives in
            // setChatTextData.
            executeResp(
                { MessageViewModelRequestSetChatText(this@MessageViewModel, content)() } ,
                setChatTextData
            )
            loadingLiveData.postValue(LoadingInfo(false , needLoading))
        }
    }

    /*删除聊天的常用语*/
    fun requestDelChatText( id: Int, needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // The phrase is deleted by its Int id, and the result goes to delChatTextData, kept
            // apart from the add result.
            executeResp(
                { delChatTextRequest(id) } ,
                delChatTextData
            )
            loadingLiveData.postValue(LoadingInfo(false , needLoading))
        }
    }

    /*获取聊天的常用语*/
    fun requestGetChatText( sex: Int,pageSize: Int ,needLoading: Boolean =true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // GetChatTextRequest receives sex and pageSize only. Unlike requestGetMyMsg and
            // requestGetUserCPList, this method has no page argument.
            executeResp(
                { GetChatTextRequest(this@MessageViewModel, sex, pageSize).execute() } ,
                getChatTextData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }
    /*查询通话时间*/
    fun requestGetCallRoomTime(roomId: String,
                               needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // roomId is a String here, while the call, deduction and room-event methods take it as
            // an Int. Callers holding an Int room id must convert it before calling.
            executeResp(
                { callRoomTimeRequest(roomId) } ,
                getCallRoomTimeData
            )
            loadingLiveData.postValue(LoadingInfo(false , needLoading))
        }
    }
    /*发送预约礼物邀请*/
    fun requestCreatePreGiveGiftOrder(destUserId: Int, giftNum: Int,giftGold: Double, giftId: Int,category: Int,
                               needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // giftGold is the only Double parameter in this class. It is forwarded unchanged,
            // together with the other gift-order fields, in the order the method receives them.
            executeResp(
                { createPreGiveGiftOrderRequest(destUserId, giftNum, giftGold, giftId, category) } ,
                createPreGiveGiftOrderData
            )
            loadingLiveData.postValue(LoadingInfo(false , needLoading))
        }
    }
    /*拒绝预约礼物邀请 */
    fun requestRefusePreGiftOrder(orderNo: String,
                               needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Only the orderNo is sent, and the refusal result goes to refusePreGiftOrderData.
            executeResp(
                { MessageViewModelRequestRefusePreGiftOrder(this@MessageViewModel, orderNo)() } ,
                refusePreGiftOrderData
            )
            loadingLiveData.postValue(LoadingInfo(false , needLoading))
        }
    }
    /*通过预约礼物邀请 */
    fun requestPassPreGiftOrder(orderNo: String,
                               needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Takes the same orderNo as the refuse method and differs only in its request object
            // and target field, so both flows can run without mixing results.
            executeResp(
                { MessageViewModelRequestPassPreGiftOrder(this@MessageViewModel, orderNo)() } ,
                passPreGiftOrderData
            )
            loadingLiveData.postValue(LoadingInfo(false , needLoading))
        }
    }
    /*语音视频通话记录*/
    fun requestGetAVOrders(page: Int, needLoading: Boolean = false) {

        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { avOrdersRequest(page) } ,
                callLogListData
            )
            loadingLiveData.postValue(LoadingInfo(false , needLoading))
        }
    }

    /*获取速配规则信息*/
    fun requestGetSpeedRule(sex: String = "1", speedType: String="2",   needLoading: Boolean = true ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { SpeedRuleRequest(this@MessageViewModel, sex, speedType).execute() } ,
                speedRuleData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }
    /*创建房间事件*/
    fun requestCreateRoomEvent(userId: Int,frequency: Int,type :Int,destUserId: Int,roomId:Int,
                                  needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // The same five values go both to the helper and, as CreatRoomDataParams, to
            // executeWithRequest through request. If the arguments change, keep both places in
            // step, because the params object is what executeWithRequest receives alongside
            // creatRoomData.
            val params =  CreatRoomDataParams(
                userId = userId,
                frequency = frequency,
                type = type,
                destUserId = destUserId,
                roomId = roomId
            )
            executeWithRequest({ createRoomEventRequest(userId, frequency, type, destUserId, roomId) } ,
                creatRoomData, request = params)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /*请求扣费接口*/
    fun requestDeduckFee(roomId: Int,sendUserId: Int,receiveUserId: Int,callCount: Int,type: Int,
                                   needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Writes to callHeartBeatDataV2 rather than a field named after deduction, so
            // observers of the deduction result must watch that field.
            executeResp({ deduckFeeRequest(roomId, sendUserId, receiveUserId, callCount, type) },callHeartBeatDataV2)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /*签到*/
    fun requestCheckDeduckFee(roomId: Int,sendUserId: Int,receiveUserId: Int,callCount: Int,type: Int,
                         needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Uses the same five arguments as requestDeduckFee, but the result is a plain Result
            // delivered to checkDeduckFee.
            executeResp({ checkDeduckFeeRequest(roomId, sendUserId, receiveUserId, callCount, type) },checkDeduckFee)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /*谁速配了我*/
    fun requestGetSpeedManList(userId:Int,needLoading: Boolean = false){
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Takes only userId, and the matching list lands in speedManListData.
            executeResp({ SpeedManListRequest(this@MessageViewModel, userId).execute() },speedManListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /*我速配了谁*/
    fun requestGetSpeedWoMenList(userId:Int,needLoading: Boolean = false){
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Mirrors the method above with a different request object, filling speedWoMenListData
            // instead, so the two lists never overwrite each other.
            executeResp({ SpeedWoMenListRequest(this@MessageViewModel, userId).execute() },speedWoMenListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }
    /*发起速配*/
    fun requestCreateSpeedMan(userId:Int,frequency:Int,roomType:Int,needLoading: Boolean = false){
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Create sends frequency where the cancel and quick-loot calls send destUserId. In all
            // three, roomType is forwarded unchanged.
            executeResp({ createSpeedManRequest(userId, frequency, roomType) },creatSpeedDating)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }
    /*取消速配*/
    fun requestCancelSpeedMan(userId:Int,destUserId:Int,roomType:Int,needLoading: Boolean = false){
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // userId, destUserId and roomType are passed to the helper in the order the method
            // receives them.
            executeResp({ cancelSpeedManRequest(userId, destUserId, roomType) },cancleSpeedDating)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }



    /*抢速配*/
    fun requestQuickLoot(userId:Int,destUserId:Int,roomType:Int,needLoading: Boolean = false){
        // Written before launch, so both values are already set when the request starts, even if
        // the result arrives very quickly.
        QuickDating_DestUserId = destUserId
        QuickDating_RoomType = roomType
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Sends the same userId, destUserId and roomType that were just stored in the
            // QuickDating fields.
            executeResp({ MessageViewModelRequestQuickLoot(this@MessageViewModel, userId, destUserId, roomType)() },quickLoot)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /*获取排行榜列表 */
    fun requestGetRankUserList(userId:Int,needLoading: Boolean = false){
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Rank results are stored in speedManShowListData, keyed only by the given userId.
            executeResp({ RankUserListRequest(this@MessageViewModel, userId).execute() },speedManShowListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /*判断用户是否在白名单*/
    fun requestCheckUserIsWhite(userId:Int,needLoading: Boolean = false){
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // The answer arrives in isWhiteList as a plain Result; this method does not inspect
            // it.
            executeResp({ checkUserIsWhiteRequest(userId) },isWhiteList)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /*结束通话*/
    fun requestCloseRoomEvent(outUserId:Int,roomId:Int,needLoading: Boolean = false){
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // closeRoomEventRequest takes roomId before outUserId, the opposite of this method's
            // parameter order, so the two are swapped on the way through. Because both are Int,
            // passing them the wrong way round would still compile.
            executeResp({ closeRoomEventRequest(roomId, outUserId) },exitRoomResult)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }
}
