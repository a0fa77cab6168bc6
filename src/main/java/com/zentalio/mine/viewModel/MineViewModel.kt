/*
 * Gives the "mine" screens one view model for their server requests. Each public request method
 * launches a coroutine in viewModelScope, posts a loading-start LoadingInfo, and passes a call
 * lambda to executeResp along with the StateLiveData that should receive the result. It posts a
 * loading-end LoadingInfo once executeResp returns. The calls live in helpers outside this class:
 * plain functions, some imported under aliases, and Action objects built with this view model.
 * Screens call a method and observe the matching public field instead of getting a return value.
 * The inherited loadingLiveData is shared by every method, and no method waits for another, so
 * overlapping calls run side by side.
 */
package com.zentalio.mine.viewModel

import androidx.lifecycle.viewModelScope

import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.ContactUsBean
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.LoginInfoBean
import com.zentalio.common.bean.Result
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.mine.api.MineApi
import com.zentalio.mine.bean.AccostedTemplateBean
import com.zentalio.mine.bean.CompareFaceBean
import com.zentalio.mine.bean.CreateMarksOrderBean
import com.zentalio.mine.bean.CreateTemplateBean
import com.zentalio.mine.bean.GetUserInviteRuleBean
import com.zentalio.mine.bean.HelpCenterBean
import com.zentalio.mine.bean.InterestListBean
import com.zentalio.mine.bean.InviteTopListBean
import com.zentalio.mine.bean.MarksApplyCashBean
import com.zentalio.mine.bean.MarksBillsBean
import com.zentalio.mine.bean.MountCreateOrderBean
import com.zentalio.mine.bean.MountItemBean
import com.zentalio.mine.bean.MountSettingBean
import com.zentalio.mine.bean.MyInvitePagesBean
import com.zentalio.mine.bean.MyUserCountBean
import com.zentalio.mine.bean.NewDialGiftConfBean
import com.zentalio.mine.bean.NewDialGiftConfItemBean
import com.zentalio.mine.bean.NewUserInviteBean
import com.zentalio.mine.bean.QueryBillsBean
import com.zentalio.mine.bean.ReceiveAddressBean
import com.zentalio.mine.bean.SetMealBean
import com.zentalio.mine.bean.SysFeedbackBean
import com.zentalio.mine.bean.TaskBean
import com.zentalio.mine.bean.UserSignInCreateOrderBean
import com.zentalio.mine.bean.UserThirdBean
import com.zentalio.mine.bean.VipSetMealBean
import com.zentalio.mine.bean.VipSkinBean
import com.zentalio.mine.bean.VipTagBean
import com.zentalio.mine.bean.VipTopListBean

import kotlinx.coroutines.launch

// Request helpers that share a name with a request method of this class, imported under the names
// the request methods call them by (a member would otherwise shadow the extension).
import com.zentalio.mine.viewModel.requestMarksApplyCash as marksApplyCashRequest
import com.zentalio.mine.viewModel.requestMarksBillLog as marksBillLogRequest
import com.zentalio.mine.viewModel.requestMountCreateOrder as mountCreateOrderRequest
import com.zentalio.mine.viewModel.requestMountsSetting as mountsSettingRequest
import com.zentalio.mine.viewModel.requestNewDialGiftConf as newDialGiftConfRequest
import com.zentalio.mine.viewModel.requestQueryBills as queryBillsBlock
import com.zentalio.mine.viewModel.requestQueryTemplate as queryTemplateRequest
import com.zentalio.mine.viewModel.requestSetAnchorGold as setAnchorGoldBlock
import com.zentalio.mine.viewModel.requestSubCooperate as subCooperateRequest
import com.zentalio.mine.viewModel.requestUserSignInCreateOrder as userSignInCreateOrderRequest
import com.zentalio.mine.viewModel.requestVIPTOP as vipTopBlock
import com.zentalio.mine.viewModel.requestVipCreateOrder as vipCreateOrderBlock

/**
 * Apart from the inherited loadingLiveData, the only state this class holds is its StateLiveData
 * fields and the MineApi service. The service is internal rather than private, so other code in
 * this module can reach it; the Action helpers below are handed the whole view model through
 * this@MineViewModel.
 */
