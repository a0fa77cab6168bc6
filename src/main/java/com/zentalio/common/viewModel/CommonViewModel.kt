/*
 * Gathers the app's shared server requests and file uploads into one Android ViewModel whose
 * LiveData fields the screens observe. Most public methods launch a coroutine in viewModelScope
 * and post LoadingInfo(true, needLoading) to loadingLiveData. They then hand a suspend call and
 * one target StateLiveData to executeResp, or a StateWithReuqestLiveData plus a request key to
 * executeWithRequest, and finally post LoadingInfo(false, needLoading). Some methods pass the
 * whole sequence to helper objects or functions that receive this view model. Upload methods run
 * without coroutines: TecentQCloudUtils calls back and the results are posted into singleFileData
 * or multipleFileData. GetUserDataAnalysis limits its own call rate with a timestamp and cached
 * JSON kept in SpUtils.
 */
package com.zentalio.common.viewModel

import androidx.lifecycle.MutableLiveData
import com.zentalio.common.api.CommonApi
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.AVDialBean
import com.zentalio.common.bean.AddCommentBean
import com.zentalio.common.bean.AgreementBean
import com.zentalio.common.bean.BannerListBean
import com.zentalio.common.bean.ChatMsgDetailBean
import com.zentalio.common.bean.ChatRatioBean
import com.zentalio.common.bean.CityBean
import com.zentalio.common.bean.CpBean
import com.zentalio.common.bean.CpBeanV2
import com.zentalio.common.bean.CustomeUrlBean
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.bean.FansClubListBean
import com.zentalio.common.bean.GetAnchorGoldBean
import com.zentalio.common.bean.GetCashRatioBean
import com.zentalio.common.bean.GetUserDataAnalysisBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.GoldSetMealBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.HisPageDynListBean
import com.zentalio.common.bean.InvisibleUsersInfoListBean
import com.zentalio.common.bean.MarksconfigBean
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.bean.MyMountsBean
import com.zentalio.common.bean.NewGiveGiftBean
import com.zentalio.common.bean.PlatformDownloadBean
import com.zentalio.common.bean.PlatformRuleBean
import com.zentalio.common.bean.PushDynamicBean
import com.zentalio.common.bean.Result
import com.zentalio.common.bean.ResultLocationBean
import com.zentalio.common.bean.RoomInfoBean
import com.zentalio.common.bean.SayHiTaskBean
import com.zentalio.common.bean.SendMsgTMPBean
import com.zentalio.common.bean.SigInBean
import com.zentalio.common.bean.SubPayBean
import com.zentalio.common.bean.TXCloudRequestInfo
import com.zentalio.common.bean.TaskConfigurationBean
import com.zentalio.common.bean.TodayFatePersonBean
import com.zentalio.common.bean.TopicBean
import com.zentalio.common.bean.TopicItemBean
import com.zentalio.common.bean.UserBean
import com.zentalio.common.bean.UserMsgDetailBean
import com.zentalio.common.bean.UserMsgDetailBeanV2
import com.zentalio.common.bean.UserMsgDetailBeanV3
import com.zentalio.common.bean.UserOnlineStateInfoBean
import com.zentalio.common.bean.UserVideoMp4UrlBean
import com.zentalio.common.bean.VersionBean
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.common.network.net.StateWithReuqestLiveData
import com.zentalio.common.utils.qiNiu.QiNiuInfo
import androidx.lifecycle.viewModelScope
import com.zentalio.common.bean.LoadingInfo
import kotlinx.coroutines.launch
import android.content.Context
import com.tencent.qcloud_file.OnProgressCallBack
import com.tencent.qcloud_file.OnTXCloudUpLoadCallBack
import com.tencent.qcloud_file.TecentQCloudUtils
import android.app.Activity
import com.google.gson.Gson
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.params.AVDialC2CParams
import com.zentalio.common.support.loginInfo
import com.zentalio.common.params.GoldQueryListParams
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.network.BaseResp
import com.zentalio.common.support.myInfo
import android.util.Log
import com.zentalio.common.callback.OnRequestAnalyzeInfoLimitCallBack
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.qiNiu.ProgressListener
import com.zentalio.common.viewModel.requestGetGiftConf as giftConfRequest
import com.zentalio.common.viewModel.requestGetHisPageDynList as hisPageDynListRequest
import com.zentalio.common.viewModel.requestGetMyCenterDynamicList as myCenterDynamicListRequest
import com.zentalio.common.viewModel.requestGetFansClubList as fansClubListRequest
import com.zentalio.common.viewModel.requestGetDynamicList as dynamicListRequest
import com.zentalio.common.viewModel.requestGetHisPage as hisPageRequest
import com.zentalio.common.viewModel.requestGetDynamicDetail as dynamicDetailRequest
import com.zentalio.common.viewModel.requestGetMarksConfig as marksConfigRequest

/**
 * Exposes one observable field per request, so each screen observes only the results it needs.
 * Every public method returns Unit, and results reach callers only through these fields or, in
 * GetUserDataAnalysis, a callback. Request coroutines run in viewModelScope, so they are cancelled
 * when the view model is cleared and nothing is posted after that. service is the CommonApi passed
 * in at construction.
 */
class CommonViewModel(val service: CommonApi) : BaseViewModel() {

    /**
     * Each field from here down is the output channel for one or more request methods. A screen
     * observes the field instead of receiving a return value, so a field nobody observes simply
     * drops its result.
     */
    val signOutData = StateLiveData<Result>() //退出登录

    val sendSmsLiveData = StateLiveData<Result>() //发送短信

    val updatePositionLiveData = StateLiveData<ResultLocationBean>() //更新定位

    val getRuleProfitData = StateLiveData<List<PlatformRuleBean>>() //获取分成比例

    val getCustomerServiceUrl = StateLiveData<CustomeUrlBean>() //获取客服地址

    /**
     * This is a StateWithReuqestLiveData rather than a plain StateLiveData because
     * requestGetBannerList gives executeWithRequest its banner type along with the call, so each
     * result travels with the type it was requested for.
     */
    val bannerListData = StateWithReuqestLiveData<List<BannerListBean>>() // banner

    val setFollowData = StateLiveData<Result>() //关注

    val setRandomData = StateLiveData<Result>() //随机打招呼

    val getRandomData = StateLiveData<SayHiTaskBean>() //任务配置

    val cityListData = StateLiveData<List<CityBean>>() //获取地址

    val qiNiuTokenData = StateLiveData<QiNiuInfo>() //上传图片

    val versionData = StateLiveData<VersionBean>() //版本

    val complaintsData = StateLiveData<Result>() //投诉

    /**
     * Upload results skip StateLiveData: uploadImage2 and uploadVoice2 post one QiNiuInfo here on
     * success. Upload failures reach the user only through showToast, so observers of this field
     * never see an error state.
     */
    val singleFileData = MutableLiveData<QiNiuInfo>()                //单文件成功
    /**
     * uploadMultiple2 posts here the QiNiuInfo list left after per-file failures are dropped. The
     * list can be shorter than the paths given, or even empty.
     */
    val multipleFileData = MutableLiveData<List<QiNiuInfo>>()        //多文件成功

