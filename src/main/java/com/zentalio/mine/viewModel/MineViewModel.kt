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

/**
 * Requests that return data are launched in viewModelScope, so they are cancelled when this
 * ViewModel is cleared. Each result is published to the StateLiveData field that belongs to that
 * request.
 */
class MineViewModel(private val service: MineApi) : BaseViewModel() {
    val submitRealAuthData = StateLiveData<Result>()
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
        viewModelScope.launch {
            // Loading is switched on before the call and off after it. needLoading is passed
            // through in both LoadingInfo values, so the observer can skip the indicator when it
            // is false.
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // executeResp is awaited inside the coroutine, so the second loadingLiveData post runs
            // only after it returns. If the coroutine is cancelled or executeResp throws, the post
            // that switches loading off is never reached.
            executeResp(
                { service.submitRealAuth(realName, idCard, alipay, authImgUrl) },
                submitRealAuthData
            )
            // postValue is used rather than setValue, so the hide may land on the main thread
            // later. If the show and hide are posted before the observer runs, only the last
            // posted value is delivered.
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 通过传入VIP的规格，来获取VIP信息
     * @param lv Int VIP等级
     */
    fun requestGetVIPSetMeal(lv: Int, needLoading: Boolean = true) {
        // Same sequence as the real-name submission: show loading, await the call, then hide
        // loading, all in one launch. Overlapping calls each post their own show and hide with no
        // count kept.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // The result is a list of VipSetMealBean for the given lv. Every call writes into the
            // same vIPSetMealData, so a slower earlier call can overwrite a later one.
            executeResp(
                { service.getVIPSetMeal(lv) }, vIPSetMealData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    val vipCreateOrderData = StateLiveData<DataBean>()
    /**
     * confId and payType are passed straight to vipCreateOrder without any checks. The created
     * order arrives as a DataBean in vipCreateOrderData.
     */
    fun requestVipCreateOrder(confId: Int, payType: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { service.vipCreateOrder(confId, payType) }, vipCreateOrderData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * This and the fields below are exposed here, but no request method in this class writes to
     * them. They stay empty unless something else posts into them.
     */
    val vipTopData = StateLiveData<VipTopListBean>()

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


    val applyAppealData = StateLiveData<Result>()

    val sysFeedBackListData = StateLiveData<List<SysFeedbackBean>>()
    val updateChatData = StateLiveData<Result>()
    val taskListData = StateLiveData<List<TaskBean>>()

    val interestListData = StateLiveData<InterestListBean>()

    val helpCenterData = StateLiveData<List<HelpCenterBean>>()


    val vipSkinListData = StateLiveData<List<VipSkinBean>>()
    val myUserCountData = StateLiveData<MyUserCountBean>()
    val contactUsData = StateLiveData<ContactUsBean>()

    val mountsListData = StateLiveData<List<MountItemBean>>()
    val mountsCreateOrderData = StateLiveData<MountCreateOrderBean>()
    val mountsSettingData = StateLiveData<MountSettingBean>()
    val newDialGiftConfData = StateLiveData<NewDialGiftConfBean>()
    val userSignInCreateOrderData = StateLiveData<UserSignInCreateOrderBean>()
    val lotterResultData = StateLiveData<List<NewDialGiftConfItemBean>>()
    val marksBillData = StateLiveData<MarksBillsBean>()
    val marksApplyCashData = StateLiveData<MarksApplyCashBean>()
    val createMarksOrderData = StateLiveData<CreateMarksOrderBean>()
    val getInviteTopListData = StateLiveData<InviteTopListBean>()
    val newUserInviteData = StateLiveData<NewUserInviteBean>()
    val compareFaceData = StateLiveData<CompareFaceBean>()
    /**
     * Its type is CompareFaceBean, the same as compareFaceData, even though the name suggests a
     * user-detail update.
     */
    val updateUserDetailData = StateLiveData<CompareFaceBean>()

    val queryTemplateData = StateLiveData<List<AccostedTemplateBean>>()
    val createTemplateData = StateLiveData<CreateTemplateBean>()
    val updateTemplateData = StateLiveData<CreateTemplateBean>()
    /**
     * Create, update and delete share CreateTemplateBean, but each has its own field so their
     * results do not overwrite one another.
     */
    val deleteTemplateData = StateLiveData<CreateTemplateBean>()

    val setMealListData = StateLiveData<List<SetMealBean>>()

    val vipTagListData = StateLiveData<List<VipTagBean>>()
    val getUserInviteRuleData = StateLiveData<GetUserInviteRuleBean>()
}