class MineViewModel(internal val service: MineApi) : BaseViewModel() {
    /**
     * These fields are public vals because screens observe them. Each one is written only by the
     * request method that names it in its executeResp call.
     */
    val submitRealAuthData = StateLiveData<Result>()
    /**
     * Filled by requestGetVIPSetMeal with a list of VipSetMealBean for the level that was asked
     * for.
     */
    val vIPSetMealData = StateLiveData<List<VipSetMealBean>>()

    /**
     * 提交认证实名信息
     * @param realName String 姓名
     * @param idCard String 身份证号
     * @param alipay String 支付宝
     * @param authImgUrl String 身份证图片url
     */
    fun requestSubmitRealAuth(
        realName: String,
        idCard: String,
        alipay: String,
        authImgUrl: String,
        needLoading: Boolean = true
    ) {
        // viewModelScope cancels this coroutine when the view model is cleared. If that
        // cancellation interrupts executeResp, the loading-end post below is never reached.
        viewModelScope.launch {
            // The loading-start value is posted even when needLoading is false. The flag travels
            // inside LoadingInfo, so whoever observes loadingLiveData decides whether to show
            // anything.
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // The call is handed over as a lambda, not as its result, so executeResp decides when
            // it runs. The four strings go to the helper unchanged and in the same order.
            executeResp(
                { requestSubmitRealAuthCall(realName, idCard, alipay, authImgUrl) },
                submitRealAuthData
            )
            // This line runs only after executeResp returns. There is no try/finally, so if
            // executeResp throws, this method posts no loading-end value.
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 通过传入VIP的规格，来获取VIP信息
     * @param lv Int VIP等级
     */
    fun requestGetVIPSetMeal(lv: Int, needLoading: Boolean = true) {
        // needLoading defaults to true here. The VIP level lv is not checked before it is passed
        // on.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // lv reaches fetchVipSetMeal unchanged, and the resulting list goes to vIPSetMealData.
            executeResp(
                { fetchVipSetMeal(lv) }, vIPSetMealData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * Declared beside its method rather than with the other fields. It receives the DataBean
     * produced for a VIP order.
     */
    val vipCreateOrderData = StateLiveData<DataBean>()
    /**
     * confId and payType are passed on as plain Ints, with no check in this class.
     */
    fun requestVipCreateOrder(confId: Int, payType: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Calling requestVipCreateOrder(confId, payType) here would resolve to this member,
            // with needLoading defaulting to true. That would launch another coroutine on every
            // call and never reach the request, so the aliased helper name is used instead.
            executeResp(
                { vipCreateOrderBlock(confId, payType) }, vipCreateOrderData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * Written only by requestVIPTOP, which is declared much further down.
     */
    val vipTopData = StateLiveData<VipTopListBean>()

    /**
     * Written by requestQueryBills. The next field, applyCashData, is written by requestApplyCash.
     */
    val queryBillsData = StateLiveData<QueryBillsBean>()
    val applyCashData = StateLiveData<Result>()

    /**
     * 用户编辑用户详情
     */
    val updateDetailData = StateLiveData<Result>()


    /**
     * 主播设置金币
     */
    val setAnchorGoldData = StateLiveData<Result>()

    /**
     * 我的邀请
     */
    val myInviteListData = StateLiveData<MyInvitePagesBean>()

    /**
     * 获取用户绑定的三方登录账号列表
     */
    val userThirdData = StateLiveData<List<UserThirdBean>>()

    /**
     * 绑定用户三方账号
     */
    val bindThirdAccountData = StateLiveData<LoginInfoBean>()

    /**
     * 解绑第三方账号
     */
    val unBindThirdAccountData = StateLiveData<Result>()

    /**
     * 修改用户推送设置
     */
    val updatePushData = StateLiveData<Result>()

    /**
     * 申请关闭
     */
    val applyCloseData = StateLiveData<Result>()


    /**
     * 编辑收货地址
     */
    val editReceiveData = StateLiveData<Result>()


    /**
     * 查询收货地址
     */
    val receiveAddressData = StateLiveData<List<ReceiveAddressBean>>()

    /**
     * 提交合作信息
     */
    val subCooperateData = StateLiveData<Result>()

    /**
     * 提交反馈信息
     */
    val subFeedBackData = StateLiveData<Result>()


    /**
     * Written by UserApplyAppeal, whose name does not follow the request prefix used elsewhere.
     */
    val applyAppealData = StateLiveData<Result>()

    /**
     * Receives the list produced by requestGetSysFeedBackList.
     */
    val sysFeedBackListData = StateLiveData<List<SysFeedbackBean>>()
    /**
     * Receives the Result of requestUpdateChat.
     */
    val updateChatData = StateLiveData<Result>()
    /**
     * Receives the TaskBean list from requestGetTaskList.
     */
    val taskListData = StateLiveData<List<TaskBean>>()

    /**
     * Holds a single InterestListBean per result, even though requestGetInterest is paged.
     */
    val interestListData = StateLiveData<InterestListBean>()

    val helpCenterData = StateLiveData<List<HelpCenterBean>>()


    /**
     * Filled by requestGetVipSkinList. The two fields after it are filled by requestGetMyUserCount
     * and requestContactUs.
     */
    val vipSkinListData = StateLiveData<List<VipSkinBean>>()
    val myUserCountData = StateLiveData<MyUserCountBean>()
    val contactUsData = StateLiveData<ContactUsBean>()

    /**
     * Mount fields: the list, an order, and a setting result. Each has its own request method
     * below.
     */
    val mountsListData = StateLiveData<List<MountItemBean>>()
    val mountsCreateOrderData = StateLiveData<MountCreateOrderBean>()
    val mountsSettingData = StateLiveData<MountSettingBean>()
    /**
     * newDialGiftConfData and lotterResultData are fed by separate requests, so a screen that
     * needs both observes both.
     */
    val newDialGiftConfData = StateLiveData<NewDialGiftConfBean>()
    val userSignInCreateOrderData = StateLiveData<UserSignInCreateOrderBean>()
    val lotterResultData = StateLiveData<List<NewDialGiftConfItemBean>>()
    /**
     * marksBillData is written by requestMarksBillLog, not by a method named after the field.
     */
    val marksBillData = StateLiveData<MarksBillsBean>()
    val marksApplyCashData = StateLiveData<MarksApplyCashBean>()
    val createMarksOrderData = StateLiveData<CreateMarksOrderBean>()
    /**
     * Written by requestGetInviteTopList, one requested page per call.
     */
    val getInviteTopListData = StateLiveData<InviteTopListBean>()
    val newUserInviteData = StateLiveData<NewUserInviteBean>()
    /**
     * Receives the result of requestCompareFace.
     */
    val compareFaceData = StateLiveData<CompareFaceBean>()
    /**
     * Shares its element type with compareFaceData but is a separate instance. It is written only
     * by requestUpdateUserDetail, so observers of one never see the other's results.
     */
    val updateUserDetailData = StateLiveData<CompareFaceBean>()

    /**
     * queryTemplateData holds the whole template list. The three fields below receive the results
     * of single create, update and delete calls.
     */
    val queryTemplateData = StateLiveData<List<AccostedTemplateBean>>()
    val createTemplateData = StateLiveData<CreateTemplateBean>()
    /**
     * Create, update and delete all carry CreateTemplateBean, but each has its own field, so
     * observers can tell which operation answered.
     */
    val updateTemplateData = StateLiveData<CreateTemplateBean>()
    val deleteTemplateData = StateLiveData<CreateTemplateBean>()

    /**
     * Filled by requestGetSetMealList.
     */
    val setMealListData = StateLiveData<List<SetMealBean>>()

    /**
     * vipTagListData is filled by requestGetTagList, and getUserInviteRuleData by
     * getUserInviteRule.
     */
    val vipTagListData = StateLiveData<List<VipTagBean>>()
    val getUserInviteRuleData = StateLiveData<GetUserInviteRuleBean>()

    //------------------------------ VIP, bills, cash, details, anchor gold

    fun requestVIPTOP(lv: Int, page: Int, needLoading: Boolean = false){
        // needLoading defaults to false here, unlike the order and submit methods above, which
        // default to true.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // This uses the aliased helper. Writing requestVIPTOP(lv, page) here would call this
            // member again and launch a new coroutine each time.
            executeResp(
                { vipTopBlock(lv, page) },
                vipTopData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * Paged query: billType and page go through unchanged, and each page arrives as a separate
     * result.
     */
    fun requestQueryBills(billType: Int, page: Int, needLoading: Boolean = false){
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))

            // queryBillsBlock is the imported helper. Inside this class, the name
            // requestQueryBills would bind to this member.
            executeResp(
                { queryBillsBlock(billType, page) },
                queryBillsData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    /**
     * amt is a Double and is forwarded as given; for example, 12.5 is passed as 12.5 with no
     * rounding here. openId, payChannel and type are not checked in this class.
     */
    fun requestApplyCash(amt: Double, openId: String, payChannel: Int, type: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))

            // A new RequestApplyCashAction is built inside the lambda on each call and invoked at
            // once, so no action instance carries over between calls.
            executeResp(
                { RequestApplyCashAction(this@MineViewModel, amt, openId, payChannel, type).invoke() },
                applyCashData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    /**
     * Only type is required. A call such as requestUpdateDetail(3, chatSkinUrl = url) forwards
     * null for the other seven strings.
     */
    fun requestUpdateDetail(type: Int, keyWord: String?=null, province: String?=null, city: String?=null, area: String?=null, town: String?=null, address: String?=null, chatSkinUrl: String?=null, homeSkinUrl: String?=null, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))

            // The nine values are passed in their declared order. Inserting a parameter into only
            // one of the two lists would shift every argument after it.
            executeResp(
                { requestUpdateDetailCall(type, keyWord, province, city, area, town, address, chatSkinUrl, homeSkinUrl) },
                updateDetailData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    /**
     * setType is a String while price and min are Ints. All three are forwarded unchanged, and
     * needLoading defaults to true.
     */
    fun requestSetAnchorGold(setType: String, price: Int, min: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))

            // setAnchorGoldBlock is the alias that keeps this call from resolving to
            // requestSetAnchorGold itself.
            executeResp(
                { setAnchorGoldBlock(setType, price, min) },
                setAnchorGoldData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    //------------------------------ invites, third-party accounts, push, close
    // Each request method follows one pattern: post loading on, run the call through executeResp
    // into its own StateLiveData, then post loading off.

    fun requestGetMyInvitePageList(strKeyWord: String, page: Int, needLoading: Boolean = true) {
        // strKeyWord and page go straight to the helper. An empty keyword is passed as is, with no
        // check here.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ getMyInvitePageListRequest(strKeyWord, page) }, myInviteListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * Takes no arguments besides needLoading. The result is a list of UserThirdBean.
     */
    fun requestGetUserThird(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ fetchUserThird() }, userThirdData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * Binding is done through an Action built with this view model. Its result type is
     * LoginInfoBean, not Result like unbinding.
     */
    fun requestBindThirdAccount(thirdType: Int, thirdId: String, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ RequestBindThirdAccountAction(this@MineViewModel, thirdType, thirdId).invoke() }, bindThirdAccountData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * Takes the same thirdType and thirdId pair as binding, but writes a plain Result to
     * unBindThirdAccountData.
     */
    fun requestUnBindThirdAccount(thirdType: Int, thirdId: String, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ requestUnBindThirdAccountCall(thirdType, thirdId) }, unBindThirdAccountData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * isPush is an Int passed on without any range check.
     */
    fun requestUpdatePush(isPush: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ requestUpdatePushCall(isPush) }, updatePushData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * code and remark are forwarded to RequestApplyCloseAction. The closing result goes to
     * applyCloseData.
     */
    fun requestApplyClose(code: String, remark: String, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ RequestApplyCloseAction(this@MineViewModel, code, remark).invoke() }, applyCloseData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

//-------------------------------------------我的-----------------------------------
    /**
     * 编辑收货地址
     */
    fun requestEditReceive(id: Int, receiveName: String, receivePhone: String, receiveProvince: String,
                           receiveCity: String, provinceArea: String, address: String,
                           isDefault: Int, isDel: Int, needLoading: Boolean) {
        // needLoading has no default here, so every caller must pass it.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                // The nine address values go to editReceiveRequest in the same order they arrive,
                // including id, isDefault and isDel.
                editReceiveRequest(id, receiveName, receivePhone, receiveProvince,
                    receiveCity, provinceArea, address, isDefault, isDel)
            }, editReceiveData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 收货地址
     */
    fun requestGetReceiveAddress(page: Int, needLoading: Boolean = false) {
        // Defaults to no loading indicator, and fetches one page of addresses per call.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                fetchReceiveAddress(page)
            }, receiveAddressData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 合作
     */
    fun requestSubCooperate(cooperateType: Int, content: String, name: String,
                            phone: String, needLoading: Boolean = false) {
        // The content, name and phone strings are not checked here before being sent.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                // subCooperateRequest is the aliased helper; the plain name would re-enter this
                // member.
                subCooperateRequest(cooperateType, content, name, phone)
            }, subCooperateData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 反馈
     */
    fun requestSubFeedBack(id: Int = 0, feedBackType: Int, content: String,
                            resource: String, isDel: Int = 0, needLoading: Boolean = false) {
        // Callers may omit id and isDel. A call such as requestSubFeedBack(feedBackType = 2,
        // content = text, resource = res) sends 0 for both.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                requestSubFeedBackCall(id, feedBackType, content, resource, isDel)
            }, subFeedBackData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 投诉
     */
    fun UserApplyAppeal(id: Int = 0, content: String, resource: String, needLoading: Boolean = true) {
        // This method starts with a capital letter, unlike the others, and writes to
        // applyAppealData. id defaults to 0, as in requestSubFeedBack.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                UserApplyAppealAction(this@MineViewModel, id, content, resource).invoke()
            }, applyAppealData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 反馈列表
     */
    fun requestGetSysFeedBackList( needLoading: Boolean = false) {
        // Takes no query arguments, and the whole list arrives in one result.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                fetchSysFeedBackList()
            }, sysFeedBackListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    //------------------------------ chat, tasks, interests, help, skins, members, contact

    //更新聊天

    fun requestUpdateChat(type: Int, value: String, needLoading: Boolean) {
        viewModelScope.launch {
            // Passes the flag as a named argument. This shows that LoadingInfo's second parameter
            // is called needLoading.
            loadingLiveData.postValue(LoadingInfo(true, needLoading = needLoading))
            executeResp({ requestUpdateChatCall(type, value) }, updateChatData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading = needLoading))
        }
    }

    //任务列表

    fun requestGetTaskList(needLoading: Boolean = true) {
        // Defaults to showing loading, unlike the interest, help, skin and member lists below.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading = needLoading))
            executeResp({ fetchTaskList() }, taskListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading = needLoading))
        }
    }

    //兴趣列表
    fun requestGetInterest(page: Int, needLoading: Boolean = false) {
        // Paged; the page number is forwarded unchanged.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading = needLoading))
            executeResp({ getInterestRequest(page) }, interestListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading = needLoading))
        }
    }

    //帮助列表

    fun requestGetHelpCenter(needLoading: Boolean = false) {
        // Takes no arguments, and the help entries arrive as one list.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading = needLoading))
            executeResp({ getHelpCenterRequest() }, helpCenterData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading = needLoading))
        }
    }

    //vip皮肤列表


    fun requestGetVipSkinList(needLoading: Boolean = false) {
        // Like the help list, it fetches everything in one call.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading = needLoading))
            executeResp({ fetchVipSkinList() }, vipSkinListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading = needLoading))
        }
    }