    val aVDialData = StateLiveData<AVDialBean>() //内置拔打 环信接口

    val aVDialC2CData = StateLiveData<AVDialBean>() //内置拔打 腾讯接口

    val getUserVideoUrlCData = StateLiveData<UserVideoMp4UrlBean>() //获取用户接听前申请 录制视频列表

    val getCashRatioData = StateLiveData<GetCashRatioBean>() //提现比例

    val roomInfoData = StateLiveData<RoomInfoBean>() //获取用户前 房间信息

    val aVDialC2CData2 = StateLiveData<AVDialBean>() //内置拔打 腾讯接口

    val aVDialC2CData3 = StateLiveData<AVDialBean>() //内置拔打 腾讯接口

    /**
     * aVDialC2CData4 and aVDialC2CData5 receive a request key with each result. That key is the
     * AVDialC2CParams built with the caller's original type, not the converted room type that is
     * sent in the request.
     */
    val aVDialC2CData4 = StateWithReuqestLiveData<AVDialBean>() //内置拔打 腾讯接口

    val aVDialC2CData5 = StateWithReuqestLiveData<AVDialBean>() //后台直播自动切换

    val giftConfData = StateLiveData<List<GiftBean>>() //获取礼物
    val myInfoData = StateLiveData<MyInfoBean>() //获取个人中心信息
    
    val hisPageDynListData = StateLiveData<HisPageDynListBean>() //他人主页动态列表
    
    val myDynListData = StateLiveData<HisPageDynListBean>() // 我的动态

    val myDynDraftListData = StateLiveData<HisPageDynListBean>() //草稿箱

    val delMyDynamicData = StateLiveData<Result>() //删除动态

    val getMyCenterDynamicListData = StateLiveData<PushDynamicBean>() //动态列表

    val dynamicFabulousData = StateLiveData<Result>() //点赞动态 

    val dynamicCollectsData = StateLiveData<Result>() //收藏动态

    val checkBalanceGoldData = StateLiveData<DataBean>() //全程护航查询余额

    val queryListData = StateLiveData<GoldSetMealBean>() //查询商品

    val goldQueryListData = StateLiveData<List<GoldSetMealItemBean>>() //查询商品城内

    /**
     * Has the same element type as goldQueryListData. requestGoldQueryList writes here whenever
     * requestType is not 1, so the two product lists never overwrite each other.
     */
    val goldQueryListDataForMainBanner = StateLiveData<List<GoldSetMealItemBean>>() //查询商品城内

    val walletCreateOrderData = StateLiveData<DataBean>() //金币下单

    val townListData = StateLiveData<List<CityBean>>() //市县乡

    val subPayData = StateLiveData<SubPayBean>() //充值

    val createInterestData = StateLiveData<Result>() //创建回应关系

    val getFansClubListData = StateLiveData<FansClubListBean>() //获取特权

    val agreementData = StateLiveData<AgreementBean>() //协议内容

    val agreementListData = StateLiveData<List<AgreementBean>>() //协议列表

    val sendMsgTMPData = StateLiveData<List<SendMsgTMPBean>>() //发送消息模版

    val userDetailData = StateLiveData<UserBean>() //用户详情

    val userDetailDataAutoSendMsg = StateLiveData<UserBean>() //用户详情 给红娘自动发送消息

    val dynamicListData = StateLiveData<PushDynamicBean>() //动态列表

    val getHisPageData = StateLiveData<UserBean>() //我的信息

    val subjectData = StateLiveData<TopicItemBean>() //添加专属话题

    val updateMobileData = StateLiveData<Result>() // 修改用户手机号

    val verifyOldMobileData = StateLiveData<Result>() // 验证旧手机号

    val taskConfigurationData = StateLiveData<TaskConfigurationBean>() // 任务配置

    val sayHiTaskData = StateLiveData<SayHiTaskBean>() // 任务数

    /**
     * requestSayHello writes the server result here only when myInfo.sex is 1. For any other sex
     * value it uses sayHelloTaskDataFemale and sayHelloTaskDataNothing instead.
     */
    val sayHelloTaskDataMale = StateLiveData<SayHiTaskBean>() // 打招呼（男士）

    /**
     * Receives a placeholder BaseResp() after a fixed 500 ms delay, posted before the real request
     * is even sent, so its observers fire whatever the server later answers.
     */
    val sayHelloTaskDataFemale = StateLiveData<Result>() // 打招呼（女士）

    /**
     * Receives the actual server answer for the branch of requestSayHello taken when sex is not 1.
     * It arrives after the placeholder above.
     */
    val sayHelloTaskDataNothing = StateLiveData<SayHiTaskBean>() // 打招呼（无权限）

    /**
     * requestManSayHello fills the three sayHelloMany fields in the same split as requestSayHello:
     * Male holds the server result for sex 1, Female holds the 500 ms placeholder, and Nothing
     * holds the later real result for the other sexes.
     */
    val sayHelloManyTaskDataFemale = StateLiveData<Result>() // 一键打招呼 （女士）

    val sayHelloManyTaskDataMale = StateLiveData<SayHiTaskBean>() // 一键打招呼 （男士）

    val sayHelloManyTaskDataNothing = StateLiveData<SayHiTaskBean>() // 一键打招呼（无权限）

    val sayBatchHelloManyTaskData = StateLiveData<SayHiTaskBean>() // 批量打招呼

    val platformDownData = StateLiveData<PlatformDownloadBean>() // 标准版下载

    val registerRecordDownData = StateLiveData<PlatformDownloadBean>() // 注册协议获取

    val dynamicDetailData = StateLiveData<DynamicItemBean>() // 动态详情

    val platSubjectGetListData = StateLiveData<TopicBean>() // 专属话题列表

    val nyMountsData = StateLiveData<MyMountsBean>() // 我的座驾

    val chatRatioData = StateLiveData<ChatRatioBean>() // 获取私聊价格

    /**
     * Shared by requestNewCreateGiveGiftOrder and requestCreateGiftOrder. An observer cannot tell
     * from this field alone which of the two methods produced a given result.
     */
    val newGiveGiftOrderData = StateLiveData<NewGiveGiftBean>() // 私聊创建订单

    val finishTaskData = StateLiveData<TaskConfigurationBean>() // 任务完成

    val marksConfigData = StateLiveData<List<MarksconfigBean>>() // 聊天主题

    val sigInData = StateLiveData<List<SigInBean>>() // 签到

    val getAnchorGoldData = StateLiveData<GetAnchorGoldBean>() //查询主播金额

    val getUserCPData = StateLiveData<CpBean>() //查询cp信息

    val getUserCPV2Data = StateLiveData<CpBeanV2>()

    val userMsgDetailData = StateLiveData<UserMsgDetailBean>() //获取聊天相关配置 时间等

