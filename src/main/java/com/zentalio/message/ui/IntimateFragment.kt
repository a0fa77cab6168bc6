/*
 * Shows a paged list of contacts from MessageViewModel. Tapping a row opens a private chat, and
 * tapping its video button leads, after some profile checks and a permission request, to a call
 * request through CommonViewModel. The call result either opens the video call screen or starts a
 * recharge flow: the gold package list leads to a first-recharge or recharge dialog, then an order
 * is created, then the payment is submitted, and finally WeChat or Alipay is launched. The user
 * id, the payment params and the recharge dialog are kept in fields, because LiveData observers
 * registered in initViewModel use them later, once each response arrives.
 */
package com.zentalio.message.ui

import android.Manifest
import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.network.DataState
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.WechatPay
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.wxPay
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.CompleteAuthenticationDialog
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.message.R
import com.zentalio.message.databinding.FragmentIntimateBinding
import com.zentalio.message.ui.adapter.ContactsNewAdapter
import com.zentalio.message.viewModel.MessageViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Wires the list, the refresh and load-more paging, and the online filter switch in initView and
 * initListener; all network results are handled in the observers set up in initViewModel.
 */
class IntimateFragment :
    BaseFragment<FragmentIntimateBinding>() {

    /**
     * Set on each video tap and read again when the dial response arrives, to load that user's
     * profile; it always holds the most recently tapped user.
     */
    private var mUserId = 0
    /**
     * Kept in a field so the checkBalanceGoldData observer can push the balance into whichever
     * recharge dialog was shown last.
     */
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null
    /**
     * Assigned only when the user picks a pay type; the walletCreateOrderData and subPayData
     * observers read it, so those responses expect it to have been assigned first.
     */
    private lateinit var subPayParams: SubPayParams
    /**
     * Passed as the second argument of requestGetUserCPList on every page load; the online switch
     * flips it between 1 and -10.
     */
    private var onlineState: Int = -10 //在线状态 在线：1 所有：-10
    /**
     * Starts with no data; rows arrive through setList or addData in the getUserCPListData
     * observer.
     */
    private val mAdapter: ContactsNewAdapter by lazy { ContactsNewAdapter(null) }
    private val mViewModel: MessageViewModel by viewModel()
     internal val mCommonViewModel: CommonViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_intimate
    }

    override fun initView() {
        mBinding?.apply {
            fragment = this@IntimateFragment
            recyclerView.adapter = mAdapter
            // Only these two child views reach the click listener below; any other view inside a
            // row is ignored.
            mAdapter.addChildClickViewIds(R.id.clItem,R.id.tvVideo)
            mAdapter.setOnItemChildClickListener { _, view, i ->
                view.determineTriggerSingleClick {
                    val item = mAdapter.getItem(i)
                    when(view.id){
                        R.id.clItem->{
                            val info = ChatInfo()
                            info.type = 1 //聊天方式 私聊
                            info.id = item.userId.toString() //对方的ID
                            info.chatName = item.nickName //名字
                            ARouter.getInstance()
                                .build("/message/ChatActivity")
                                .withSerializable("chatInfo",info)
                                .navigation()
                        }
                        R.id.tvVideo->{
                            mUserId = item.userId
                            //判断亲密度
                            val myInfoBean = myInfo
                            // The closeness and verification gates apply only when sex is 2; any
                            // other value goes straight to call2User.
                            if (myInfoBean.sex == 2){
                                // For example, a cp of 9 shows the notice and stops here, while a
                                // cp of 10 passes on to the verification check.
                                if (item.cp < 10){
                                    PublicDialog(mContext) {

                                    }.setTitle("温馨提示")
                                        .setTitle("亲密度大于10℃才能解锁该功能，文字聊和送礼物可提高亲密度")
                                        .setCancelText("取消")
                                        .setConfirmText("确定")
                                        .show()
                                    return@determineTriggerSingleClick
                                }
                                // Both isReal == 1 and status == 2 are needed; if either fails,
                                // the dialog is shown and no call is made.
                                if (myInfoBean.isReal != 1 || myInfoBean.status != 2) {
                                    CompleteAuthenticationDialog(mContext){
                                        when (it) {
                                            1 -> {
                                                ARouter.getInstance()
                                                    .build("/mine/RealPeopleAuthenticationActivity")
                                                    .navigation()
                                            }

                                            2 -> {
                                                if (myInfoBean.isReal != 1) {
                                                    showToast("请先进行真人认证")
                                                    // Choice 2 opens the second verification screen only
                                                    // once isReal is 1; otherwise a toast is shown and
                                                    // nothing is opened.
                                                    return@CompleteAuthenticationDialog
                                                }
                                                ARouter.getInstance()
                                                    .build("/mine/PersonalAuthenticationActivity")
                                                    .navigation()
                                            }
                                        }
                                    }.show()
                                    return@determineTriggerSingleClick
                                }
                            }
                        // Reached when sex is not 2, or when both gates above have passed.
                        call2User(mUserId)

                        }
                    }
                }
            }
        }
    }

    /**
     * Shows an explanation dialog for the requested permissions and then asks for them through
     * RxPermissions. The explanation dialog is dismissed whatever the outcome. The call request
     * itself is sent only when every permission is granted.
     */
    private fun call2User(mUserId: Int) {
        val ss = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        // The helper returns a nullable dialog, which is why it is dismissed with a safe call in
        // the subscriber.
        val permissDialog = PermissionUtils.checkPermissionWithDialog(
            mContext, ss, "存储权限:用于数据缓存和聊天数据的缓存；\n" +
                    "相机权限:用于聊天时拍照和视频通话；\n" +
                    "音频权限:用于聊天时发送语音消息和音视频通话时使用"
        )
        // With RxPermissions, request emits a single Boolean that is true only when all listed
        // permissions are granted.
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
            .subscribe { granted: Boolean ->
                permissDialog?.dismiss()
                // The dial response is not handled here; it arrives in the aVDialC2CData observer,
                // which uses the mUserId field rather than this parameter.
                if (granted) {
                    //S2：发起音视频通话
                    mCommonViewModel.requestAVDialC2C(mUserId,2)
                } else {
                    //拒绝权限请求
                    OpenPermissionDialog(
                        mContext,
                        "需要读取储存卡、录音、相机权限"
                    ) {
                        // Only choice 2 does anything, opening the app's system settings page;
                        // other choices just close the dialog.
                        when (it) {
                            //打开设置页
                            2 -> AppUtil.toSettings(mContext)
                        }
                    }.show()
                }
            }
    }

    override fun init() {
    }

    override fun initListener() {
        mBinding?.apply {
            smartRefreshLayout.setOnRefreshListener {
                // A refresh always restarts from page 1, while load-more moves to the next page;
                // both read the current onlineState.
                pageIndex = 1
                getUserCPList()
            }
            smartRefreshLayout.setOnLoadMoreListener {
                pageIndex++
                getUserCPList()
            }
            switchOnline.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!buttonView.isPressed) {
                    return@setOnCheckedChangeListener
                }
                if (isChecked)
                    onlineState = 1
                else
                    onlineState = -10
                // autoRefresh fires the refresh listener above, so the list reloads from page 1
                // with the new filter.
                smartRefreshLayout.autoRefresh()
            }
        }
    }

    private fun getUserCPList() {
        mViewModel.requestGetUserCPList(pageIndex, onlineState)
    }

    /**
     * The first load runs when the fragment is lazily initialised, through the same refresh path.
     */
    override fun lazyInit() {
        mBinding?.smartRefreshLayout?.autoRefresh()
    }

    override fun initViewModel() {
        mBinding?.apply {
            // The spinner is shown only when the state asks for it; otherwise it is forced off.
            mViewModel.loadingLiveData.observe(this@IntimateFragment){
                if (it.needLoading){
                    showLoading(it.loading)
                }else{
                    showLoading(false)
                }
            }
            mViewModel.getUserCPListData.observe(this@IntimateFragment){
                // A refresh and a load-more are told apart by whether the refresh header is still
                // active when the response arrives.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    if (smartRefreshLayout.isRefreshing) {
                        val result = it.result
                        // On a refresh the list is replaced outright.
                        mAdapter.setList(result?.userCPs)
                        smartRefreshLayout.finishRefresh()
                    } else {
                        // During load-more, a null or empty page ends paging; a non-empty page is
                        // appended and the footer resets.
                        if (!it.result?.userCPs.isNullOrEmpty()) {
                            mAdapter.addData(it.result?.userCPs!!)
                            smartRefreshLayout.finishLoadMore()
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                } else {
                    // On failure a refresh just closes, but a failed load-more also stops further
                    // paging.
                    if (smartRefreshLayout.isRefreshing) {
                        smartRefreshLayout.finishRefresh()
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                // Checked after every response, so an empty first page or a failed first load
                // shows the empty layout.
                if (mAdapter.data.size <= 0) {
                    mAdapter.setEmptyView(R.layout.empty_view)
                }
            }
            mCommonViewModel.loadingLiveData.observe(this@IntimateFragment){
                if (it.needLoading){
                    showLoading(it.loading)
                }else{
                    showLoading(false)
                }
            }
            mCommonViewModel.aVDialC2CData.observe(this@IntimateFragment){
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { result ->
                        if (result.status == 2 && myInfo.sex == 1) {
                            mCommonViewModel.showToast("金币余额不足")
                            mCommonViewModel.requestGoldQueryList(1)
                        } else if (result.status == 1 || result.status == 2) {
                            // Looks up the user last tapped, whose id is stored in mUserId, and
                            // opens the call screen with the price, card count and video from the
                            // dial result.
                            ProfileManager.getInstance().getUserInfoByUserId(mUserId.toString(),
                                object : ProfileManager.GetUserInfoCallback {
                                    override fun onSuccess(model: UserModel) {
                                        val mTRTCAVCall = TRTCAVCallImpl.sharedInstance(mContext)
                                        (mTRTCAVCall as TRTCAVCallImpl).isWaitingLastActivityFinished = false
                                        ARouter.getInstance()
                                            .build("/message/TRTCVideoCallActivity")
                                            .withString("price", result.videoPrice.toString())
                                            .withInt("cardCount", result.cardCount)
                                            .withInt("callType", 2)
                                            .withSerializable("user_model", model)
                                            .withString("chatVideo", result.chatVideo)
                                            .withBoolean("avCallMatching", false)
                                            .navigation()
                                    }

                                    override fun onFailed(code: Int, msg: String) {

                                    }
                                })
                        }
                    }
                }
            }
            // A successful package list always goes through the first-recharge check before any
            // recharge dialog is shown.
            mCommonViewModel.goldQueryListData.observe(this@IntimateFragment){
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { result ->
                        showFirstRechargeDialog(result)
                    }
                }
            }
            // The order number returned by the server is written into subPayParams, and only then
            // is the payment submitted.
            mCommonViewModel.walletCreateOrderData.observe(this@IntimateFragment){
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { result ->
                        subPayParams.merchantOrderNo = result.data
                        mCommonViewModel.requestSubPay(subPayParams)
                    }
                }
            }
            mCommonViewModel.subPayData.observe(this@IntimateFragment){
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { result ->
                        Constants.wechatPay = WechatPay.IntimateFragment
                        // The payType values match the ids given to DialogPayBean, with 1 for
                        // WeChat and 2 for Alipay; any other value launches nothing.
                        when (subPayParams.payType) {
                            1 -> {
                                wxPay(
                                    mContext,
                                    result.partnerid,
                                    result.prepayid,
                                    result.noncestr,
                                    result.timestamp,
                                    result.sign
                                )
                            }
                            2 -> {
                                alipayPay(requireActivity(), result.body)
                            }
                        }
                    }
                }
            }
            // A result with no data shows the balance as "0"; if no recharge dialog has been
            // created yet, the result is dropped.
            mCommonViewModel.checkBalanceGoldData.observe(this@IntimateFragment){
                if (it.dataState == DataState.STATE_SUCCESS) {
                    if (rechargeBeanBottomDialog != null) {
                        rechargeBeanBottomDialog!!.setBalance(it.result?.data ?: "0")
                    }
                }
            }
        }
    }

    /**
     * Scans the whole list, so when several packages have saleType 3 and isShowSale 1, the last
     * one wins. If none match, the regular recharge dialog is shown instead.
     */
    private fun showFirstRechargeDialog(list: List<GoldSetMealItemBean>) {
        var firstGoldSetMealItemBean: GoldSetMealItemBean? = null
        list.forEach { goldSetMealItemBean ->
            if (goldSetMealItemBean.saleType == 3 && goldSetMealItemBean.isShowSale == 1) {
                //首充优惠
                firstGoldSetMealItemBean = goldSetMealItemBean
            }
        }
        if (firstGoldSetMealItemBean != null) {
            FirstRechargeDialog(mContext, firstGoldSetMealItemBean) { dialog, i ->
                when (i) {
                    // Choice 1 pays for the first-recharge package itself; choice 2 falls back to
                    // the full package list.
                    1 -> {
                        PayBottomDialog(
                            mContext, firstGoldSetMealItemBean!!.price.toString(), arrayListOf(
                                DialogPayBean("微信支付", R.drawable.ic_pay_wechat, 1, true),
                                DialogPayBean("支付宝", R.drawable.ic_pay_alipay, 2, false)
                            )
                        ) { payType ->
                            dialog.dismiss()
                            // The order number is not known yet and is filled in by the
                            // walletCreateOrderData observer; the price is taken from the package
                            // and the pay type from the user's choice.
                            subPayParams = SubPayParams(
                                loginInfo.userId,
                                firstGoldSetMealItemBean!!.price,
                                1,
                                "",
                                payType
                            )
                            mCommonViewModel.requestWalletCreateOrder(
                                firstGoldSetMealItemBean!!.id,
                                payType
                            )
                        }.show()
                    }
                    2 -> {
                        showRechargeDialog(list)
                    }
                }
            }.show()
        } else {
            showRechargeDialog(list)
        }
    }

    private fun showRechargeDialog(list: List<GoldSetMealItemBean>) {
        // A new dialog is created on every call and replaces the field, so balance updates always
        // go to the newest one.
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(mContext, list.toMutableList(), { recharge, payType ->
            subPayParams =
                SubPayParams(loginInfo.userId, recharge.price, 1, "", payType)
            mCommonViewModel.requestWalletCreateOrder(recharge.id, payType)
        }) { }
        // The balance is requested as the dialog opens, and the checkBalanceGoldData observer
        // fills it in when the response arrives.
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()

    }
}
