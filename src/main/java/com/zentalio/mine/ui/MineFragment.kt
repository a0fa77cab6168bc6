/*
 * Shows the signed-in user's profile page: header, follow, fan, like and collect counts,
 * membership state and a grouped menu whose entries open screens through ARouter routes. Lifecycle
 * hooks and LiveEventBus events start requests on MineViewModel and CommonViewModel. Observers
 * registered in initViewModel write the results into the views, into SpUtils, loginInfo, Constants
 * and NetWorkConstants, and into the IM self profile. The fields showCount, vipExpire, detailsBean
 * and imagePath carry state between those callbacks. An avatar change runs from the picker in
 * lazyInit through upload to requestUpdateDetail, whose success refreshes the profile and offers
 * authentication.
 */
package com.zentalio.mine.ui

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.bean.AgreementBean
import com.zentalio.common.bean.ChatRatioBean
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.GetUserDataAnalysisBean
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.bean.UploadType
import com.zentalio.common.callback.OnRequestAnalyzeInfoLimitCallBack
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.support.logInfo
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.PictureSelectorUtils
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.TimeUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.qiNiu.QiNiuInfo
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.CompleteAuthenticationDialog
import com.zentalio.common.widget.dialog.MoreMenuDialog
import com.zentalio.common.widget.dialog.NewUploadHeadTipDialog
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.zentalio.mine.R
import com.zentalio.mine.bean.MineChildMenuChildBean
import com.zentalio.mine.bean.MineMenuParentBean
import com.zentalio.mine.bean.MyUserCountBean
import com.zentalio.mine.databinding.FragmentMineBinding
import com.zentalio.mine.ui.adapter.MineMenuParentAdapter
import com.zentalio.mine.ui.dialog.UpdateHeadDialog
import com.zentalio.mine.viewModel.MineViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.text.SimpleDateFormat
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Profile tab fragment; its views come from FragmentMineBinding, and every observer and click
 * handler reads mBinding or the captured binding.
 */
class MineFragment : BaseFragment<FragmentMineBinding>() {

    /**
     * Raised on every onResume and set back to 0 whenever myInfoData emits, in any state. Starting
     * from 0 after a response, the first resume gives 1 (no request) and the second gives 2
     * (request), so a refetch from onResume happens on every second resume.
     */
    private var showCount = 0 // 页面可见的次数，偶数时服务器请求用户信息
    private var updateHeadDialog: UpdateHeadDialog? = null // 更新头像弹框
    /**
     * Set by the vipExpire event and read once by the next successful myInfoData result, which
     * opens the privilege page and clears it again.
     */
    private var vipExpire = false
    /**
     * Holds the last successful MyInfoBean. getUserAnalyzeInfo checks it, and it is sent as JSON
     * to VipPrivilegeActivity.
     */
    private var detailsBean = MyInfoBean() // 用户详情
    /**
     * Written from the picker result in lazyInit and read again by the qiNiuTokenData observer, so
     * both upload paths use the same local file.
     */
    @JvmField
    var imagePath = ""

    /**
     * 菜单列表
     */
    private val mAdapter: MineMenuParentAdapter by lazy {
        // The callback receives the child item's clickType, not a list index. Its branches match
        // the clickType values set in initView, where the list uses 1–5, 7–9 and 11.
        MineMenuParentAdapter(null) { itemPosition ->
            when (itemPosition) {
                1 -> { // 我的动态
                    // Does not navigate. It posts a null payload on the mineToMyDynamic channel
                    // for any observer of that key.
                    LiveEventBus.get<Any>("mineToMyDynamic").post(null)
                }
                2 -> { // 我的积分
                    ARouter.getInstance().build("/mine/MyIntegralActivity").navigation()
                }
                3 -> { // 我的豆
                    ARouter.getInstance().build("/mine/MyBeanActivity").navigation()
                }
                4 -> { // 邀请好友领红包
                    ARouter.getInstance().build("/mine/InviteActivity").navigation()
                }
                5 -> { // 任务中心
                    ARouter.getInstance().build("/mine/TaskCenterActivity").navigation()
                }
                6 -> { // 换装中心
                    ARouter.getInstance().build("/mine/DressUpActivity").navigation()
                }
                7 -> { // 帮助中心
                    ARouter.getInstance().build("/mine/HelpCenterActivity").navigation()
                }
                8 -> { // 感兴趣
                    ARouter.getInstance().build("/mine/InterestedActivity").navigation()
                }
                9 -> { // 隐私协议
                    // The result comes back through agreementData. Its code is neither the invite
                    // code nor the CORPID code, so that observer opens it in
                    // WebViewContentActivity.
                    mCommonViewModel.requestGetAgreement(Constants.agreementCodeYHYS.toString())
                }
                10 -> { // 聊天设置
                    ARouter.getInstance().build("/mine/ChatSettingsActivity").navigation()
                }
                11 -> { // 设置
                    ARouter.getInstance().build("/mine/SettingsActivity").navigation()
                }
                -1 -> { // 查看报告
                    ARouter.getInstance().build("/mine/UserAnalyzeInfoActivity").navigation()
                }
            }
        }
    }

