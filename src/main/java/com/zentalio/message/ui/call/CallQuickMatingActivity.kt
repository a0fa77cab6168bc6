/*
 * Runs a voice or video quick-match screen: it shows a bubble wall of candidate users and an SVGA
 * animation, and one button drives the match. A tap checks the wait state, real-person
 * authentication and runtime permissions, then dials through CommonViewModel; the dial result
 * either fetches a candidate list, posts it on the event bus and starts a 60-second countdown, or
 * opens the gold recharge and payment chain. A successful match looks up the peer profile and
 * routes to the audio or video call screen. The global QUICK_DATING_WATING_TAG records a pending
 * wait across screens.
 */
package com.zentalio.message.ui.call

import android.Manifest
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.CancelQuickDatingBean
import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.network.AndroidScheduler
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants.Companion.QUICK_DATING_WATING_TAG
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.WechatPay
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.wxPay
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.CompleteAuthenticationDialog
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.message.R
import com.zentalio.message.bean.QuickDatingUsersRootBean
import com.zentalio.message.bean.SpeedManListBean
import com.zentalio.message.databinding.ActivityCallQuickMatingBinding
import com.zentalio.message.ui.dialog.SpeedDatingDialog
import com.zentalio.message.viewModel.MessageViewModel
import com.zentalio.message.widget.myBubbleView.BullbeData
import com.zentalio.message.widget.myBubbleView.OnCommonCallBack
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.TRTCAVCallImpl
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also handles clicks on the toolbar's rules text through onClick, while the match button goes
 * through the base class's click(view).
 */
