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

/**
 * Holds one observable holder per CommonApi call, so each screen observes only the result it asked
 * for. All network access goes through the injected service.
 */
class CommonViewModel(private val service: CommonApi) : BaseViewModel() {

    val signOutData = StateLiveData<Result>() //退出登录

    val sendSmsLiveData = StateLiveData<Result>() //发送短信

    val updatePositionLiveData = StateLiveData<ResultLocationBean>() //更新定位

    val getRuleProfitData = StateLiveData<List<PlatformRuleBean>>() //获取分成比例

    val getCustomerServiceUrl = StateLiveData<CustomeUrlBean>() //获取客服地址

    val bannerListData = StateWithReuqestLiveData<List<BannerListBean>>() // banner

    val setFollowData = StateLiveData<Result>() //关注

    val setRandomData = StateLiveData<Result>() //随机打招呼

    val getRandomData = StateLiveData<SayHiTaskBean>() //任务配置

    val cityListData = StateLiveData<List<CityBean>>() //获取地址

    val qiNiuTokenData = StateLiveData<QiNiuInfo>() //上传图片

    val versionData = StateLiveData<VersionBean>() //版本

    val complaintsData = StateLiveData<Result>() //投诉


    /**
     * Plain MutableLiveData with no request state, unlike the StateLiveData fields. Observers
     * receive only the uploaded QiNiuInfo value.
     */
    val singleFileData = MutableLiveData<QiNiuInfo>()                //单文件成功
    /**
     * One list for a multi-file upload, kept apart from singleFileData so a single upload result
     * is never read as a batch.
     */
    val multipleFileData = MutableLiveData<List<QiNiuInfo>>()        //多文件成功

    val aVDialData = StateLiveData<AVDialBean>() //内置拔打 环信接口

    val aVDialC2CData = StateLiveData<AVDialBean>() //内置拔打 腾讯接口

    val getUserVideoUrlCData = StateLiveData<UserVideoMp4UrlBean>() //获取用户接听前申请 录制视频列表

    val getCashRatioData = StateLiveData<GetCashRatioBean>() //提现比例

    val roomInfoData = StateLiveData<RoomInfoBean>() //获取用户前 房间信息


    /**
     * Several holders share AVDialBean on purpose. Each calling path gets its own stream, so
     * results from two dials in flight are not mixed.
     */
    val aVDialC2CData2 = StateLiveData<AVDialBean>() //内置拔打 腾讯接口

    val aVDialC2CData3 = StateLiveData<AVDialBean>() //内置拔打 腾讯接口

    /**
     * Same type as aVDialC2CData, but it uses StateWithReuqestLiveData rather than StateLiveData.
     * Posting to one of these holders never reaches observers of another.
     */
    val aVDialC2CData4 = StateWithReuqestLiveData<AVDialBean>() //内置拔打 腾讯接口


    /**
     * Kept apart from the other dial holders, so a background automatic switch does not deliver
     * its result to a screen that started a manual dial.
     */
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
     * Same element type as goldQueryListData, but a separate holder, so the main banner and the
     * mall list do not overwrite each other's product list.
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


    /**
     * Same UserBean type as userDetailData, but a separate holder, so the automatic message flow
     * does not fire the ordinary detail observers.
     */
    val userDetailDataAutoSendMsg = StateLiveData<UserBean>() //用户详情 给红娘自动发送消息

    val dynamicListData = StateLiveData<PushDynamicBean>() //动态列表


    val getHisPageData = StateLiveData<UserBean>() //我的信息


    val subjectData = StateLiveData<TopicItemBean>() //添加专属话题


    val updateMobileData = StateLiveData<Result>() // 修改用户手机号


    val verifyOldMobileData = StateLiveData<Result>() // 验证旧手机号


    val taskConfigurationData = StateLiveData<TaskConfigurationBean>() // 任务配置


    val sayHiTaskData = StateLiveData<SayHiTaskBean>() // 任务数


    val sayHelloTaskDataMale = StateLiveData<SayHiTaskBean>() // 打招呼（男士）


    /**
     * For women the result is a plain Result, while the male and no-permission variants carry a
     * SayHiTaskBean. Observers must expect different payload types.
     */
    val sayHelloTaskDataFemale = StateLiveData<Result>() // 打招呼（女士）


    val sayHelloTaskDataNothing = StateLiveData<SayHiTaskBean>() // 打招呼（无权限）

    /**
     * As with the single greeting, the female one-key greeting returns Result and the male one
     * returns SayHiTaskBean.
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


    val newGiveGiftOrderData = StateLiveData<NewGiveGiftBean>() // 私聊创建订单


    val finishTaskData = StateLiveData<TaskConfigurationBean>() // 任务完成


    val marksConfigData = StateLiveData<List<MarksconfigBean>>() // 聊天主题


    /**
     * Private, so nothing outside this class can observe it directly.
     */
    private val sigInData = StateLiveData<List<SigInBean>>() // 签到


    private val getAnchorGoldData = StateLiveData<GetAnchorGoldBean>() //查询主播金额

    private val getUserCPData = StateLiveData<CpBean>() //查询cp信息


    private val getUserCPV2Data = StateLiveData<CpBeanV2>()


    private val userMsgDetailData = StateLiveData<UserMsgDetailBean>() //获取聊天相关配置 时间等


    /**
     * V2 and V3 use distinct bean types, UserMsgDetailBeanV2 and UserMsgDetailBeanV3, so each
     * version keeps its own holder rather than sharing one.
     */
    private val userMsgDetailDataV2 = StateLiveData<UserMsgDetailBeanV2>() //获取聊天相关配置 时间等  v2 +


    private val userMsgDetailDataV3 = StateLiveData<UserMsgDetailBeanV3>() //获取聊天相关配置 时间等  v3 +


    private val chatMsgDetailData = StateLiveData<ChatMsgDetailBean>() // 聊天私信配置详情


    private val commentDynamicData = StateLiveData<AddCommentBean>() // 添加评论


    private val accostedDataData = StateLiveData<List<TodayFatePersonBean>>() // 待搭讪


    private val txKeyData = StateLiveData<TXCloudRequestInfo>() // 内置匹配腾讯云


    /**
     * Kept as a String, not a number, and starts as "0" until a value is assigned.
     */
    private var strQuickDating_Accept_ManID = "0"

    private val setVisibleToUserResultData = StateLiveData<Result>() // 主播设置为用户可见

    private val getOnlineStateResultData = StateLiveData<List<UserOnlineStateInfoBean>>() // 用户实时是否在线

    private val getInvisibleOnlineStateListResultData =
        StateLiveData<List<InvisibleUsersInfoListBean>>() // invisilbe  实际用户

    private val getUserAnalyzeInfoStateListResultData =
        StateLiveData<GetUserDataAnalysisBean>() // 用户数据分析

    private val getCashCountResultData = StateLiveData<DataBean>() //获取剩余提现次数

    /**
     * Typed Any, so the payload carries no structure that observers can rely on.
     */
    private val getUserChatCard = StateLiveData<Any>() // 赠送聊天卡

    /**
     * Two minutes in milliseconds: 2 * 60 * 1000 = 120000. The 2L literal makes the product a Long
     * from the start, so the field is typed Long.
     */
    private var LimitRequireTime = 2L * 60 * 1000


}