    private val mViewModel: MineViewModel by viewModel()

    val mCommonViewModel: CommonViewModel by viewModel()

    /**
     * Receives the analysis status string from getUserAnalyzeInfo and from the
     * getUserAnalyzeInfoStateListResultData observer.
     */
    fun resetMenuListAnalyzeInfo(strResult: String) {
    }

    override fun onResume() {
        // Incremented before the parity test, so the request runs when the count reaches 2, 4 and
        // so on, unless a myInfoData emission has reset it.
        showCount++
        if (showCount % 2 == 0)  // 偶数次可见时请求用户信息
            mCommonViewModel.requestGetMyInfo()
        // The follow, fan, like and collect counts are refetched on every resume, whatever the
        // parity.
        mViewModel.requestGetMyUserCount()
        super.onResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun init() {
        initImmersionBar()
    }

    override fun initView() {
        mBinding?.run {
            // Sets the layout's fragment variable to this instance.
            fragment = this@MineFragment
            recyclerView.adapter = mAdapter

            // Builds two groups. The first has id 1 and an empty title; the second has id 5, a
            // section title and itemLayoutType 2. Each child's clickType selects the branch in
            // mAdapter's callback.
            val firstMenuList = arrayListOf<MineMenuParentBean>()

            // 第一组菜单
            firstMenuList.add(
                MineMenuParentBean(
                    1,
                    "",
                    false,
                    arrayListOf(
                        MineChildMenuChildBean(
                            icon = R.drawable.ic_mine_task,
                            name = getString(R.string.mine_click_task),
                            clickType = 5
                        ),
                        MineChildMenuChildBean(
                            icon = R.drawable.ic_mine_dynamic,
                            name = getString(R.string.mine_click_dynamic),
                            clickType = 1
                        ),
                        MineChildMenuChildBean(
                            icon = R.drawable.ic_mine_wallet,
                            name = getString(R.string.mine_click_wallet),
                            clickType = 2
                        ),
                        MineChildMenuChildBean(
                            icon = R.drawable.ic_mine_bean,
                            name = getString(R.string.mine_click_bean),
                            clickType = 3
                        ),
                    )
                )
            )

            // 第二组菜单
            firstMenuList.add(
                MineMenuParentBean(
                    5,
                    getString(R.string.mine_click_other_service),
                    childMenuList = arrayListOf(
                        MineChildMenuChildBean(
                            icon = R.drawable.ic_mine_invite,
                            name = getString(R.string.mine_click_receive_cash),
                            content = "邀请好友领红包",
                            clickType = 4
                        ),
                        MineChildMenuChildBean(
                            icon = R.drawable.ic_mine_interested,
                            name = getString(R.string.mine_click_interested),
                            clickType = 8
                        ),
                        MineChildMenuChildBean(
                            icon = R.drawable.ic_mine_help,
                            name = getString(R.string.mine_click_help),
                            clickType = 7
                        ),
                        MineChildMenuChildBean(
                            icon = R.drawable.ic_mine_privacy_agreement,
                            name = getString(R.string.mine_click_privacy_agreement),
                            clickType = 9
                        ),
                        MineChildMenuChildBean(
                            icon = R.drawable.ic_mine_settings,
                            name = getString(R.string.mine_click_settings),
                            clickType = 11
                        ),
                    ),
                    itemLayoutType = 2
                )
            )
            // Replaces the adapter's data with the two groups in one call.
            mAdapter.setList(firstMenuList)
        }
    }

    /**
     * 初始化
     */
    override fun initData() {
        // Each bus observer is bound to this fragment's lifecycle. Every event ends in
        // requestGetMyInfo, so the header, counts-independent profile and VIP block all refresh
        // through the myInfoData observer.
        mBinding?.run {
            // 更新用户信息
            LiveEventBus.get<Any>("updateUserDetails").observe(this@MineFragment) {
                mCommonViewModel.requestGetMyInfo()
            }

            // 支付会员
            LiveEventBus.get<Any>("payVip").observe(this@MineFragment) {
                // After a VIP or other payment, the chat ratio config is refetched as well,
                // because its observer overwrites Constants.chatRatioBean.
                mCommonViewModel.requestGetChatRatioConf()
                mCommonViewModel.requestGetMyInfo()
            }
             // 会员到期
            LiveEventBus.get<Any>("vipExpire").observe(this@MineFragment) {
                // Marks that the next successful profile result must open the VIP privilege page.
                vipExpire = true
                mCommonViewModel.requestGetMyInfo()
            }

            // 支付成功
            LiveEventBus.get<Any>("paySuccess").observe(this@MineFragment) {
                mCommonViewModel.requestGetChatRatioConf()
                mCommonViewModel.requestGetMyInfo()
            }

            // 刷新用户余额信息
            LiveEventBus.get<Any>("Refresh_User_MoneyInfo").observe(this@MineFragment) {
                mCommonViewModel.requestGetMyInfo()
            }

            // 请求用户信息
            mCommonViewModel.requestGetMyInfo()

            // The invite and CORPID agreements are not shown. The agreementData observer matches
            // their codes and stores their content in NetWorkConstants.
            mCommonViewModel.requestGetAgreement( Constants.agreementCodeInvite.toString())
            // 获取WXAPP_CORPID
            mCommonViewModel.requestGetAgreement(Constants.agreementCodeWXAPP_CORPID.toString())
        }
    }

    /**
     * viewModel联动
     */
    override fun initViewModel() {
        // With no binding, the method returns before any observer is registered, so none of the
        // results below would reach this fragment.
        val binding = mBinding ?: return

        mViewModel.run {
            // The spinner follows the loading flag only when needLoading is true. Any other
            // emission hides it.
            loadingLiveData.observe(this@MineFragment) {
                if (it.needLoading)
                    showLoading(it.loading)
                else
                    showLoading(false)
            }

            // 我的关注 粉丝 点赞 收藏数量
            myUserCountData.observe(this@MineFragment) {
                // Results other than STATE_SUCCESS, or a null result, leave the four counters
                // showing their previous text.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    (it.result as MyUserCountBean?)?.let { result ->
                        binding.run {
                            tvFollow.text = result.follow.toString()
                            tvFans.text = result.fans.toString()
                            tvLike.text = result.appreciate.toString()
                            tvCollect.text = result.colloect.toString()
                        }
                    }
                }
            }

            // 更新用户信息回调
            updateDetailData.observe(this@MineFragment) {
                // On a successful profile update, the profile is refetched and the authentication
                // dialog is offered. Choice 1 opens real-person authentication; choice 2 opens
                // personal authentication only when the global myInfo, read at click time, has
                // isReal equal to 1.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    mCommonViewModel.requestGetMyInfo()
                    CompleteAuthenticationDialog(mContext) { cancelOrSure ->
                        when (cancelOrSure) {
                            1 -> {
                                ARouter.getInstance().build("/mine/RealPeopleAuthenticationActivity").navigation()
                            }
                            2 -> {
                                if (myInfo.isReal!=1){
                                    showToast("请先进行真人认证")
                                }else {
                                    ARouter.getInstance().build("/mine/PersonalAuthenticationActivity").navigation()
                                }
                            }
                        }
                    }.show()
                }
            }
        }

        mCommonViewModel.run {
            loadingLiveData.observe(this@MineFragment) {
                if (it.needLoading)
                    showLoading(it.loading)
                else
                    showLoading(false)
            }

            // The whole analysis result is cached as JSON under local_analyze_data before its
            // status is passed to resetMenuListAnalyzeInfo.
            getUserAnalyzeInfoStateListResultData.observe(this@MineFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    (it.result as GetUserDataAnalysisBean?)?.let { result ->
                        val strResult = Gson().toJson(result)
                        SpUtils.put("local_analyze_data", strResult)
                        resetMenuListAnalyzeInfo(result.status)
                    }
                }
            }

            // Any emission, success or not, resets the resume counter, so the next refetch from
            // onResume is two resumes away.
            myInfoData.observe(this@MineFragment) {
                showCount=0
                if (it.dataState == DataState.STATE_SUCCESS) {
                    (it.result as MyInfoBean?)?.let { result ->
                        if (result.userId>0){
                            SpUtils.put("myInfo", Gson().toJson(result))
                        }
                        detailsBean = result
                        // Runs after detailsBean is assigned, because getUserAnalyzeInfo checks
                        // isReal and status on that field.
                        getUserAnalyzeInfo()

                        if (vipExpire){// 会员到期时跳转会员特权页
                            // Opened with FLAG_ACTIVITY_NEW_TASK, and the flag is cleared right
                            // after, so one vipExpire event yields at most one navigation.
                            ARouter.getInstance().build("/mine/VipPrivilegeActivity")
                                .withString("result", Gson().toJson(detailsBean))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                            vipExpire = false
                        }
                        // Syncs the IM self profile. It fetches the full info for
                        // loginInfo.userId, takes the first entry of the returned list, overwrites
                        // avatar, nickname and gender from the server result, and saves it with
                        // setSelfInfo. Errors from both calls are ignored.
                        V2TIMManager.getInstance().getUsersInfo(arrayListOf(loginInfo.userId.toString()), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                            override fun onSuccess(v2TIMUserFullInfos: List<V2TIMUserFullInfo>) {
                                val info = v2TIMUserFullInfos[0]
                                info.faceUrl = result.headPortrait
                                info.setNickname(result.nickName)
                                info.gender = result.sex
                                V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
                                    override fun onSuccess() {}
                                    override fun onError(code: Int, desc: String?) {}
                                })
                            }

                            override fun onError(code: Int, desc: String) {

                            }
                        })
                        binding.run {
                            // Falls back to ic_head_default for the header image.
                            loadImage(
                                mContext,
                                ivHeader,
                                result.headPortrait,
                                R.drawable.ic_head_default
                            )
                            tvName.text = result.nickName
                            tvId.text = "ID:" + result.userId
                            tvSignature.text = result.remark

                            // Copies five profile fields into the global loginInfo and persists
                            // the whole object under loginInfo. lvMember is also stored on its own
                            // key below.
                            loginInfo.status = result.status
                            loginInfo.headPortrait = result.headPortrait
                            loginInfo.nickName = result.nickName
                            loginInfo.sex = result.sex
                            loginInfo.lvMember = result.lvMember
                            SpUtils.put("loginInfo", Gson().toJson(loginInfo))
                            logInfo = null
                            SpUtils.put("lvMember", result.lvMember)
                            // An lvMember of 0 shows the not-open text. Any other value is treated
                            // as an active membership with an expiry line.
                            if (result.lvMember == 0){
                                tvVip.text = "开通立享私信五折等8项特权"
                                tvOpenVip.text ="立即开通"
                                tvVipState.text ="未开通会员"
                            }else{
                                tvVipState.text ="已开通会员"
                                // nowTime is tomorrow's date in yyyy/MM/dd and is used only when
                                // expireTime is null or empty.
                                val nowTime = SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().apply { add(Calendar.DATE,1) }.time)
                                // A server value in yyyy-MM-ddTHH:mm:ss form has its T replaced by
                                // a space, is parsed with the space pattern, and is re-formatted
                                // as yyyy/MM/dd for display.
                                val monthEnd =  if (result.expireTime.isNullOrEmpty()) nowTime else SimpleDateFormat("yyyy/MM/dd").format((SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(result.expireTime.replace("T"," "))))
                                tvVip.text ="有效期至: $monthEnd"
                                tvOpenVip.text ="查看特权"
                            }

                        }
                    }
                }
            }


            // 聊天比例配置
            chatRatioData.observe(this@MineFragment) {
                // Only a successful non-null result replaces the global Constants.chatRatioBean;
                // failures keep the previous config.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    (it.result as ChatRatioBean?)?.let { result ->
                        Constants.chatRatioBean = result
                    }
                }
            }

            // Branches on the returned code. The invite and CORPID codes only store content, with
            // null content becoming an empty string. Every other code, such as the privacy
            // agreement from menu item 9, opens a web view with its content and title.
            agreementData.observe(this@MineFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    (it.result as AgreementBean?)?.let { result ->
                        if (result.code == Constants.agreementCodeInvite.toString()) {
                            NetWorkConstants.INVITE_URL = result.content ?: ""
                        }  else if (result.code == Constants.agreementCodeWXAPP_CORPID.toString()) {
                            NetWorkConstants.WXAPP_CORPID = result.content ?: ""
                        } else {
                            ARouter.getInstance().build("/common/WebViewContentActivity")
                                .withString("KEY_WEBVIEW_PATH", result.content)
                                .withString("KEY_WEBVIEW_TITLE", result.title)
                                .navigation()
                        }
                    }
                }
            }

            // A null token result is stored as an empty string, and the upload of the current
            // imagePath is still started with it.
            qiNiuTokenData.observe(this@MineFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    Constants.qiNiuToken = (it.result as QiNiuInfo?)?.data ?: ""
                    uploadImage(imagePath, UploadType.TYPE_0, true, mContext)
                }
            }

            // Handled without a dataState check. The returned key is appended to IMAGE_HTTP, and
            // that URL is sent to requestUpdateDetail, whose result arrives in updateDetailData.
            singleFileData.observe(this@MineFragment) {
                mViewModel.requestUpdateDetail(1, NetWorkConstants.IMAGE_HTTP + it.key)
            }
        }
    }

    /**
     * 获取用户分析信息
     *  已真人认证、状态为2且性别为2时，延迟一秒请求
     */
    private fun getUserAnalyzeInfo() {
        // isReal and status come from detailsBean, but sex comes from the global myInfo. All three
        // must match before anything is scheduled.
        if (detailsBean.isReal == 1 && detailsBean.status == 2 && myInfo.sex == 2) {
            // Posts to the main looper with a 1000 ms delay. The isDetached check stops the
            // request when the fragment has been detached during the wait.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isDetached) {
                    // 请求用户分析情况
                    mCommonViewModel.GetUserDataAnalysis(callBack = object : OnRequestAnalyzeInfoLimitCallBack {
                        // A delivered result passes its status to resetMenuListAnalyzeInfo. The
                        // fallback branch issues GetUserDataAnalysis again without a callback.
                        override fun onAchieve(objInfo: GetUserDataAnalysisBean) {
                            objInfo?.let {
                                resetMenuListAnalyzeInfo(it.status)
                            } ?: also {
                                mCommonViewModel.GetUserDataAnalysis()
                            }
                        }
                    })
                }
            }, 1000)
        }
    }

    override fun click(view: View) {
        mBinding?.run {
            when (view) {
                // Both the edit icon and the header container open the personal data editor.
                ivEdit, clHead -> { // 跳转编辑个人信息
                    ARouter.getInstance().build("/mine/PersonalDataActivity").navigation()
                }
                ivHeader -> { // 进入个人详情页
                    // The details page gets the id from loginInfo, not from detailsBean.
                    ARouter.getInstance().build("/home/PersonalDetailsActivity").withInt("userId", loginInfo.userId).navigation()
                }
                tvSignature -> { // 个性签名
                    // The signature page receives the text currently shown, which the myInfoData
                    // observer set from result.remark.
                    ARouter.getInstance().build("/mine/PersonalSignatureActivity").withString("result", tvSignature.text.toString()).navigation()
                }
                llFollow -> { // 我的关注
                    ARouter.getInstance().build("/mine/MyFollowActivity").navigation()
                }
                llFans -> { // 我的粉丝
                    ARouter.getInstance().build("/mine/MyFansActivity").navigation()
                }
                llLike -> { // 我的点赞
                    ARouter.getInstance().build("/mine/MyLikeDynamicActivity").navigation()
                }
                llCollect -> { // 我的收藏
                    ARouter.getInstance().build("/mine/MyCollectDynamicActivity").navigation()
                }
                ClVip -> { //查看特权
                    // Unlike the vipExpire path, this navigation passes detailsBean without the
                    // NEW_TASK flag.
                    ARouter.getInstance().build("/mine/VipPrivilegeActivity")
                        .withString("result", Gson().toJson(detailsBean)).navigation()
                }
            }
        }
    }

    /**
     * 更新头像
     */
    override fun lazyInit() {
        // Everything below runs only when TimeUtils.isTodayFirstHead returns true. Users whose sex
        // is not 2 see no dialog at all.
        if (TimeUtils.isTodayFirstHead()) {
            // Snapshot of the global profile; the dialog callbacks below keep using this snapshot,
            // not a later myInfo.
            val info = myInfo
            // A non-empty avatar whose URL does not contain man.jpg counts as a custom avatar.
            // Such a user who is already real-person verified with status 2 returns early;
            // otherwise the authentication dialog is shown.
            if (info.sex == 2 && !info.headPortrait.isNullOrEmpty() && !info.headPortrait.contains("man.jpg")) { // 已有非默认头像时，未完成认证则提示认证
                if (info.isReal == 1 && info.status == 2) return
                CompleteAuthenticationDialog(mContext) { cancelOrSure ->
                    when (cancelOrSure) {
                        1 -> {
                            ARouter.getInstance().build("/mine/RealPeopleAuthenticationActivity").navigation()
                        }
                        2 -> {
                            // Personal authentication is blocked until real-person verification is
                            // done, judged from the snapshot taken when lazyInit ran.
                            if (info.isReal!=1){
                                showToast("请先进行真人认证")
                            }else {
                                ARouter.getInstance().build("/mine/PersonalAuthenticationActivity").navigation()
                            }
                        }
                    }
                }.show()
            } else if (info.sex == 2) {
                // Reached when sex is 2 and the avatar is empty or contains man.jpg. The first
                // lambda runs the avatar picker flow, and the second does nothing.
                NewUploadHeadTipDialog(mContext,
                    { // 选择头像
                        // 请求权限
                        var permissDialog: PermissInfoAlertDialog? = null
                        val permissions = arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                        // Shows an explanation dialog for the three permissions; it is dismissed
                        // when the RxPermissions result arrives, whatever that result is.
                        permissDialog = PermissionUtils.checkPermissionWithDialog(
                            mContext,
                            permissions,
                            "存储权限:用于用户选取本地图片上传头像；\n相机权限:用于拍照上传头像；"
                        )
                        // RxPermissions emits true only when every requested permission is
                        // granted, so a single denial takes the settings branch.
                        RxPermissions(this@MineFragment).request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ).subscribe { aBoolean ->
                            permissDialog?.dismiss()
                            if (aBoolean) {
                                // Menu entry 1 passes true to selectPic's second argument to take
                                // a photo; entry 2 passes false to pick from the album. Only one
                                // image is selected, cropped, with minimumCompressSize 200.
                                MoreMenuDialog(mContext, arrayListOf(DialogMenuBean("拍照上传", 1), DialogMenuBean("从相册选择", 2))) {
                                    PictureSelectorUtils().selectPic(this@MineFragment, it.clickType == 1, maxSelectNum = 1, isCrop = true, minimumCompressSize = 200) { result ->
                                        imagePath = result[0].compressPath
                                        // Only the first result's compressed path is used. It is
                                        // stored in imagePath before uploading so the
                                        // qiNiuTokenData observer can upload the same file.
                                        mCommonViewModel.uploadImage2(mContext, imagePath, UploadType.TYPE_0, true,3)
                                    }
                                }.show()
                            } else {
                                OpenPermissionDialog(mContext, "选择头像需要读取储存卡、相机权限") {
                                    // Only choice 2 opens the app settings page; any other choice
                                    // just closes the dialog.
                                    if (it == 2)
                                        AppUtil.toSettings(mContext)
                                }.show()
                            }
                        }
                    },
                    {

                    }).show()
            }
        }
    }
}