class CallQuickMatingActivity : BaseActivity<ActivityCallQuickMatingBinding>(),
    View.OnClickListener {

    /**
     * Serves the match data: rules, candidate lists, bubble list, whitelist and the final match
     * result.
     */
    private val mViewModel: MessageViewModel by viewModel()
    /**
     * Serves the dial check, gold packages, order creation, payment and balance lookups.
     */
    private val mCommonViewModel: CommonViewModel by viewModel()

    /**
     * Read from the "type" extra in initData and defaults to 1; any value other than 1 shows the
     * video texts, but only 1 and 2 map to a dial scene.
     */
    var callType = 1//1语音 2视频
    /**
     * True while the screen is counting down or waiting in the background; click() combines it
     * with the button text to tell those two states apart.
     */
    private var onCalling = false//是否正在速配中

    override fun getLayoutId(): Int = R.layout.activity_call_quick_mating

    /**
     * Lays the toolbar under the status bar and sets up its close icon and its rules entry; the
     * video title set here is replaced in initData with one that matches callType.
     */
    override fun init() {
        initImmersionBar(false)
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.apply {
                titleBar(clToolbar)
                toolbarLine.visibility = View.GONE
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_icon_spsp_close)
                    setNavigationOnClickListener {
                        // Closing goes through onBackPressed so the shared wait tag is reset to
                        // "0".
                        onBackPressed()
                    }
                }
                tvTitle.text = "视频速配"
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                tvSure.text = "规则"
                tvSure.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                tvSure.visibility = View.VISIBLE
                // The rules text uses this activity as its listener, so its taps land in onClick
                // rather than click(view).
                tvSure.setOnClickListener(this@CallQuickMatingActivity)
            }
        }.init()
    }

    override fun initView() {
        mBinding?.apply {
            // Binds the activity to the layout, which is how layout click bindings reach
            // click(view).
            activity = this@CallQuickMatingActivity

            SVGAParser(mContext).decodeFromAssets("quickMating.svga", object :
                SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svga.videoItem = videoItem
                    // Shows frame 0 and starts playback once the asset is decoded; if decoding
                    // fails the view simply has no animation.
                    svga.stepToFrame(0, true)
                }

                override fun onError() {

                }
            })
        }
    }

    override fun initData() {
        mBinding?.apply {
            // A missing intent or extra falls back to 1, the voice mode.
            callType = intent?.extras?.getInt("type", 1) ?: 1
            toolbarLayout.tvTitle.text = if (callType == 1) "语音速配" else "视频速配"
            tvQuickMating.text = if (callType == 1) "立即语音聊天" else "立即视频聊天"

            // Any call-state event, whatever its payload, puts the button back to its idle state.
            LiveEventBus.get<Any>("QuickMating_CALL_STATE").observe(this@CallQuickMatingActivity) {
                showWaitUI(false)
            }

            //关闭页面
            LiveEventBus.get<Any>("QuickMating_USER").observe(this@CallQuickMatingActivity, Observer<Any> {
                // Leaves the same way the close icon does, so the wait tag is cleared.
                onBackPressed()
            })
        }
        mViewModel.requestGetRankUserList(myInfo.userId)
        // A tag other than "0" means a match was left waiting in the background earlier, so the
        // screen reopens in the background-wait state rather than idle.
        if (QUICK_DATING_WATING_TAG != "0") {
            showWaitUI()
        }
    }

    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.apply {
                // Both view models report loading the same way: the spinner follows
                // loadingInfo.loading only when the request asked for it, and is hidden otherwise.
                loadingLiveData.observe(this@CallQuickMatingActivity) { loadingInfo ->
                    if (loadingInfo.needLoading) {
                        showLoading(loadingInfo.loading)
                    } else {
                        showLoading(false)
                    }
                }

                //速配成功回调
                aVFitData.observe(this@CallQuickMatingActivity) { response ->
                    if (response.dataState == DataState.STATE_SUCCESS) {
                        // The match result carries the peer's userId and card count; the peer
                        // profile is fetched first so the call screen receives both beans.
                        response.result?.let {
                            onCalling = false
                            ProfileManager.getInstance()
                                .getUserInfoByUserId(
                                    it.userId.toString(),
                                    object : ProfileManager.GetUserInfoCallback {
                                        override fun onSuccess(model: UserModel) {
                                            val callImpl =
                                                TRTCAVCallImpl.sharedInstance(mContext) as TRTCAVCallImpl
                                            // Sets the call engine's waiting-for-previous-activity
                                            // flag to false before the call screen is opened.
                                            callImpl.setWaitingLastActivityFinished(false)
                                            // callType 1 goes to the audio call screen and
                                            // anything else to the video one; both get callType 2
                                            // and avCallMatching true as extras.
                                            if (callType == 1) {
                                                ARouter.getInstance()
                                                    .build("/message/TRTCAudioCallActivity")
                                                    .withInt("cardCount", it.cardCount)
                                                    .withInt("callType", 2)
                                                    .withBoolean("avCallMatching", true)
                                                    .withSerializable("callQuickMatingAvFitBean", it)
                                                    .withSerializable("callQuickMatingUserBean", model)
                                                    .navigation()
                                            } else {
                                                ARouter.getInstance()
                                                    .build("/message/TRTCVideoCallActivity")
                                                    .withInt("cardCount", it.cardCount)
                                                    .withInt("callType", 2)
                                                    .withBoolean("avCallMatching", true)
                                                    .withSerializable("callQuickMatingAvFitBean", it)
                                                    .withSerializable("callQuickMatingUserBean", model)
                                                    .navigation()
                                            }
                                            // Finishes without onBackPressed, so the wait tag is
                                            // not reset here.
                                            finish()
                                        }

                                        // A profile lookup failure leaves the screen as it is,
                                        // with no navigation.
                                        override fun onFailed(code: Int, msg: String) {
                                        }

                                    })
                        }
                    } else if (response.dataState == DataState.STATE_FAILED) {
                        // A failed match returns the button to its idle text and hides the tip and
                        // the animation.
                        onCalling = false
                        tvTip.visibility = View.GONE
                        svga.visibility = View.INVISIBLE
                        tvQuickMating.text = if (callType == 1) "立即语音聊天" else "立即视频聊天"
                    }
                }
                //速配规则
                speedRuleData.observe(this@CallQuickMatingActivity) { response ->
                    if (response.dataState == DataState.STATE_SUCCESS) {
                        response.result?.let {
                            // The rules dialog shows the server text for the current callType, and
                            // its click callback does nothing.
                            SpeedDatingDialog(
                                mContext,
                                callType,
                                it.speedRuleTxt,
                                click = {}).show()
                        }
                    }
                }
                //创建速配
                creatSpeedDating.observe(this@CallQuickMatingActivity) { response ->
                    if (response.dataState == DataState.STATE_SUCCESS) {
                        // Storing callType as a string marks a pending wait; for example a video
                        // match stores "2".
                        QUICK_DATING_WATING_TAG = callType.toString()
                        showWaitUI()
                    }
                }
                //速配用户列表
                speedManListData.observe(this@CallQuickMatingActivity) { response ->
                    if (response.dataState == DataState.STATE_SUCCESS) {
                        // The male and female candidate lists are handled the same way: an empty
                        // list only shows the busy toast, and a non-empty one starts the countdown
                        // and hands the users to the polling logic.
                        response.result?.let {
                            if (it.isEmpty()) {
                                showToast("用户都在忙，请稍后再试")
                                return@let
                            }
                            QUICK_DATING_WATING_TAG = callType.toString()
                            // type 2 selects the 60-second countdown rather than the
                            // background-wait text.
                            showWaitUI(type = 2)
                            //触发后续通话逻辑
                            LiveEventBus.get<QuickDatingUsersRootBean>("QuickMating_PollCall").post(QuickDatingUsersRootBean(callType, it.toMutableList()))
                        }
                    } else if (response.dataState == DataState.STATE_EMPTY) {
                        // STATE_EMPTY shows the same busy toast as an empty successful list.
                        showToast("用户都在忙，请稍后再试")
                    }
                }
                //速配女性用户列表
                speedWoMenListData.observe(this@CallQuickMatingActivity) { response ->
                    if (response.dataState == DataState.STATE_SUCCESS) {
                        response.result?.let {
                            if (it.isEmpty()) {
                                showToast("用户都在忙，请稍后再试")
                                return@let
                            }
                            QUICK_DATING_WATING_TAG = callType.toString()
                            showWaitUI(type = 2)
                            //触发后续通话逻辑
                            LiveEventBus.get<QuickDatingUsersRootBean>("QuickMating_PollCall").post(QuickDatingUsersRootBean(callType, it.toMutableList()))
                        }
                    } else if (response.dataState == DataState.STATE_EMPTY) {
                        showToast("用户都在忙，请稍后再试")
                    }
                }
                //速配展示列表
                speedManShowListData.observe(this@CallQuickMatingActivity) { response ->
                    if (response.dataState == DataState.STATE_SUCCESS) {
                        response.result?.let {
                            // Fills the bubble wall with the users to display.
                            initBubbleView(it)
                        }
                    }
                }
                //校验白名单
                isWhiteList.observe(this@CallQuickMatingActivity){ response->
                    if (response.dataState == DataState.STATE_SUCCESS) {
                        response.result?.let {
                            // The success flag is read but not checked; any successful response
                            // goes on to fetch the candidate list.
                            it.success
                            //获取速配用户列表
                            requestGetSpeedManList(myInfo.userId)
                        }
                    }
                }
            }
            mCommonViewModel.apply {
                loadingLiveData.observe(this@CallQuickMatingActivity) { loadingInfo ->
                    if (loadingInfo.needLoading) {
                        showLoading(loadingInfo.loading)
                    } else {
                        showLoading(false)
                    }
                }
                // This is the answer to requestAVDial from click(): status 1 lets the match go
                // ahead by fetching the female candidate list, and status 2 means the gold balance
                // is too low.
                aVDialData.observe(this@CallQuickMatingActivity) { response ->
                    if (response.dataState == DataState.STATE_SUCCESS) {
                        response.result?.let {
                            // Cleared before either branch; status 1 sets it again through
                            // showWaitUI once the list arrives.
                            onCalling = false
                            if (it.status == 1) {
                                mViewModel.requestGetSpeedWoMenList(myInfo.userId)
                            } else if(it.status == 2){
                                tvTip.visibility = View.GONE
                                svga.visibility = View.INVISIBLE
                                tvQuickMating.text = if (callType == 1) "立即语音聊天" else "立即视频聊天"
                                showToast("金币余额不足")
                                // Its result arrives in goldQueryListData, which opens the
                                // first-recharge or normal recharge dialog.
                                requestGoldQueryList(1)
                            }
                        }
                    }
                }
                //金币列表回调
                goldQueryListData.observe(this@CallQuickMatingActivity) { response ->
                    if (response.dataState == DataState.STATE_SUCCESS) {
                        // A null result shows no dialog.
                        response.result?.let { showFirstRechargeDialog(it) }
                    }
                }
                //预下单回调
                walletCreateOrderData.observe(this@CallQuickMatingActivity) { response ->
                    if (response.dataState == DataState.STATE_SUCCESS) {
                        response.result?.let {
                            subPayParams.merchantOrderNo = it.data
                            requestSubPay(subPayParams)
                        }
                    }
                }
                //下单支付回调
                subPayData.observe(this@CallQuickMatingActivity) { response ->
                    if (response.dataState == DataState.STATE_SUCCESS) {
                        response.result?.let {
                            // Records this screen as the payment's origin in the shared
                            // Constants.wechatPay before the SDK is started.
                            Constants.wechatPay = WechatPay.CallQuickMatingActivity
                            // payType comes from the pay option chosen in the dialog: 1 for the
                            // WeChat option, 2 for the Alipay option; any other value starts no
                            // payment.
                            when (subPayParams.payType) {
                                1 -> { //微信支付
                                    wxPay(
                                        context = mContext,
                                        partnerId = it.partnerid,
                                        prepayId = it.prepayid,
                                        nonceStr = it.noncestr,
                                        timestamp = it.timestamp,
                                        sign = it.sign
                                    )
                                }
                                2 -> { //支付宝支付
                                    alipayPay(context = this@CallQuickMatingActivity, orderInfo = it.body)
                                }
                            }
                        }
                    }
                }
                checkBalanceGoldData.observe(this@CallQuickMatingActivity) { response ->
                    if (response.dataState == DataState.STATE_SUCCESS) {
                        // Only updates a recharge dialog that is already built; a null data field
                        // shows "0".
                        rechargeBeanBottomDialog?.setBalance(response.result?.data ?: "0")
                    }
                }
            }
        }
    }

    /**
     * Switches the button between three states. With isCall true and type 2 it is counting down
     * and starts the timer; with isCall true and type 1 it shows the background-wait text; with
     * isCall false it returns to the idle text and hides the tip and animation.
     */
    private fun showWaitUI(isCall: Boolean = true, type: Int = 1) {
        if (isCall) {
            onCalling = true
            if (type == 2) {
                mBinding?.tvQuickMating?.text = "速配中 (60s)"
                // Each call starts a new 60-second timer subscription.
                startTimerTask()
            } else {
                mBinding?.tvQuickMating?.text = "后台等待..."
            }
            mBinding?.tvTip?.visibility = View.VISIBLE
            mBinding?.svga?.visibility = View.VISIBLE
        } else {
            onCalling = false
            mBinding?.tvQuickMating?.text = if (callType == 1) "立即语音聊天" else "立即视频聊天"
            mBinding?.tvTip?.visibility = View.GONE
            mBinding?.svga?.visibility = View.GONE
        }
    }

    /**
     * Emits 0 to 59, the first value at once and then one per second on a new thread, with results
     * handled on the main thread. The label counts down as 60 - t: t = 0 shows 60s and t = 59
     * shows 1s.
     */
    private fun startTimerTask() {
        Observable.intervalRange(
            0,
            60,
            0,
            1,
            TimeUnit.SECONDS
        ).observeOn(AndroidScheduler.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : io.reactivex.rxjava3.core.Observer<Long> {
                // The subscription is not kept, so the timer runs until its 60 values have been
                // sent.
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Long) {
                    if (t == 60L) {
                        mBinding?.tvQuickMating?.text = if (callType == 1) "立即语音聊天" else "立即视频聊天"
                        onBackPressed()
                    } else {
                        mBinding?.tvQuickMating?.text = "速配中 (${60 - t}s)"
                    }
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    /**
     * Handles the match button. A countdown in progress ignores the tap; a background wait stores
     * the tag and finishes; otherwise it runs the authentication check, then the permission
     * request, then the dial.
     */
    override fun click(view: View) {
        mBinding?.apply {
            when (view) {
                clQuickMating -> {
                    // The wait state is read from the button text set by showWaitUI, so changing
                    // those texts changes this check.
                    if (onCalling && tvQuickMating.text.toString().contains("速配中")) { //速配中
                        return
                    } else if (onCalling && tvQuickMating.text.toString() == "后台等待...") { //后台等待中
                        QUICK_DATING_WATING_TAG = callType.toString()
                        // Finishing without onBackPressed keeps the tag, so reopening the screen
                        // shows the wait state again.
                        finish()
                        return
                    }

                    //检测认证状态
                    if (myInfo.sex == 2 && (myInfo.isReal != 1 || myInfo.status != 2)) {
                        CompleteAuthenticationDialog(mContext) {
                            // Choice 1 opens real-person authentication. Choice 2 opens personal
                            // authentication, but only when real-person authentication is already
                            // done, and shows a toast otherwise.
                            if (it == 1) {
                                ARouter.getInstance().build("/mine/RealPeopleAuthenticationActivity")
                                    .navigation()
                            } else if (it == 2) {
                                if (myInfo.isReal != 1) {
                                    showToast("请先进行真人认证")
                                } else {
                                    ARouter.getInstance().build("/mine/PersonalAuthenticationActivity")
                                        .navigation()
                                }
                            }
                        }.show()
                        return
                    }

                    var permissDialog: PermissInfoAlertDialog? = null
                    // Voice asks for storage and audio; video also asks for the camera. The
                    // explanation dialog is shown while the system request is pending and
                    // dismissed when the result arrives.
                    val observable: Observable<Boolean> = if (callType == 1) {
                        val permissions = arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                        )
                        //弹出提示框
                        permissDialog =
                            PermissionUtils.checkPermissionWithDialog(
                                this@CallQuickMatingActivity,
                                permissions,
                                "存储权限:用于数据缓存和聊天数据的缓存；" + " \n" +
                                        "音频权限:用于聊天时发送语音消息和音视频通话时使用"
                            )
                        RxPermissions(this@CallQuickMatingActivity).request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                        )
                    } else {
                        val permissions = arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                        )
                        //弹出提示框
                        permissDialog =
                            PermissionUtils.checkPermissionWithDialog(
                                this@CallQuickMatingActivity,
                                permissions,
                                "存储权限:用于数据缓存和聊天数据的缓存；" + "\n" +
                                        "相机权限:用于聊天时拍照和视频通话；" + "\n" +
                                        "音频权限:用于聊天时发送语音消息和音视频通话时使用"
                            )
                        RxPermissions(this@CallQuickMatingActivity).request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                        )
                    }
                    // RxPermissions reports true only when every requested permission is granted.
                    observable.subscribe {
                        permissDialog?.dismiss()
                        if (it) { //有权限
                            onCalling = false
                            // Only callType 1 or 2 maps to a scene, 11 for voice and 12 for video;
                            // other values leave 0.
                            var callScene = 0//11:语音速配 12:视频速配
                            if (callType == 1) {
                                callScene = 11
                            } else if (callType == 2) {
                                callScene = 12
                            }
                            // The answer arrives in aVDialData.
                            mCommonViewModel.requestAVDial(callScene)
                        } else {
                            val dialog =
                                OpenPermissionDialog(
                                    mContext,
                                    title = if (callType == 1) "语音通话需要读取储存卡、录音权限" else "视频通话需要读取储存卡、相机、录音权限"
                                ) {
                                    // Choice 2 opens the app's system settings page so the user
                                    // can grant the denied permissions.
                                    if (it == 2) {
                                        AppUtil.toSettings(mContext)
                                    }
                                }
                            dialog.show()
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the shared wait tag after the back navigation, so a later visit starts idle.
        QUICK_DATING_WATING_TAG = "0"
    }

    /**
     * Kept as a field so the balance response can update the dialog after it is shown.
     */
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null
    /**
     * lateinit: it is assigned only in the pay dialog callbacks, and walletCreateOrderData reads
     * it, so an order response with no callback before it would throw.
     */
    lateinit var subPayParams: SubPayParams

    /**
     * Picks the gold package with saleType 3 and isShowSale 1 as the first-recharge offer; forEach
     * overwrites, so with several matches the last one wins. With no match, the normal recharge
     * list is shown.
     */
    private fun showFirstRechargeDialog(list: List<GoldSetMealItemBean>) {
        var goldSetMealItemBean: GoldSetMealItemBean? = null
        list.forEach {
            if (it.saleType == 3 && it.isShowSale == 1) {
                goldSetMealItemBean = it
            }
        }
        goldSetMealItemBean?.let {
            FirstRechargeDialog(mContext, it) { dialog, type ->
                when (type) {
                    // Type 1 buys the offered package through a pay sheet with the first option
                    // preselected; type 2 opens the full package list.
                    1 -> {
                        val list = arrayListOf<DialogPayBean>()
                        list.add(DialogPayBean("微信支付", R.drawable.ic_pay_wechat, 1, true))
                        list.add(DialogPayBean("支付宝", R.drawable.ic_pay_alipay, 2, false))
                        PayBottomDialog(mContext, it.price.toString(), list) { it1 ->
                            dialog.dismiss()
                            // Filled before the order request so walletCreateOrderData can add the
                            // order number and send the payment.
                            subPayParams = SubPayParams(loginInfo.userId, it.price, 1, "", it1)
                            mCommonViewModel.requestWalletCreateOrder(it.id, it1)
                        }.show()
                    }
                    2 -> {
                        showRechargeDialog(list)
                    }
                }
            }.show()
        } ?: run {
            showRechargeDialog(list)
        }
    }

    /**
     * Shows every package. The balance request is sent before the dialog is shown, and its answer
     * is applied through checkBalanceGoldData.
     */
    private fun showRechargeDialog(list: List<GoldSetMealItemBean>) {
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(mContext, list.toMutableList(), { it, payType ->
            subPayParams = SubPayParams(loginInfo.userId, it.price, 1, "", payType)
            mCommonViewModel.requestWalletCreateOrder(it.id, payType)
        }) {

        }
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    /**
     * Turns each candidate into a bubble holding the avatar and the userId as a string, with an
     * empty third field.
     */
    private fun initBubbleView(list: List<SpeedManListBean>) {
        val lists = mutableListOf<BullbeData>()

        for (index in list.indices) {
            lists.add(
                BullbeData(
                    list[index].headPortrait,
                    list[index].userId.toString(),
                    ""
                )
            )
        }

        mBinding?.layBullbeview?.setListData(lists)
        //点击事件回调
        mBinding?.layBullbeview?.setOnCommonCallBack(object : OnCommonCallBack {
            override fun onAchieve(strId: String, strUrl: String, type: Int) {
                // Users with sex 2 cannot open profiles while a match is pending; everyone else
                // can.
                if (myInfo.sex == 2 && QUICK_DATING_WATING_TAG != "0") {
                    return
                }
                // strId is the userId string set above, so toInt() turns it back into the same id.
                ARouter.getInstance().build("/home/PersonalDetailsActivity")
                    .withInt("userId", strId.toInt())
                    .navigation()
            }
        })
    }

    /**
     * Restarts the bubbles when the screen is visible and speeds them up when the view reports a
     * count below 5.
     */
    override fun onResume() {
        super.onResume()
        mBinding?.layBullbeview?.showBubble()
        if ((mBinding?.layBullbeview?.getCountGIft() ?: 0) < 5) {
            mBinding?.layBullbeview?.SpeedUpBubble()
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the bubbles while the screen is in the background.
        mBinding?.layBullbeview?.hideBubble()
    }

    override fun onDestroy() {
        // Posted on every destroy, including after a successful match or a background wait, and
        // before super so callType is still this screen's value.
        LiveEventBus.get<CancelQuickDatingBean>("QuickMating_FINISH").post(CancelQuickDatingBean(callType, "3"))
        super.onDestroy()
    }

    override fun onClick(view: View?) {
        if (view?.id == mBinding?.toolbarLayout?.tvSure?.id) {
            // The rules are chosen by the user's sex and callType; the answer opens
            // SpeedDatingDialog.
            mViewModel.requestGetSpeedRule(myInfo.sex.toString(), callType.toString())
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The hardware back key is consumed, so the screen is left only through the toolbar icon,
        // the finish paths or the close event.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }
}
