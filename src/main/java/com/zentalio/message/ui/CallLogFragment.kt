/*
 * Shows a paged list of past call records and lets the user open a chat with, or start a video
 * call to, the other party of a record. A video call runs as a chain of view-model requests whose
 * results arrive on observed LiveData. Permissions are checked first, then intimacy
 * (requestGetUserCP), then the dial (requestAVDialC2C), which either opens the call screen or, on
 * a low balance, loads gold packages for a recharge dialog. A payment creates a wallet order,
 * stores its number in subPayParams, then calls requestSubPay and hands the result to wxPay or
 * alipayPay. mUserId and subPayParams carry state between these steps, so each must be set before
 * a later observer reads it.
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
import com.zentalio.message.databinding.FragmentCallLogBinding
import com.zentalio.message.ui.adapter.CallLogAdapter
import com.zentalio.message.viewModel.MessageViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

class CallLogFragment : BaseFragment<FragmentCallLogBinding>() {
    /**
     * Built with null initial data and created lazily, on first access in initView.
     */
    private val mAdapter: CallLogAdapter by lazy { CallLogAdapter(null) }
    private val mViewModel by viewModel<MessageViewModel>()
    val mCommonViewModel by viewModel<CommonViewModel>()

    /**
     * Peer id picked by the most recent video tap. The getUserCP and aVDialC2C observers read it
     * later, so another tap before their results arrive changes who is dialed.
     */
    private var mUserId: Int = 0
    /**
     * Assigned only in the payment dialog callbacks, right before requestWalletCreateOrder. The
     * walletCreateOrder and subPay observers read it, so it must be assigned first.
     */
    private lateinit var subPayParams: SubPayParams
    /**
     * Held so the checkBalanceGold observer can write the balance into the dialog on screen. It
     * stays null until the first recharge dialog is built.
     */
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null
    override fun getLayoutId(): Int = R.layout.fragment_call_log
    override fun initView() {
        mBinding?.let {
            it.fragment = this
            it.recyclerView.adapter = mAdapter
            // Only these two child ids fire the child-click listener below.
            mAdapter.addChildClickViewIds(R.id.clItem, R.id.tvVideo)
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                view.determineTriggerSingleClick {
                    val item = mAdapter.getItem(position)
                    when (view.id) {
                        R.id.clItem -> {
                            val chatInfoBean = ChatInfo().apply {
                                type = V2TIMConversation.V2TIM_C2C
                                // A record holds a creator and a destination, and the peer is
                                // whichever one is not the current user. Example: myInfo.userId 7,
                                // destUserId 7, createUserId 12 gives chat id "12".
                                if (myInfo.userId != item.destUserId)
                                    id = item.destUserId.toString()
                                else
                                    id = item.createUserId.toString()
                                chatName = item.nickName

                            }
                            // ChatInfo is passed as a Serializable extra under the key "chatInfo".
                            ARouter.getInstance()
                                .build("/message/ChatActivity")
                                .withSerializable("chatInfo", chatInfoBean)
                                .navigation()
                        }
                        R.id.tvVideo -> {
                            // Uses the same peer rule as the chat branch. The result is stored in
                            // mUserId because the later dial observers need it.
                            if (myInfo.userId != item.destUserId)
                                mUserId = item.destUserId
                            else
                                mUserId = item.createUserId
                            call2User(mUserId)
                        }
                    }
                }

            }
        }
    }

    /**
     * Requests all four permissions in one call. RxPermissions emits a single boolean that is true
     * only when every one is granted. On success the intimacy result arrives in the getUserCPData
     * observer.
     */
    private fun call2User(userId: Int) {
        RxPermissions(this)
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
            .subscribe { b ->
                if (b) {
                    mCommonViewModel.requestGetUserCP(userId)
                } else {
                    // If any permission is refused, a dialog appears. Callback value 2 opens the
                    // app settings screen, and any other value just closes it.
                    OpenPermissionDialog(mContext, "需要读取储存卡、录音、相机权限") {
                        if (it == 2)
                            AppUtil.toSettings(mContext)
                    }.show()
                }
            }
    }
    override fun initListener() {
        mBinding?.smartRefreshLayout?.apply {
            // A refresh resets pageIndex to 1, so the observer's refresh branch replaces the whole
            // list.
            setOnRefreshListener {
                pageIndex = 1
                getCallLogList()
            }
            setOnLoadMoreListener {
                // Load-more increments before requesting. Example: after pages 1 and 2 are loaded,
                // the next request asks for page 3.
                pageIndex++
                getCallLogList()
            }
        }
    }

    private fun getCallLogList() {
        mViewModel.requestGetAVOrders(pageIndex)
    }

    /**
     * autoRefresh fires the refresh listener, so the first load always takes the refresh path with
     * pageIndex 1.
     */
    override fun lazyInit() {
        mBinding?.smartRefreshLayout?.autoRefresh()
    }

    override fun initViewModel() {
        mBinding?.let { binding ->
            mViewModel.loadingLiveData.observe(this) { info ->
                if (info.needLoading) showLoading(info.loading) else showLoading(false)
            }
            // isRefreshing tells a refresh from a load-more. A refresh replaces the list, and a
            // load-more appends. An empty load-more page ends paging with no more data.
            mViewModel.callLogListData.observe(this) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    if (binding.smartRefreshLayout.isRefreshing) {
                        mAdapter.setList(it.result)
                        binding.smartRefreshLayout.finishRefresh()
                    } else {
                        if (it.result.isNullOrEmpty())
                            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        else {
                            mAdapter.addData(it.result!!)
                            binding.smartRefreshLayout.finishLoadMore()
                        }
                    }
                } else {
                    // On failure a refresh just stops, while a load-more is marked as having no
                    // more data.
                    if (binding.smartRefreshLayout.isRefreshing) {
                        binding.smartRefreshLayout.finishRefresh()
                    } else
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                // After any result, success or failure, an empty adapter shows the empty layout.
                if (mAdapter.data.size <= 0) {
                    mAdapter.setEmptyView(R.layout.empty_view)
                }
            }
            mCommonViewModel.loadingLiveData.observe(this) { info ->
                if (info.needLoading) showLoading(info.loading) else showLoading(false)
            }
            mCommonViewModel.getUserCPData.observe(this) {
                val result = it.result
                if (it.dataState == DataState.STATE_SUCCESS && result != null) {
                    val myInfoBean = myInfo
                    // 女性用户需亲密度达到10且完成认证才能发起视频通话
                    if (myInfoBean.sex == 2) {
                        // For sex 2, the call needs cp of at least 10.0 plus isReal 1 and status
                        // 2. Example: cp 9.5 shows the notice dialog. Cp 12 with status 1 shows
                        // the authentication dialog.
                        if (result.cp >= 10.0) {
                            if (myInfoBean.isReal == 1 && myInfoBean.status == 2) {
                                mCommonViewModel.requestAVDialC2C(mUserId, 2)
                            } else {
                                CompleteAuthenticationDialog(mContext) {
                                    // Choice 1 opens real-person authentication. Choice 2 opens
                                    // personal authentication only when isReal is already 1;
                                    // otherwise a toast is shown.
                                    if (it == 1) {
                                        ARouter.getInstance()
                                            .build("/mine/RealPeopleAuthenticationActivity").navigation()
                                    } else if (it == 2) {
                                        if (myInfoBean.isReal != 1) {
                                            mCommonViewModel.showToast("请先进行真人认证")
                                        } else {
                                            ARouter.getInstance()
                                                .build("/mine/PersonalAuthenticationActivity").navigation()
                                        }
                                    }
                                }.show()
                            }
                        } else {
                            PublicDialog(mContext) {
                            }
                                .setTitle("温馨提示")
                                .setTitle("亲密度大于10℃才能解锁该功能，文字聊和送礼物可提高亲密度")
                                .setCancelText("取消")
                                .setConfirmText("确定")
                                .show()
                        }
                    } else {
                        // Users whose sex is not 2 skip the intimacy and authentication checks and
                        // dial directly.
                        mCommonViewModel.requestAVDialC2C(mUserId, 2)
                    }
                }
            }
            mCommonViewModel.aVDialC2CData.observe(this) { requestData ->
                val result = requestData.result
                if (requestData.dataState == DataState.STATE_SUCCESS && result != null) {
                    // Status 2 means low balance only when sex is 1: a toast is shown and gold
                    // packages are fetched. For anyone else, status 1 or 2 opens the call. Other
                    // statuses do nothing.
                    if (result.status == 2 && myInfo.sex == 1) {
                        mCommonViewModel.showToast("金币余额不足")
                        mCommonViewModel.requestGoldQueryList(1)
                    } else if (result.status == 1 || result.status == 2) {
                        // The call screen needs a UserModel for mUserId. On failure no screen is
                        // opened.
                        ProfileManager.getInstance().getUserInfoByUserId(
                            mUserId.toString(),
                            object : ProfileManager.GetUserInfoCallback {
                                override fun onSuccess(model: UserModel) {
                                    (TRTCAVCallImpl.sharedInstance(mContext) as TRTCAVCallImpl).setWaitingLastActivityFinished(
                                        false
                                    )
                                    // Passes the price as a string, cardCount from the dial
                                    // result, callType 2 and avCallMatching false.
                                    ARouter.getInstance()
                                        .build("/message/TRTCVideoCallActivity")
                                        .withString("price", result.videoPrice.toString())
                                        .withInt("cardCount", result.cardCount)
                                        .withInt("callType", 2)
                                        .withSerializable("user_model", model)
                                        .withString("chatVideo", result.chatVideo)
                                        .withBoolean("avCallMatching", false).navigation()
                                }

                                override fun onFailed(code: Int, msg: String) {

                                }
                            })
                    }
                }
            }
            mCommonViewModel.goldQueryListData.observe(this) { goldSetMealData ->
                val result = goldSetMealData.result
                if (goldSetMealData.dataState == DataState.STATE_SUCCESS && result != null) {
                    // Gold packages from a low-balance dial feed the first-recharge flow.
                    showFirstRechargeDialog(result)
                }
            }
            mCommonViewModel.walletCreateOrderData.observe(this) { walletCreateOrderData ->
                val result = walletCreateOrderData.result
                if (walletCreateOrderData.dataState == DataState.STATE_SUCCESS && result != null) {
                    // The order number from result.data is written into subPayParams before the
                    // pay request. This depends on a dialog callback having assigned subPayParams.
                    subPayParams.merchantOrderNo = result.data
                    mCommonViewModel.requestSubPay(subPayParams)
                }
            }
            mCommonViewModel.subPayData.observe(this) { subPayData ->
                val result = subPayData.result
                if (subPayData.dataState == DataState.STATE_SUCCESS && result != null) {
                    // Records this fragment in the shared Constants.wechatPay before any payment
                    // is launched.
                    Constants.wechatPay = WechatPay.CallLogFragment
                    // payType matches the DialogPayBean codes: 1 calls wxPay with the signed
                    // fields, 2 calls alipayPay with the body. Any other value does nothing.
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
                        else -> {

                        }
                    }
                }
            }
            mCommonViewModel.checkBalanceGoldData.observe(this) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    rechargeBeanBottomDialog?.apply {
                        // Falls back to "0" when the result or its data is null.
                        this.setBalance(it.result?.data ?: "0")
                    }
                }
            }
        }
    }

    /**
     * 展示首充弹窗
     * @param list List<GoldSetMealItemBean>
     */
    private fun showFirstRechargeDialog(list: List<GoldSetMealItemBean>) {
        // Takes the last item with saleType 3 and isShowSale 1. Example: if items 0 and 4 match,
        // item 4 is offered. With no match, the full recharge dialog opens.
        val goldSetMealItemBean = list.findLast {
                    it.saleType == 3 && it.isShowSale == 1
            }
        if (goldSetMealItemBean != null) {
            FirstRechargeDialog(mContext, goldSetMealItemBean) { firstChargeDialog, i ->
                if (i == 1) {
                    val dialogPayBeans = arrayListOf(
                        DialogPayBean("微信支付", R.drawable.ic_pay_wechat, 1, true),
                        DialogPayBean("支付宝", R.drawable.ic_pay_alipay, 2, false)
                    )
                    PayBottomDialog(
                        mContext,
                        "${goldSetMealItemBean.price}",
                        dialogPayBeans
                    ) { payType ->
                        firstChargeDialog.dismiss()
                        // Must be assigned before requestWalletCreateOrder, because the order
                        // observer writes the order number into this object.
                        subPayParams =
                            SubPayParams(loginInfo.userId, goldSetMealItemBean.price, 1, "", payType)
                        mCommonViewModel.requestWalletCreateOrder(goldSetMealItemBean.id, payType)
                    }.show()
                } else if (i == 2) {
                    showRechargeDialog(list)
                }
            }.show()
        } else {
            showRechargeDialog(list)
        }
    }

    /**
     * 展示充值弹窗
     * @param list List<GoldSetMealItemBean>
     */
    private fun showRechargeDialog(list: List<GoldSetMealItemBean>) {
        // Saved to the field before the balance request, so the checkBalanceGold observer can
        // reach this instance. Each call replaces the earlier reference.
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(
            mContext, list.toMutableList(),
            rechargeListener = { goldSetMealItemBean, payType ->
                subPayParams =
                    SubPayParams(loginInfo.userId, goldSetMealItemBean.price, 1, "", payType)
                mCommonViewModel.requestWalletCreateOrder(goldSetMealItemBean.id, payType)
            }) {

        }
        // The dialog shows at once, and its balance is filled in when the result arrives.
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    /**
     * All setup happens in initView, initListener, initViewModel and lazyInit. This override adds
     * nothing.
     */
    override fun init() {

    }
}
