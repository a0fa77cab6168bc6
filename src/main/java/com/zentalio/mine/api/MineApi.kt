/*
 * Declares the mine-section HTTP endpoints as a Retrofit service, and Retrofit generates its
 * implementation at runtime from the annotations. Every method is a suspend function, so it must
 * be called from a coroutine. Each method returns the decoded body wrapped in BaseResp, typed as
 * Result, a bean or a list of beans. Most calls POST a RequestParams body, which the Retrofit
 * instance's converter serializes. The few GET calls send only query values or nothing. Each path
 * is relative, so Retrofit resolves it against its base URL, which Retrofit requires to end in a
 * slash.
 */
package com.zentalio.mine.api

import com.zentalio.common.bean.ContactUsBean
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.LoginInfoBean
import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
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
import com.zentalio.mine.bean.MyInviteBean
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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MineApi {

    /**
     * 解绑第三方账号
     */
    @POST("Login/UnBindThirdAccount?api-version=1")
    suspend fun requestUnBindThirdAccount(@Body params: RequestParams): BaseResp<Result>

    /**
     * 绑定第三方账号
     */
    @POST("Login/BindThirdAccount?api-version=1")
    suspend fun requestBindThirdAccount(@Body params: RequestParams): BaseResp<LoginInfoBean>

    /**
     * 获取签到抽奖结果
     */
    @POST("NewUserSignIn/LotterResult?api-version=1")
    suspend fun requestLotterResult(@Body params: RequestParams): BaseResp<NewDialGiftConfItemBean>

    /**
     * 获取签到抽奖结果
     */
    @POST("NewUserSignIn/NewLotterResult?api-version=1")
    suspend fun requestMoreLotterResult(@Body params: RequestParams): BaseResp<List<NewDialGiftConfItemBean>>

    /**
     * 获取签到抽奖数据
     */
    @POST("NewUserSignIn/NewDialGiftConf?api-version=1")
    suspend fun requestNewDialGiftConf(@Body params: RequestParams): BaseResp<NewDialGiftConfBean>


    /**
     * 修改用户信息
     */
    @POST("User/UpdateUserDetail?api-version=1")
    suspend fun requestUpdateUserDetail(@Body params: RequestParams): BaseResp<CompareFaceBean>

    /**
     * 获取用户自定义模板
     */
    @GET("AccostedTemplate/QueryTemplate?api-version=1")
    suspend fun requestQueryTemplate(@Query("userId") userId: Int): BaseResp<List<AccostedTemplateBean>>

    /**
     * 修改模板
     */
    @POST("AccostedTemplate/UpdateTemplate?api-version=1")
    suspend fun requestUpdateTemplate(@Body params: RequestParams): BaseResp<CreateTemplateBean>

    /**
     * 删除模板
     */
    @POST("AccostedTemplate/DeleteTemplate?api-version=1")
    suspend fun requestDeleteTemplate(@Body params: RequestParams): BaseResp<CreateTemplateBean>

    /**
     * 创建模板
     */
    @POST("AccostedTemplate/CreateTemplate?api-version=1")
    suspend fun requestCreateTemplate(@Body params: RequestParams): BaseResp<CreateTemplateBean>

    /**
     * 设置主播金币
     */
    @POST("UserAnchor/SetAnchorGold?api-version=1")
    suspend fun requestSetAnchorGold(@Body params: RequestParams): BaseResp<Result>

    /**
     * 邀请排行榜
     */
    @POST("User/GetInviteTopList?api-version=1")
    suspend fun requestGetInviteTopList(@Body params: RequestParams): BaseResp<InviteTopListBean>

    /**
     * 获取标签列表
     */
    @POST("User/GetInterest?api-version=1")
    suspend fun requestGetInterest(@Body params: RequestParams): BaseResp<InterestListBean>

    /**
     * 获取邀请用户规则
     */
    @GET("User/GetUserInviteRule?api-version=1")
    suspend fun GetUserInviteRule(): BaseResp<GetUserInviteRuleBean>

    /**
     * 获取指定专属VIP标签列表
     */
    @GET("VIP/GetTagList?api-version=1")
    suspend fun requestGetTagList(@Query("sex") sex: Int): BaseResp<List<VipTagBean>>

    /**
     * 获取VIP皮肤列表
     */
    @GET("VIP/GetVipSkinList?api-version=1")
    suspend fun requestGetVipSkinList(): BaseResp<List<VipSkinBean>>

    /**
     * 获取vip套餐列表
     * @param sex 性别
     */
    @GET("VIP/GetSetMealList?api-version=1")
    suspend fun requestGetSetMealList(@Query("sex") sex: Int): BaseResp<List<SetMealBean>>

    /**
     * 获取vip套餐列表
     */
    @POST("VIP/GetVIPSetMeal?api-version=1")
    suspend fun requestGetVIPSetMeal(@Body params: RequestParams): BaseResp<List<VipSetMealBean>>

    /**
     * 创建vip订单
     */
    @POST("VIP/CreateOrder?api-version=1")
    suspend fun requestVipCreateOrder(@Body params: RequestParams): BaseResp<DataBean>

    /**
     * 获取挂载列表
     */
    @POST("Mounts/GetMountsList?api-version=1")
    suspend fun requestGetMountsList(@Body params: RequestParams): BaseResp<List<MountItemBean>>

    /**
     * 获取挂载设置
     */
    @POST("Mounts/MountsSetting?api-version=1")
    suspend fun requestMountsSetting(@Body params: RequestParams): BaseResp<MountSettingBean>

    /**
     * 创建挂载订单
     */
    @POST("Mounts/CreateOrder?api-version=1")
    suspend fun requestMountCreateOrder(@Body params: RequestParams): BaseResp<MountCreateOrderBean>

    /**
     * 新手邀请
     */
    @POST("User/GetNewUserInvite?api-version=1")
    suspend fun requestGetNewUserInvite(@Body params: RequestParams): BaseResp<NewUserInviteBean>

    /**
     * 获取我的邀请列表
     */
    @POST("User/GetMyInviteList?api-version=1")
    suspend fun requestGetMyInviteList(@Body params: RequestParams): BaseResp<List<MyInviteBean>>

    /**
     * 我的邀请
     */
    @POST("User/GetMyInvitePageList?api-version=1")
    suspend fun requestGetMyInvitePageList(@Body params: RequestParams): BaseResp<MyInvitePagesBean>

    /**
     * 任务中心
     */
    @POST("Platform/GetTaskList?api-version=1")
    suspend fun requestGetTaskList(@Body params: RequestParams): BaseResp<List<TaskBean>>

    /**
     * 获取我的用户数量
     */
    @POST("User/GetMyUserCount?api-version=1")
    suspend fun requestGetMyUserCount(@Body params: RequestParams): BaseResp<MyUserCountBean>

    /**
     * 申诉
     */
    @POST("User/UserApplyAppeal?api-version=1")
    suspend fun UserApplyAppeal(@Body params: RequestParams): BaseResp<Result>

    /**
     * 修改用户资料
     */
    @POST("User/UpdateDetail?api-version=1")
    suspend fun requestUpdateDetail(@Body params: RequestParams): BaseResp<Result>

    /**
     * 修改聊天设置
     */
    @POST("User/UpdateChat?api-version=1")
    suspend fun requestUpdateChat(@Body params: RequestParams): BaseResp<Result>

    /**
     * 编辑收货地址
     */
    @POST("Receive/EditReceive?api-version=1")
    suspend fun requestEditReceive(@Body params: RequestParams): BaseResp<Result>

    /**
     * 获取收货地址
     */
    @POST("Receive/GetReceiveAddress?api-version=1")
    suspend fun requestGetReceiveAddress(@Body body: RequestParams): BaseResp<List<ReceiveAddressBean>>

    /**
     * 修改推送设置
     */
    @POST("User/UpdatePush?api-version=1")
    suspend fun requestUpdatePush(@Body params: RequestParams): BaseResp<Result>

    /**
     * 获取意见反馈列表
     */
    @POST("Platform/GetSysFeedBackList?api-version=1")
    suspend fun requestGetSysFeedBackList(@Body body: RequestParams): BaseResp<List<SysFeedbackBean>>

    /**
     * 获取帮助中心
     */
    @POST("Platform/GetHelpCenter?api-version=1")
    suspend fun requestGetHelpCenter(@Body body: RequestParams): BaseResp<List<HelpCenterBean>>

    /**
     * VIP列表
     */
    @POST("VIP/VIPTOP?api-version=1")
    suspend fun requestVIPTOP(@Body params: RequestParams): BaseResp<VipTopListBean>

    /**
     * 联系我们
     */
    @POST("VIP/ContactUs?api-version=1")
    suspend fun requestContactUs(@Body params: RequestParams): BaseResp<ContactUsBean>

    /**
     * 提交合作申请
     */
    @POST("Platform/SubCooperate?api-version=1")
    suspend fun requestSubCooperate(@Body params: RequestParams): BaseResp<Result>

    /**
     * 意见反馈
     */
    @POST("Platform/SubFeedBack?api-version=1")
    suspend fun requestSubFeedBack(@Body params: RequestParams): BaseResp<Result>

    /**
     * 获取用户三方账号绑定信息
     */
    @POST("Login/GetUserThird?api-version=1")
    suspend fun requestGetUserThird(@Body params: RequestParams): BaseResp<List<UserThirdBean>>

    /**
     * 提交实名认证
     */
    @POST("User/SubmitRealAuth?api-version=1")
    suspend fun requestSubmitRealAuth(@Body params: RequestParams): BaseResp<Result>

    /**
     * 申请注销
     */
    @POST("Login/ApplyClose?api-version=1")
    suspend fun requestApplyClose(@Body params: RequestParams): BaseResp<Result>

    /**
     * 账单记录
     */
    @POST("Wallet/QueryBills?api-version=1")
    suspend fun requestQueryBills(@Body params: RequestParams): BaseResp<QueryBillsBean>

    /**
     * 创建订单
     */
    @POST("NewUserSignIn/CreateOrder?api-version=1")
    suspend fun requestUserSignInCreateOrder(@Body params: RequestParams): BaseResp<UserSignInCreateOrderBean>

    /**
     * 人脸识别
     */
    @POST("User/CompareFace?api-version=1")
    suspend fun requestCompareFace(@Body params: RequestParams): BaseResp<CompareFaceBean>

    /**
     * 金币账单
     */
    @POST("Wallet/MarksBillLog?api-version=1")
    suspend fun requestMarksBillLog(@Body params: RequestParams): BaseResp<MarksBillsBean>

    /**
     * 金币申领
     */
    @POST("Wallet/MarksApplyCash?api-version=1")
    suspend fun requestMarksApplyCash(@Body params: RequestParams): BaseResp<MarksApplyCashBean>

    /**
     * 申请提现
     */
    @POST("Wallet/ApplyCash?api-version=1")
    suspend fun requestApplyCash(@Body params: RequestParams): BaseResp<Result>

    /**
     * 生成订单
     */
    @POST("Wallet/CreateMarksOrder?api-version=1")
    suspend fun requestCreateMarksOrder(@Body params: RequestParams): BaseResp<CreateMarksOrderBean>
}