    val userMsgDetailDataV2 = StateLiveData<UserMsgDetailBeanV2>() //获取聊天相关配置 时间等  v2 +

    val userMsgDetailDataV3 = StateLiveData<UserMsgDetailBeanV3>() //获取聊天相关配置 时间等  v3 +

    val chatMsgDetailData = StateLiveData<ChatMsgDetailBean>() // 聊天私信配置详情

    val commentDynamicData = StateLiveData<AddCommentBean>() // 添加评论

    val accostedDataData = StateLiveData<List<TodayFatePersonBean>>() // 待搭讪

    val txKeyData = StateLiveData<TXCloudRequestInfo>() // 内置匹配腾讯云

    var strQuickDating_Accept_ManID = "0"
    val activateEvent = MutableLiveData<Boolean>() // storage permission refused: the dialog's never-ask flag

    val setVisibleToUserResultData = StateLiveData<Result>() // 主播设置为用户可见

    val getOnlineStateResultData = StateLiveData<List<UserOnlineStateInfoBean>>() // 用户实时是否在线

    val getInvisibleOnlineStateListResultData =
        StateLiveData<List<InvisibleUsersInfoListBean>>() // invisilbe  实际用户

    val getUserAnalyzeInfoStateListResultData =
        StateLiveData<GetUserDataAnalysisBean>() // 用户数据分析

    val getCashCountResultData = StateLiveData<DataBean>() //获取剩余提现次数

    val getUserChatCard = StateLiveData<Any>() // 赠送聊天卡

    /**
     * Minimum gap between two network calls of GetUserDataAnalysis, in milliseconds: 2 * 60 * 1000
     * = 120000, that is two minutes. It is a var and is read fresh on every call, so changing it
     * takes effect on the next request.
     */
    var LimitRequireTime = 2L * 60 * 1000

    /**
     * Shows the shape shared by most request methods: show loading, run one call through
     * executeResp into one field, hide loading. Both loading posts carry the same needLoading
     * flag, so an observer can skip the spinner for silent calls. LiveData.postValue delivers only
     * the latest pending value, so after a very fast request the observer may receive just the
     * false state.
     */
    fun requestSignOut(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ signOutRequest() }, signOutData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * type defaults to 2 and is forwarded unchanged with phone to requestSendSmsSuspend. Loading
     * is shown by default here.
     */
    fun requestSendSms(phone: String, type: Int = 2, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ requestSendSmsSuspend(phone, type) }, sendSmsLiveData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 更新定位信息
     */
    fun requestUpdatePosition(needLoading: Boolean = false) {
        viewModelScope.launch {
            // No loading is posted here. needLoading is passed to updatePosition, which performs
            // the whole request step inside this coroutine.
            updatePosition(needLoading)
        }
    }

    fun requestGetRuleProfit(needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ requestGetRuleProfitResp() }, getRuleProfitData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取客服地址
     */
    fun GetCustomerServiceUrl(needLoading: Boolean = false) {
        viewModelScope.launch {
            // The loading and request sequence is delegated to a block object built from this view
            // model and needLoading. Its execute() runs inside the launched coroutine, so it is
            // cancelled with viewModelScope.
            CommonViewModelGetCustomerServiceUrlBlock(this@CommonViewModel, needLoading).execute()
        }
    }