    //我的成员

    fun requestGetMyUserCount(needLoading: Boolean = false) {
        // The count arrives as a single MyUserCountBean.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading = needLoading))
            executeResp({ getMyUserCountRequest() }, myUserCountData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading = needLoading))
        }
    }

    //联系我们

    fun requestContactUs(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading = needLoading))
            // RequestContactUsAction takes only this view model and no further arguments.
            executeResp({ RequestContactUsAction(this@MineViewModel).invoke() }, contactUsData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading = needLoading))
        }
    }

    //------------------------------ mounts, sign-in draws, marks bills
    // Each request posts a loading start, runs the call through executeResp into its StateLiveData,
    // then posts a loading end.



    fun requestGetMountsList(needLoading: Boolean) {
        // needLoading has no default, so callers must choose it.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                getMountsListRequest()
            }, mountsListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    fun requestMountCreateOrder(mountsId: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                // This uses the alias; the name requestMountCreateOrder would bind to this member.
                mountCreateOrderRequest(mountsId)
            }, mountsCreateOrderData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    fun requestMountsSetting(mountsId: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                // mountsId is forwarded unchanged to the aliased settings helper.
                mountsSettingRequest(mountsId)
            }, mountsSettingData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    fun requestNewDialGiftConf(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                // Takes no arguments, and the result goes to newDialGiftConfData.
                newDialGiftConfRequest()
            }, newDialGiftConfData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    /**
     * frequency defaults to 1, so requestUserSignInCreateOrder() sends 1.
     */
    fun requestUserSignInCreateOrder(
        frequency: Int = 1,
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                userSignInCreateOrderRequest(frequency)
            }, userSignInCreateOrderData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    /**
     * Also defaults frequency to 1. Nothing here requires the sign-in order to finish first,
     * because each method launches its own coroutine as soon as it is called.
     */
    fun requestLotterResult(frequency: Int = 1, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                fetchLotterResult(frequency)
            }, lotterResultData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    /**
     * inOrOut and page are passed as given, and needLoading defaults to false.
     */
    fun requestMarksBillLog(inOrOut: Int, page: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                marksBillLogRequest(inOrOut, page)
            }, marksBillData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    //------------------------------ marks cash and orders, invites, face compare, user details

    fun requestMarksApplyCash(
        amt: Double,
        marksCashId: Int,
        needLoading: Boolean
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                // amt and marksCashId are forwarded unchanged through the aliased helper.
                marksApplyCashRequest(amt, marksCashId)
            }, marksApplyCashData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestCreateMarksOrder(
        confId: Int,
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            // This is the same loading-start post as in the other methods, only spread over
            // several lines.
            loadingLiveData.postValue(
                LoadingInfo(
                    true,
                    needLoading
                )
            )
            // A new RequestCreateMarksOrderAction is built for every call, with the given confId.
            executeResp({ RequestCreateMarksOrderAction(this@MineViewModel, confId).invoke() }, createMarksOrderData)
            loadingLiveData.postValue(
                LoadingInfo(
                    false,
                    needLoading
                )
            )
        }
    }

    fun requestGetInviteTopList(
        page: Int,
        needLoading: Boolean = false
    ) {
        // Paged, with no loading indicator by default.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                getInviteTopListRequest(page)
            }, getInviteTopListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestGetNewUserInvite(
        needLoading: Boolean = true
    ) {
        // Takes no arguments, and the result goes to newUserInviteData.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                getNewUserInviteRequest()
            }, newUserInviteData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }
    
    
    fun requestCompareFace(
        urlA: String,
        urlB: String,
        needLoading: Boolean = true
    ) {
        // urlA and urlB keep their order when passed to RequestCompareFaceAction.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({
                RequestCompareFaceAction(this@MineViewModel, urlA, urlB).invoke()
            }, compareFaceData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * Every profile field is nullable and defaults to null, so a caller sets only the ones it
     * changes. For example, requestUpdateUserDetail(height = 170) forwards null for the other
     * twelve.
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
                // The thirteen values are passed positionally in declared order. Reordering either
                // list would put values into the wrong slots, and the type checker would not catch
                // swaps between same-typed neighbours such as salaryStart and salaryEnd.
                requestUpdateUserDetailCall(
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
            // The loading-end post is reached only after executeResp returns, as in the other
            // methods.
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    

    //------------------------------ accost templates, set meals, VIP tags, invite rule
    // Screens observe the matching field rather than a return value.

    fun requestQueryTemplate(needLoading: Boolean) {
        // needLoading has no default here.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            executeResp({ queryTemplateRequest() },queryTemplateData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }

    fun requestCreateTemplate(contentText:String,voiceLength:Int,voiceUrl:String,imageUrl:String,needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            // The four template values are passed to the Action in the order contentText,
            // voiceLength, voiceUrl, imageUrl.
            executeResp({ RequestCreateTemplateAction(this@MineViewModel,contentText,voiceLength,voiceUrl,imageUrl).invoke() },createTemplateData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }

    fun requestUpdateTemplate(id: Int,contentText:String,voiceLength:Int,voiceUrl:String,imageUrl:String,needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            // id is passed last here, after imageUrl, although this method takes it first. Keep
            // this order if either side changes.
            executeResp({ requestUpdateTemplateCall(contentText,voiceLength,voiceUrl,imageUrl,id) },updateTemplateData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }

    fun requestDeleteTemplate(id: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            // Only the id is sent, and the result goes to deleteTemplateData.
            executeResp({ deleteTemplateRequest(id) },deleteTemplateData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }

    fun requestGetSetMealList(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            // The list is fetched with no arguments.
            executeResp({ fetchSetMealList() },setMealListData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }

    fun requestGetTagList(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            // Fetches the tag list with no arguments and writes it to vipTagListData.
            executeResp({ fetchTagList() },vipTagListData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }

    fun getUserInviteRule(needLoading: Boolean = true){
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            // GetUserInviteRuleAction takes only this view model. Its result goes to
            // getUserInviteRuleData.
            executeResp({ GetUserInviteRuleAction(this@MineViewModel).invoke() }, getUserInviteRuleData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }
}