    /**
     * type defaults to 0. Each call writes to the single bannerListData, so calls for different
     * types are told apart only by the key that goes with each result.
     */
    fun requestGetBannerList(type: Int = 0, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // the banner type is passed along as the request key
            executeWithRequest({ requestGetBannerListRequest(type) }, bannerListData, type)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * The three ids and the operation flag go straight to setFollowRequest. The outcome, failures
     * included, is visible only through setFollowData because nothing is returned.
     */
    fun requestSetFollow(destUserId: Int, operation: Int, source: Int, dyId: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    setFollowRequest(
                        destUserId,
                        operation,
                        source,
                        dyId
                    )
                },
                setFollowData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * isPush and frequency are passed to setRandomCall unchanged. The result goes to
     * setRandomData, separate from getRandomData, which the read method below fills.
     */
    fun SetRandom(isPush: Int, frequency: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { setRandomCall(isPush, frequency) },
                setRandomData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun getRandom(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { getRandomCall() },
                getRandomData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * When no arguments are given, level 1 and parentId 100000 are sent. Every level shares
     * cityListData, so two overlapping calls overwrite each other, while requestGetTownList writes
     * to its own townListData.
     */
    fun requestGetBaseCityList(level: Int = 1, parentId: Int = 100000, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { requestGetBaseCityListRequest(level, parentId) },
                cityListData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * type defaults to 1 and is forwarded to requestGetQiNiuTokenResp. The token info arrives in
     * qiNiuTokenData, apart from the upload results posted to singleFileData.
     */
    fun requestGetQiNiuToken(type: Int =1, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { requestGetQiNiuTokenResp(type) },
                qiNiuTokenData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun uploadTXCloudFile(string: String, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            txKeyData
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }
    /**
     * Uploads one file without a coroutine: TecentQCloudUtils reports through
     * OnTXCloudUpLoadCallBack, and postValue may be called from any thread, so the callbacks need
     * not run on the main thread. type must be a numeric string because it is parsed with toInt();
     * a non-numeric value throws NumberFormatException before the upload starts.
     */
    fun uploadImage2(ctx: Context? = null,path: String, type: String = "2", needLoading: Boolean = true, bucketType:Int = 6,progressBack:OnProgressCallBack? = null) {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // With a null ctx the upload is never started and no callback fires.
            ctx?.let {
                TecentQCloudUtils.initTencentQCloud(ctx).upLoadFile(type.toInt(),path, object : OnTXCloudUpLoadCallBack {
                    override fun onAchieve(strValue: String, code: Int, info: Any?) {
                        // A code of 0 marks success. Only then is info cast to TXCloudRequestInfo,
                        // and the cast throws if the callback passes anything else, null included.
                        if (code == 0){
                            loadingLiveData.postValue(LoadingInfo(false, needLoading))
                            val key = (info as TXCloudRequestInfo).key
                            val parseInt = type.toInt()
                            // Example: type "2" yields QiNiuInfo(key = returned key, type = "2",
                            // mediaType = 2), so observers get the media kind both as text and as
                            // a number.
                            singleFileData.postValue(QiNiuInfo(key = key, type = type, mediaType = parseInt))
                        }else{
                            // On any non-zero code the library's message strValue is shown and
                            // loading is hidden. singleFileData keeps its old value, so its
                            // observers are not notified.
                            showToast(strValue)
                            loadingLiveData.postValue(LoadingInfo(false, needLoading))
                        }
                    }
                    override fun onProgress(value: Long, value2: Long, info: Any?) {
                        // Progress is passed through untouched to the optional progressBack. When
                        // progressBack is null, progress is ignored.
                        progressBack?.onProgress(value,value2,info)
                    }
                },bucketType)
            }
    }


    /**
     * A null mobile is sent as an empty string, matching the empty defaults of nickName and
     * imageUrl. type, busId, busTitle and content have no defaults and go through unchanged.
     */
    fun requestComplaints(
        destUserId: Int,
        nickName: String = "",
        mobile: String? = null,
        type: Int,
        busId: String,
        busTitle: String,
        content: String,
        imageUrl: String = "",
        needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    requestComplaintsRequest(
                        destUserId, nickName, mobile ?: "",
                        type, busId, busTitle, content, imageUrl
                    )
                },
                complaintsData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    // 自定义腾讯云
    // 语音上传
    fun uploadVoice2(
        ctx: Context?, path: String, type: String,
        needLoading: Boolean, bucketType: Int
    ) {
        loadingLiveData.postValue(LoadingInfo(true, needLoading))
        if (ctx == null) {
            return
        }
        // The upload kind is fixed at 3 here, whatever type says. type only becomes the text type
        // of the resulting QiNiuInfo, which, unlike in uploadImage2, gets no mediaType.
        TecentQCloudUtils.initTencentQCloud(ctx).upLoadFile(3, path, object :
            OnTXCloudUpLoadCallBack {
            override fun onAchieve(strValue: String, code: Int, info: Any?) {
                if(code == 0) {
                    loadingLiveData.postValue(LoadingInfo(false, needLoading))
                    //返回文件名称和文件类型
                    singleFileData.postValue(
                        QiNiuInfo(
                            key = (info as TXCloudRequestInfo).key,
                            type = type
                        )
                    )
                } else {
                    showToast(strValue)
                    loadingLiveData.postValue(LoadingInfo(false, needLoading))
                }
            }

            // Voice uploads report no progress: this override ignores every update, and the method
            // accepts no progress callback.
            override fun onProgress(value: Long, value2: Long, info: Any?) {
            }
        }, bucketType)
    }

    /**
     * Uploads several files in one library call and turns its single completion callback into one
     * list post. ctx must be an Activity here, not just a Context. type is parsed with toInt(), so
     * it must be a numeric string.
     */
    fun uploadMultiple2(
        ctx: Activity? = null,
        paths: MutableList<String>,
        type: String = "2",
        needLoading: Boolean = true,
        bucketType: Int = 6,
        progressBack: OnProgressCallBack? = null
    ) {
        loadingLiveData.postValue(LoadingInfo(true, needLoading))
        if (ctx == null) {
            return
        }
        TecentQCloudUtils.initTencentQCloud(ctx).upLoadMultiFile(
            type.toInt(),
            paths,
            object : OnTXCloudUpLoadCallBack {
                override fun onAchieve(strValue: String, code: Int, info: Any?) {
                    // The whole batch shares one code. A non-zero code means nothing is posted,
                    // even if some files were stored.
                    if (code == 0) {
                        loadingLiveData.postValue(LoadingInfo(false, needLoading))
                        //返回图片名称和图片类型
                        val infoList = info as MutableList<TXCloudRequestInfo>
                        // info is cast to a list of TXCloudRequestInfo without checking its
                        // elements. Each kept entry uses the type reported by the library, not the
                        // caller's type argument.
                        val resultList = mutableListOf<QiNiuInfo>()
                        // Example: three paths where the second fails come back with keys a, error
                        // and c. resultList then holds two entries, for a and c, and the observer
                        // is not told which path failed.
                        infoList.forEach {
                            //key为error说明单个文件上传失败
                            if (it.key != "error") {
                                resultList.add(
                                    QiNiuInfo(
                                        key = it.key,
                                        type = it.type
                                    )
                                )
                            }
                        }
                        // Serializes the whole result list with a new Gson instance for the debug
                        // log on every successful batch.
                        DemoLog.d("xxlfc","-- uploadMultiple2-- listResult: ${Gson().toJson(resultList)} ")
                        multipleFileData.postValue(resultList)
                    } else {
                        // A non-zero code fails the batch as a whole: the message is shown,
                        // loading is hidden and multipleFileData is not posted.
                        showToast(strValue)
                        loadingLiveData.postValue(LoadingInfo(false, needLoading))
                    }
                }

                override fun onProgress(value: Long, value2: Long, info: Any?) {
                    progressBack?.onProgress(value, value2, info)
                }
            }, bucketType
        )
    }

    /**
     * type is forwarded unchanged. The result goes to aVDialData, a field separate from the C2C
     * variants below, so their observers do not collide.
     */
    fun requestAVDial(type: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ requestAVDialCall(type) }, aVDialData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 拨打语音/视频 C2C
     * @param destUserId Int
     * @param type Int
     * @param needLoading Boolean
     */
    fun requestAVDialC2C(destUserId: Int, type: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Writes to aVDialC2CData. requestAVDialC2C_VM2 takes the same arguments but writes to
            // aVDialC2CData2, so two callers can dial without sharing a result field.
            executeResp(
                { requestAVDialC2CCall(destUserId, type) },
                aVDialC2CData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取聊天视频地址
     * @param destUserId Int
     * @param needLoading Boolean
     */
    fun getChatVideoUrl(destUserId: Int, needLoading: Boolean = true) {
        // The loading posts and the request both happen inside getChatVideoUrlWithLoading. Its
        // argument order puts needLoading first, the reverse of this method.
        viewModelScope.launch { getChatVideoUrlWithLoading(needLoading, destUserId) }
    }

    /**
     * 获取提现比例
     * @param needLoading Boolean
     */
    fun requestGetCashRatio(needLoading: Boolean = true) {
        // Fully delegated: requestGetCashRatioWithLoading takes only needLoading and performs the
        // loading and request steps inside this coroutine.
        viewModelScope.launch { requestGetCashRatioWithLoading(needLoading) }
    }

    /**
     * 视频/语音订单信息
     * @param roomID Int 房间号
     * @param needLoading Boolean
     */
    fun getAvOrderInfo(roomID: Int, needLoading: Boolean = true) {
        // roomID is forwarded unchanged to getAvOrderInfoCall. The order details land in
        // roomInfoData.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { getAvOrderInfoCall(roomID) },
                roomInfoData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 拨打语音/视频 C2C
     * @param destUserId Int
     * @param type Int
     * @param needLoading Boolean
     */
    fun requestAVDialC2C_VM2(destUserId: Int, type: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { requestAVDialC2CVM2Call(destUserId, type) },
                aVDialC2CData2
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    // 拨打语音
    fun requestAVDialC2C_VM4(
        destUserId: Int,
        type: Int,
        enterType: Int,
        enterRoomID: Int,
        needLoading: Boolean = true
    ) {
        // Loading is posted before the type conversion, so it covers the whole call, including
        // building the parameters.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))

            // 根据通话类型换算房间类型
            var callType:Int
            // Maps the caller's call type to the room type the request sends: 1 becomes 11, 2
            // becomes 12, and every other value, including 0 and negatives, becomes 0.
            if (type == 1){
                callType = 11
            }else if (type == 2){
                callType = 12
            }else{
                callType = 0
            }
            // params is the object actually sent and carries the converted callType.
            // loginInfo.userId is read at call time as the dialing user's id.
            val params = AVDialC2CParams(loginInfo.userId, destUserId, callType, enterType, enterRoomID)
            // callTypeParams keeps the raw type and is given to executeWithRequest as the request
            // key. Example: type 2 sends callType 12 in the request, while the result in
            // aVDialC2CData4 travels with type 2.
            val callTypeParams = AVDialC2CParams(loginInfo.userId, destUserId, type, enterType, enterRoomID)
            executeWithRequest(
                {
                    requestAVDialC2CVM4Request(
                        params
                    )
                },
                aVDialC2CData4,
                callTypeParams
            )

            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    // 拨打语音
    fun requestAVDialC2C_VM5(
        destUserId: Int,
        type: Int,
        enterType: Int = 1,
        enterRoomID: Int = 0,
        needLoading: Boolean = true
    ) {
        // Uses the same conversion and key pairing as requestAVDialC2C_VM4, but enterType defaults
        // to 1 and enterRoomID to 0, and results go to aVDialC2CData5.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))

            // 根据通话类型换算房间类型
            var callType:Int
            if (type == 1){
                callType = 11
            }else if (type == 2){
                callType = 12
            }else{
                callType = 0
            }
            val params = AVDialC2CParams(loginInfo.userId, destUserId, callType, enterType, enterRoomID)
            val callTypeParams = AVDialC2CParams(loginInfo.userId, destUserId, type, enterType, enterRoomID)
            executeWithRequest(
                {
                    requestAVDialC2CVM5Request(
                        params
                    )
                },
                aVDialC2CData5,
                callTypeParams
            )

            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    // 获取礼物配置
    fun requestGetGiftConf(type: Int = 0, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    // giftConfRequest is the import alias of the top-level requestGetGiftConf. A
                    // plain call by that name would resolve to this member method, since members
                    // win overload resolution, and the method would call itself. The other import
                    // aliases guard their calls the same way.
                    giftConfRequest(
                        type
                    )
                },
                giftConfData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    // 获取我的信息
    fun requestGetMyInfo(needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    // No parameters are sent. The result replaces the previous myInfoData value.
                    requestGetMyInfoResp()
                },
                myInfoData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    // 获取别人主页的动态列表
    fun requestGetHisPageDynList(
        destUserId : Int,
        page: Int,
        pageSize: Int = 10,
        needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    //默认10条
                    hisPageDynListRequest(destUserId, page, pageSize)
                },
                hisPageDynListData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestGetMyDynList(
        page: Int,
        needLoading: Boolean = false
    ) {
        // Only page is sent; the page size is left to requestGetMyDynListResp.
        // requestGetHisPageDynList, by contrast, passes pageSize explicitly.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    requestGetMyDynListResp(page)
                },
                myDynListData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /* 获取个人草稿箱中接口的动态列表*/
    fun requestGetMyDynDraftList(page: Int, needLoading: Boolean) {
        // needLoading has no default here, so every caller must choose whether the spinner shows.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ requestGetMyDynDraftListResp(page) }, myDynDraftListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestDelMyDynamic(dynamicId: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // The request object is built with this view model and the id and invoked at once with
            // (). executeResp receives it as an ordinary suspend call.
            executeResp({ DelMyDynamicRequest(this@CommonViewModel, dynamicId)() }, delMyDynamicData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /* 获取个人中心的动态列表*/
    fun requestGetMyCenterDynamicList(type: Int, page: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // The alias sends this call to the top-level list request, not back into this member,
            // which also accepts (type, page).
            executeResp({ myCenterDynamicListRequest(type, page) }, getMyCenterDynamicListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestDynamicFabulous(dynamicId: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Uses the same build-and-invoke form as requestDelMyDynamic. The result of liking a
            // post lands in dynamicFabulousData.
            executeResp({ DynamicFabulousRequest(this@CommonViewModel, dynamicId)() }, dynamicFabulousData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestDynamicCollects(dynamicId: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ DynamicCollectsRequest(this@CommonViewModel, dynamicId)() }, dynamicCollectsData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /*检测余额金币接口*/
    fun requestCheckBalanceGold(needLoading: Boolean = true) {
        viewModelScope.launch {
            // Fully delegated to requestCheckBalanceGoldWithLoading, which receives only
            // needLoading.
            requestCheckBalanceGoldWithLoading(needLoading)
        }
    }

    /* 获取套餐列表, requestType 为 1 时结果发到 goldQueryListData, 否则发到 goldQueryListDataForMainBanner*/
    fun requestGoldQueryList(type: Int, requestType: Int = 1, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // loginInfo.userId is read at call time. The same params object is both sent and given
            // to executeResp as objRequest.
            val params = GoldQueryListParams(loginInfo.userId, type)
            // Example: requestType 2 or 0 routes the list to goldQueryListDataForMainBanner; only
            // a value of exactly 1 routes it to goldQueryListData.
            val responseData =
                if (requestType == 1) goldQueryListData else goldQueryListDataForMainBanner
            executeResp({ loadGoldQueryList(params) }, responseData, objRequest = params)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /* 获取金币*/
    fun requestQueryGoldList(type: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ requestQueryGoldListSuspend(type) }, queryListData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /* 创建订单*/
    fun requestWalletCreateOrder(confId: Int, payType: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // confId and payType are forwarded unchanged. The order result lands in
            // walletCreateOrderData, separate from the subPayData written by requestSubPay.
            executeResp({ requestWalletCreateOrderRequest(confId, payType) }, walletCreateOrderData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    // 钱包下单

    // 获取省市区
    fun requestGetTownList(code: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(loading = true, needLoading = needLoading))
            // Holds the call in a named suspend lambda before handing it over. It behaves the same
            // as the inline lambdas used elsewhere in this class.
            val value = suspend { loadTownList(code) }
            executeResp(value, townListData)
            loadingLiveData.postValue(LoadingInfo(loading = false, needLoading = needLoading))
        }
    }

    // 充值, 请求参数一并交给 executeResp
    fun requestSubPay(subPayParams: SubPayParams, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(loading = true, needLoading = needLoading))
            val value = suspend { subPayRequest(subPayParams) }
            executeResp(value, subPayData, objRequest = subPayParams)
            loadingLiveData.postValue(LoadingInfo(loading = false, needLoading = needLoading))
        }
    }

    // 创建心仪
    fun requestCreateInterest(destUserId: Int, type: Int, duration: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(loading = true, needLoading = needLoading))
            // CreateInterestRequest is built from this view model and the three arguments, then
            // invoked immediately inside the lambda, so it runs only when executeResp calls the
            // lambda.
            val value = suspend { CreateInterestRequest(this@CommonViewModel, destUserId, type, duration)() }
            executeResp(value, createInterestData)
            loadingLiveData.postValue(LoadingInfo(loading = false, needLoading = needLoading))
        }
    }

    // 获取粉丝团列表
    fun requestGetFansClubList(type: Int, page: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(loading = true, needLoading = needLoading))
            // The alias keeps this call from resolving back to this member, which takes the same
            // (type, page) arguments.
            val value = suspend { fansClubListRequest(type, page) }
            executeResp(value, getFansClubListData)
            loadingLiveData.postValue(LoadingInfo(loading = false, needLoading = needLoading))
        }
    }

    // 获取协议
    fun requestGetAgreement(code: String, needLoading: Boolean = true) {
        viewModelScope.launch {
            // AgreementLoader is built from this view model, needLoading and code, then invoked.
            // Everything after the launch is delegated to it.
            AgreementLoader(this@CommonViewModel, needLoading, code)()
        }
    }

    // 获取协议列表
    fun requestGetAgreementList(code: String, needLoading: Boolean = true) {
        viewModelScope.launch {
            // Fully delegated. Note that the helper takes needLoading first and code second, the
            // reverse of this method's parameters.
            requestGetAgreementListWithLoading(needLoading, code)
        }
    }

    // 获取聊天主播常用话术
    fun requestGetSendMsgTMP(type: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(loading = true, needLoading = needLoading))
            // type is forwarded unchanged. The list of message templates replaces the previous
            // value of sendMsgTMPData.
            val value = suspend { requestGetSendMsgTMPResp(type) }
            executeResp(value, sendMsgTMPData)
            loadingLiveData.postValue(LoadingInfo(loading = false, needLoading = needLoading))
        }
    }

    // 获取用户信息
    fun requestGetUserDetail(userId: Int, cache: String = "cache", needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(loading = true, needLoading = needLoading))
            // cache defaults to the string "cache" and is forwarded as is. Results go to
            // userDetailData, while the auto-send variant below writes to
            // userDetailDataAutoSendMsg, so the two observers react separately.
            val value = suspend { loadUserDetail(userId, cache) }
            executeResp(value, userDetailData)
            loadingLiveData.postValue(LoadingInfo(loading = false, needLoading = needLoading))
        }
    }



    /**
     * 获取用户详情（自动发送消息）
     */
    fun requestGetUserDetailAutoSendMsg(
        userId: Int,
        cache: String = "cache",
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(
                LoadingInfo(
                    true,
                    needLoading
                )
            )
            // Sends the same userId and cache pair through loadUserDetailAutoSendMsg. This keeps
            // the automatic-message flow from overwriting userDetailData.
            executeResp(
                { loadUserDetailAutoSendMsg(userId, cache) },
                userDetailDataAutoSendMsg
            )
            loadingLiveData.postValue(
                LoadingInfo(
                    false,
                    needLoading
                )
            )
        }
    }

    /**
     * 获取动态列表
     */
    fun requestGetDynamicList(
        queryType: Int,
        dwellProvince: String,
        dwellCity: String,
        search: String,
        subjectId: Int = 0,
        page: Int,
        needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(
                LoadingInfo(
                    true,
                    needLoading
                )
            )
            executeResp(
                {
                    // The alias sends the call to the top-level request with all six filters. The
                    // bare name would resolve to this member, which has the same leading
                    // parameters.
                    dynamicListRequest(
                        queryType,
                        dwellProvince,
                        dwellCity,
                        search,
                        subjectId,
                        page
                    )
                },
                dynamicListData
            )
            loadingLiveData.postValue(
                LoadingInfo(
                    false,
                    needLoading
                )
            )
        }
    }


    /**
     * 获取用户详情
     */
    fun requestGetHisPage(
        destUserId: Int,
        needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(
                LoadingInfo(
                    true,
                    needLoading
                )
            )
            // Through its alias, this reaches the top-level request. A bare
            // requestGetHisPage(destUserId) would resolve to this member and call it again.
            executeResp({ hisPageRequest(destUserId) }, getHisPageData)
            loadingLiveData.postValue(
                LoadingInfo(
                    false,
                    needLoading
                )
            )
        }
    }


    /**
     * 获取话题信息
     */
    fun requestGetSubject(
        topicId: Int,
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(
                LoadingInfo(
                    true,
                    needLoading
                )
            )
            // topicId is forwarded to loadSubject. The topic lands in subjectData.
            executeResp({ loadSubject(topicId) }, subjectData)
            loadingLiveData.postValue(
                LoadingInfo(
                    false,
                    needLoading
                )
            )
        }
    }

    /**
     * 验证旧手机号
     */
    fun requestVerifyOldMobile(type: Int, code: String, needLoading: Boolean = true) {
        // type and code are forwarded unchanged. The check's outcome goes to verifyOldMobileData,
        // separate from the updateMobileData written below.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { requestVerifyOldMobileRequest(type, code) },
                verifyOldMobileData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 更新手机号
     */
    fun requestUpdateMobile(
        code: String,
        invitationCode: String,
        mobile: String,
        needLoading: Boolean = true
    ) {
        // code, invitationCode and mobile are passed in that order to updateMobileRequest. A
        // swapped argument at the call site would still compile, because all three are Strings.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { updateMobileRequest(code, invitationCode, mobile) },
                updateMobileData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * needLoading has no default, so callers always choose it. taskKey selects which configuration
     * fills taskConfigurationData.
     */
    fun requestGetTaskConfiguration(taskKey: String, needLoading:Boolean) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            executeResp({ loadTaskConfiguration(taskKey) }, taskConfigurationData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }
    fun requestDownload(equipmentId:String,channelCode:Int,mobile:String,mobileBrand:String,mobileNo:String,needLoading:Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            // DownloadRequest is built from this view model and the five device arguments, then
            // invoked immediately.
            executeResp({ DownloadRequest(this@CommonViewModel, equipmentId, channelCode,mobile,mobileBrand,mobileNo)() }, platformDownData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }

    /**
     * Takes the same five device arguments as requestDownload but writes to
     * registerRecordDownData. Both fields hold PlatformDownloadBean.
     */
    fun requestRegisterRecord(equipmentId:String,channelCode:Int,mobile:String,mobileBrand:String,mobileNo:String,needLoading:Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            executeResp({ requestRegisterRecordSuspend(equipmentId, channelCode,mobile,mobileBrand,mobileNo) }, registerRecordDownData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }
    /**
     * The alias sends the call to the top-level detail request instead of back into this member.
     */
    fun requestGetDynamicDetail(dynamicId: Int,needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            executeResp({ dynamicDetailRequest(dynamicId) }, dynamicDetailData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }
    /**
     * keyword has a default but page after it does not. A caller relying on the empty keyword must
     * therefore pass page by name, since a lone positional Int does not fit keyword.
     */
    fun requestPlatSubjectGetList(keyword: String = "", page: Int,needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            executeResp({ requestPlatSubjectGetListSuspend(keyword, page) }, platSubjectGetListData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }
    /**
     * The default userId is read from loginInfo on every call, not once at construction.
     */
    fun requestGetMyMounts(userId: Int = loginInfo.userId,needLoading:Boolean = false) {
        viewModelScope.launch {

            // The arguments are (Boolean, Int), the reverse of this method's (Int, Boolean), so
            // this call resolves to a different function and is not a self-call.
            requestGetMyMounts(needLoading, userId)
        }
    }

    fun requestGetChatRatioConf(needLoading: Boolean = false) {
        viewModelScope.launch {

            // Fully delegated to requestGetChatRatioConfWithLoading, which receives only
            // needLoading.
            requestGetChatRatioConfWithLoading(needLoading)
        }
    }

    fun requestGetNewVersion(needLoading:Boolean = false){
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true,needLoading))
            // Takes no parameters. The version info replaces versionData, and a screen compares it
            // against the running build if it needs to.
            executeResp({ requestGetNewVersionResp() }, versionData)
            loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }

    //打招呼接口
    fun requestUserSayHi(destUserId: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // The result is written to sayHiTaskData, separate from the sex-split fields that
            // requestSayHello uses.
            executeResp({ requestUserSayHiRequest(destUserId) }, sayHiTaskData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * Splits on myInfo.sex. Sex 1 waits for the server and keeps the spinner up for a minimum
     * time. Any other value gets an immediate placeholder result after a fixed delay and sends the
     * real request afterwards.
     */
    fun requestSayHello(destUserId: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            // Only a sex value of 1 takes this branch; every other value, including 0, goes to the
            // else branch.
            if (myInfo.sex == 1) {//Boy
                val startTime = System.currentTimeMillis()
                loadingLiveData.postValue(LoadingInfo(true, needLoading))
                executeResp({ requestSayHelloSuspend1(destUserId) }, sayHelloTaskDataMale)
                val endTime = System.currentTimeMillis()
                // dur spans the request, including executeResp's handling of it. Example: a 300 ms
                // request keeps loading visible for about 300 + 400 = 700 ms, while a 900 ms
                // request hides it at once.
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
                    // Catching Exception also catches the CancellationException that delay throws
                    // when viewModelScope is cancelled, so this finally still posts the hide.
                    loadingLiveData.postValue(LoadingInfo(false, needLoading))
                }
            }
            else{//Girl
                // Shows loading for a fixed 500 ms, then posts a placeholder BaseResp() to
                // sayHelloTaskDataFemale without waiting for the server.
                loadingLiveData.postValue(LoadingInfo(true, needLoading))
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
                // The real request starts only after loading is already hidden, and its result
                // goes to sayHelloTaskDataNothing. Observers of the female field therefore never
                // receive the server's answer.
                executeResp({ requestSayHelloSuspend2(destUserId) }, sayHelloTaskDataNothing)
            }
        }

    }

    fun requestManSayHello(destUserId: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            // Same timing scheme as requestSayHello: sex 1 waits for requestManSayHelloSuspend1
            // and gets the 800/400 ms loading rule; every other value gets the 500 ms placeholder
            // and the later request.
            if (myInfo.sex == 1){//Boy
                val startTime = System.currentTimeMillis()
                loadingLiveData.postValue(LoadingInfo(true, needLoading))
                executeResp({ requestManSayHelloSuspend1(destUserId) }, sayHelloManyTaskDataMale)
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
                // Runs after the loading hide, like its counterpart in requestSayHello. A failure
                // here shows up only in sayHelloManyTaskDataNothing.
                executeResp({ requestManSayHelloSuspend2(destUserId) }, sayHelloManyTaskDataNothing)
            }
        }
    }

    /**
     * 批量打招呼
     * @param destUserIds
     */
    fun requestBatchManSayHello(destUserIds: List<Int>, needLoading: Boolean) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // toMutableList makes a new list, so the request receives its own mutable copy rather
            // than the caller's list.
            executeResp({ requestBatchManSayHelloRequest(destUserIds.toMutableList()) }, sayBatchHelloManyTaskData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 赠送礼物接口
     * @param dynamicId Int
     * @param giftNum Int
     * @param giftGold Double
     * @param destUserId Int
     * @param needLoading Boolean
     */
    fun requestNewCreateGiveGiftOrder(
        destUserId: Int,
        giftNum: Int,
        giftGold: Double,
        category: Int,
        giftId: Int,
        dynamicId: Int,
        strDynamicId: String = "",
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // strDynamicId defaults to empty. All seven values are forwarded unchanged and in
            // order.
            executeResp(
                { requestNewCreateGiveGiftOrderSuspend(destUserId, giftNum, giftGold, category, giftId, dynamicId, strDynamicId) },
                newGiveGiftOrderData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * Takes the same arguments as requestNewCreateGiveGiftOrder but calls a different request
     * function. Both post into newGiveGiftOrderData.
     */
    fun requestCreateGiftOrder(
        destUserId: Int,
        giftNum: Int,
        giftGold: Double,
        category: Int,
        giftId: Int,
        dynamicId: Int,
        strDynamicId: String = "",
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { requestCreateGiftOrderRequest(destUserId, giftNum, giftGold, category, giftId, dynamicId, strDynamicId) },
                newGiveGiftOrderData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 完成任务接口
     * @param taskKey String
     * @param needLoading Boolean
     */
    fun requestFinishTask(taskKey: String, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // FinishTaskRequest is built from this view model and taskKey and invoked at once. The
            // updated configuration lands in finishTaskData, not in taskConfigurationData.
            executeResp({ FinishTaskRequest(this@CommonViewModel, taskKey)() }, finishTaskData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取后台配置的标签接口
     * @param needLoading Boolean
     */
    fun requestGetMarksConfig(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // The alias keeps the parameterless call from resolving to this member, which would
            // otherwise call itself.
            executeResp({ marksConfigRequest() }, marksConfigData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 签到接口
     * @param needLoading Boolean
     */
    fun requestSigIn(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Takes no parameters. The sign-in list replaces sigInData.
            executeResp({ sigInRequest() }, sigInData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取主播金币信息
     */
    fun requestGetAnchorGold(userId: Int, needLoading: Boolean) {
        // needLoading has no default. userId is forwarded as given, with no fallback to the
        // logged-in user.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ requestGetAnchorGoldRequest(userId) }, getAnchorGoldData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取用户CP信息
     */
    fun requestGetUserCP(destUserId: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // destUserId goes to loadUserCP. The result lands in getUserCPData, while the V2
            // variant fills getUserCPV2Data.
            executeResp({ loadUserCP(destUserId) }, getUserCPData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取用户CP信息V2
     */
    fun requestGetUserCPV2(destUserId: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            // Fully delegated. The helper takes needLoading first and destUserId second.
            requestUserCPV2(needLoading, destUserId)
        }
    }

    /**
     * 获取公聊信息
     */
    fun requestUserMsgDetail(destUserId: Int, showType: Int = 3, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // showType defaults to 3 and is forwarded together with destUserId.
            executeResp({ userMsgDetailRequest(destUserId, showType) }, userMsgDetailData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取公聊信息V2
     */
    fun requestUserMsgDetailV2(destUserId: Int, showType: Int = 3, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // Same arguments as requestUserMsgDetail, but a different request and the V2 result
            // field.
            executeResp({ requestUserMsgDetailV2Request(destUserId, showType) }, userMsgDetailDataV2)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取公聊信息V3，showType 不参与请求
     */
    fun requestUserMsgDetailV3(destUserId: Int, showType: Int = 3, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp({ requestUserMsgDetailV3Request(destUserId) }, userMsgDetailDataV3)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取公聊信息
     */
    fun requestUserMsgDetail2(
        destUserId: Int,
        chatType: Int = 2,
        sex: Int,
        pageSize: Int = 15,
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            // Fully delegated with every argument; pageSize defaults to 15 and chatType to 2 when
            // the caller omits them.
            requestUserMsgDetail2Load(needLoading, destUserId, chatType, sex, pageSize)
        }
    }

    /**
     * 评论动态
     */
    fun requestCommentDynamic(dynamicId: Int, commentBody: String, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // dynamicId and commentBody are forwarded unchanged. The created comment lands in
            // commentDynamicData.
            executeResp({ requestCommentDynamicRequest(dynamicId, commentBody) }, commentDynamicData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 查询今日缘分人
     */
    fun requestDayFateData(needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // DayFateDataRequest is built from this view model alone and invoked; it takes no
            // other arguments.
            executeResp(
                { DayFateDataRequest(this@CommonViewModel)() },
                accostedDataData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 设置对某人隐身/可见
     * @param userId Int 当前用户id
     * @param destUserId Int 隐身/可见的用户id
     * @param isOpen Int
     */
    fun SetToItsHide(
        userId: Int,
        destUserId: Int,
        isOpen: Int,
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // userId, destUserId and isOpen go to setToItsHideCall unchanged. The outcome lands in
            // setVisibleToUserResultData.
            executeResp(
                {
                    setToItsHideCall(
                        userId,
                        destUserId,
                        isOpen
                    )
                },
                setVisibleToUserResultData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取用户在线状态
     * @param userIds String  用逗号隔开的数字串  1,2,3
     * @param needLoading Boolean
     */
    fun GetUserOnlineList(userIds: String, needLoading: Boolean = false) {
        viewModelScope.launch {
            // Fully delegated to a block object built from this view model, needLoading and the
            // comma-separated id string.
            CommonViewModelGetUserOnlineListBlock(this@CommonViewModel, needLoading, userIds).execute()
        }
    }

    /**
     * 获取隐身列表，对自己隐身的
     * @param userIds Int
     * @param needLoading Boolean
     */
    fun GetToItsHideList(userIds: Int = myInfo.userId, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    // The call object is built from this view model and userIds; the value of its
                    // call() is what executeResp receives. The default userIds is read from myInfo
                    // on each call.
                    CommonViewModelGetToItsHideListCall(this@CommonViewModel, userIds).call()
                }, getInvisibleOnlineStateListResultData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取用户数据分析
     * @param userIds Int
     * @param needLoading Boolean
     */
    fun GetUserDataAnalysis(
        userIds: Int = myInfo.userId,
        needLoading: Boolean = true,
        callBack: OnRequestAnalyzeInfoLimitCallBack? = null
    ) {
        // Returns either fresh data through getUserAnalyzeInfoStateListResultData or, inside the
        // LimitRequireTime window, cached data through callBack. The two paths report to different
        // places, so a screen needs both the observer and the callback to see every outcome.
        viewModelScope.launch {
            // If reading the stored timestamp throws, it falls back to 0. The elapsed time then
            // always exceeds the window, which forces a network request.
            val lastRequireTime = try {
                SpUtils.getLong("last_require_time")
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
            Log.d(
                "GetUserDataAnalysis",
                "System.currentTimeMillis() ${System.currentTimeMillis()} lastRequireTime $lastRequireTime  LimitRequireTime $LimitRequireTime"
            )
            // 距上次请求未超过限定时间时，不再请求，改用本地缓存的数据
            if (System.currentTimeMillis() - lastRequireTime < LimitRequireTime) {
                Log.d("GetUserDataAnalysis", "不足两分钟 直接返回！")
                // Example: a last request at t = 1,000,000 ms and now t = 1,100,000 ms give
                // 100,000 < 120,000, so this path runs. Without a callBack it returns with no
                // result at all.
                if (callBack != null) {
                    var analyzeInfoStr: String? = SpUtils.getString("local_analyze_data", "")
                    // When nothing is cached, the timestamp is reset to 0 so that the next call
                    // goes to the network. This call still returns without invoking callBack.
                    if (analyzeInfoStr.isNullOrEmpty()) {
                        SpUtils.put("last_require_time", 0L)
                    } else {
                        // Parses the cached JSON with a new Gson instance; malformed JSON makes
                        // fromJson throw here.
                        val analyzeInfo =
                            Gson().fromJson(analyzeInfoStr, GetUserDataAnalysisBean::class.java)
                        callBack.onAchieve(analyzeInfo)
                    }

                }
                return@launch
            }
            // The timestamp is stored before the request runs, so a request that then fails still
            // counts toward the two-minute window. This method reads local_analyze_data but never
            // writes it.
            SpUtils.put("last_require_time", System.currentTimeMillis())
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    CommonViewModelGetUserDataAnalysisCall(this@CommonViewModel, userIds).call()
                }, getUserAnalyzeInfoStateListResultData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取用户聊币的剩余量
     * @param userIds Int
     * @param needLoading Boolean
     */
    fun GetCashCount(userIds: Int = myInfo.userId, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    // userIds defaults to myInfo.userId, read at call time. The call object's
                    // result goes to getCashCountResultData.
                    CommonViewModelGetCashCountCall(this@CommonViewModel, userIds).call()
                }, getCashCountResultData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取用户聊天卡片数据
     * @param userId Int
     * @param needLoading Boolean
     */
    fun GetUserChatCard(userId: Int, needLoading: Boolean = false) {
        viewModelScope.launch {
            // Fully delegated to a block object built from this view model, needLoading and
            // userId. The result type of getUserChatCard is Any, so observers must cast it
            // themselves.
            CommonViewModelGetUserChatCardBlock(this@CommonViewModel, needLoading, userId).execute()
        }
    }

    fun uploadImage(
        path: String,
        type: String,
        needLoading: Boolean,
        ctx: Context?
    ) {
    }

    fun uploadMultiple(
        paths: List<String>,
        type: String,
        needLoading: Boolean
    ) {
    }

    fun uploadVideo(
        path: String,
        type: String,
        needLoading: Boolean
    ) {
    }

    fun uploadVideo(
        path: String,
        type: String,
        needLoading: Boolean,
        progressHandler: ProgressListener?
    ) {
    }

    fun uploadVoice(
        path: String,
        type: String,
        needLoading: Boolean
    ) {
    }

}
