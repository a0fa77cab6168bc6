/*
 * Shows another user's profile page and starts contact, follow, report and recharge flows from it.
 * The lifecycle hooks set up the toolbar, views and listeners, then request the user's page, CP
 * value and mounts through the shared CommonViewModel. The observers in initViewModel turn each
 * response into UI and often into the next request. For calls, a voice or video dial reply with
 * status 2 leads to the gold package list, then the recharge dialogs, then order creation, sub-pay
 * and finally the WeChat or Alipay SDK. The fields userId, isFollow, callType and subPayParams are
 * shared between click handlers, dialog callbacks and these observers.
 */
package com.zentalio.home.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ktx.immersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVCallBean
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.MyMountsBean
import com.zentalio.common.bean.UserBean
import com.zentalio.common.bean.VideoShowBean
import com.zentalio.common.network.DataState
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.support.WechatPay
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.getName
import com.zentalio.common.utils.wxPay
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.HorizontalPaddingDecoration
import com.zentalio.common.widget.dialog.CompleteAuthenticationDialog
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.GiveGiftPlayDialog
import com.zentalio.common.widget.dialog.MoreMenuDialog
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.common.widget.giftPlayer.AlphaMode
import com.zentalio.common.widget.giftPlayer.GiftVideoView
import com.zentalio.home.R
import com.zentalio.home.bean.PersonalBannerBean
import com.zentalio.home.databinding.ActivityPersonalDetailsBinding
import com.zentalio.home.ui.adapter.PersonalBannerImageAdapter
import com.zentalio.home.ui.adapter.PersonalResourcePicAdapter
import com.zentalio.home.ui.adapter.viewpager.PersonalDetailsVpAdapter
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/home/PersonalDetailsActivity")
class PersonalDetailsActivity : BaseActivity<ActivityPersonalDetailsBinding>() {

    /**
     * Assigned only in the recharge dialog callbacks, just before requestWalletCreateOrder. The
     * walletCreateOrderData and subPayData observers read it, so reaching them before any
     * assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var subPayParams: SubPayParams
    /**
     * Kept so that the later checkBalanceGoldData response can push the balance into the open
     * dialog. It stays null until showRechargeDialog runs.
     */
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null
    /**
     * Records which toolbar style is showing, so the scroll listener restyles only when the offset
     * crosses the threshold and not on every scroll event.
     */
    private var isChangeWhiteBg = false
    /**
     * Taken from the "userId" intent extra in initData, with 0 when the extra is missing. It is
     * compared with loginInfo.userId to block self-calls and self-chat.
     */
    internal var userId: Int = 0
    private var nickname = ""
    /**
     * When it is 1 the menu offers the unfollow label, otherwise the follow label. It is loaded
     * from the page result and flipped locally on each successful setFollowData.
     */
    internal var isFollow = 1
    /**
     * Ticks once per second on the Timer's own thread and is cancelled in onDestroy.
     */
    private var timer: Timer? = null
    private var sex: Int = 1
    private var audioUrl: String = ""
    private var videoUrl: String = ""
    /**
     * True while the intro audio plays. It decides whether a tap on clAudio stops or starts
     * playback.
     */
    private var isPlay = false
    /**
     * Starts at 1 and the timer bumps it every second. It is sent as the last argument of
     * requestCreateInterest when leaving another user's page.
     */
    private var timerCount = 1
    /**
     * Read by the thumbnail click handler. While it is true, taps on resource thumbnails do not
     * move the banner.
     */
    private var isBannerPlay = false
    /**
     * Updated from a successful getUserCPData response. It stays 0.00 if that request fails.
     */
    private var currentCp: Double = 0.00
    private var mVodPlayer: TXVodPlayer? = null
    /**
     * The URL the preview player loops. It is set only when the page result has a non-empty
     * videoUrl. If it stays empty, the player is released.
     */
    private var videoInfoUrl: String = ""
    /**
     * 1 for voice and 2 for video. It is set just before requestAVDialC2C, so the failure toast in
     * the dial observer names the right call kind.
     */
    internal var callType = 1
    /**
     * Created lazily on first use. The same instance is bound to recyclerViewResource and filled
     * with the banner list.
     */
    internal val mResourceAdapter: PersonalResourcePicAdapter by lazy { PersonalDetailsResourceAdapter() }
    internal val mViewModel: CommonViewModel by viewModel()
    /**
     * Null until getHisPageData succeeds. The video preview click falls back to empty strings and
     * 0 for missing fields.
     */
    private var otherUserInfo: UserBean? = null

    override fun getLayoutId() = R.layout.activity_personal_details

    /**
     * Sets the initial toolbar style for an unscrolled page: white back arrow, white title, gray
     * more icon. This matches the transparent branch of the scroll listener in initListener.
     */
    override fun init() {
        initImmersionBar(false)
        immersionBar {
            mBinding?.toolbar?.let { titleBar(it) }
            mBinding?.ivBack?.apply {
                setImageResource(R.drawable.ic_arrow_white)
                onSingleClick { finish() }
            }
            mBinding?.tvTitle?.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
            mBinding?.ivMore?.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_chat_more_gray)
                onSingleClick {
                    // The first menu entry's label depends on the current follow state. Its id is
                    // 1 and the report entry's id is 2.
                    val attentionStr = if (isFollow == 1) "取消关注" else "关注"
                    // Handling of the chosen entry is passed to DialogMenuClickLambda together
                    // with this activity and the binding. mBinding!! throws if the binding is null
                    // at click time.
                    MoreMenuDialog(
                        mContext,
                        arrayListOf(
                            DialogMenuBean(attentionStr, 1),
                            DialogMenuBean("举报", 2)
                        ),
                        textColor = R.color.color_333333,
                        menuClickListener = DialogMenuClickLambda(this@PersonalDetailsActivity, mBinding!!),
                    ).show()
                }
            }
        }
    }

    override fun initView() {
        mBinding?.apply {
            activity = this@PersonalDetailsActivity
            // The gift container is hidden again when the video ends, so it only covers the page
            // while a mount animation plays.
            giftVideoView.setAlphaMode(AlphaMode.LeftAlphaRightColor)
            giftVideoView.setOnVideoEndedListener {
                clGiftVideoView.visibility = View.GONE
            }
            recyclerViewResource.apply {
                addItemDecoration(
                    HorizontalPaddingDecoration(
                        mContext,
                        R.dimen.dp_4
                    )
                )
                adapter = mResourceAdapter
            }
            mResourceAdapter.apply {
                addChildClickViewIds(R.id.clItem)
                // The thumbnail list and the banner are both built from the same bannerData list,
                // so an adapter position maps directly to a banner page. For example, thumbnail 2
                // shows banner page 2.
                setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick {
                        when (view.id) {
                            R.id.clItem -> {
                                if (isBannerPlay) return@determineTriggerSingleClick
                                // stop() keeps the banner from advancing by itself after the jump.
                                banner.setCurrentItem(position).stop()
                            }
                        }
                    }
                }
            }
            // Creates the preview player and renders it into tXCloudVideoView. The player is
            // released and nulled in onDestroy, or at once when the profile has no video.
            mVodPlayer = TXVodPlayer(mContext)
            mVodPlayer?.setPlayerView(tXCloudVideoView)
            mVodPlayer?.setVodListener(object : ITXVodPlayListener {

                // On play begin, layVideoShowPd is shown only when the profile's videoUrl is
                // non-empty. On play end, the same videoInfoUrl is started again, so the preview
                // loops.
                override fun onPlayEvent(player: TXVodPlayer, i: Int, p2: Bundle) {
                    when (i) {
                        TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> { //视频播放开始
                            if (videoUrl.isNotEmpty()) {
                                layVideoShowPd.visibility = View.VISIBLE
                            } else {
                                layVideoShowPd.visibility = View.GONE
                            }
                        }
                        TXLiveConstants.PLAY_EVT_PLAY_END -> { //视频播放结束
                            mVodPlayer?.startVodPlay(videoInfoUrl)
                        }
                    }
                }

                override fun onNetStatus(player: TXVodPlayer, p1: Bundle?) {
                }
            })
            // Tapping the preview opens the video show page with a VideoShowBean built from
            // otherUserInfo. videoPrice is passed through toString on a nullable value, so a
            // missing profile gives the text "null".
            tXCloudVideoView.setOnClickListener {
                val bean = VideoShowBean()
                bean.headPortrait = otherUserInfo?.headPortrait ?: ""
                bean.nickName = otherUserInfo?.nickName ?: ""
                bean.userId = userId
                bean.videoPrice = otherUserInfo?.videoPrice.toString()
                bean.videoUrl = otherUserInfo?.videoUrl ?: ""
                bean.isOnLine = otherUserInfo?.isOnLine ?: 0
                ARouter.getInstance().build("/videoshow/VideoShowDetailsActivity")
                    .withSerializable("UserInfo", bean)
                    .navigation()
            }
        }
    }

    /**
     * Switches the toolbar between a transparent style (white icons) and a white style (black
     * icons) at an absolute offset of 200. Offsets are negative when collapsing. For example, -150
     * keeps the transparent style, -250 switches to white, and a further -260 changes nothing
     * because isChangeWhiteBg is already true.
     */
    override fun initListener() {
        mBinding?.apply {
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                if (Math.abs(verticalOffset) >= 200) {
                    if (!isChangeWhiteBg) {
                        toolbar.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_FFFFFF
                            )
                        )
                        tvTitle.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_2A3034
                            )
                        )
                        ivBack.setImageResource(R.drawable.ic_arrow_black)
                        ivMore.setImageResource(R.drawable.ic_chat_more_black)
                        isChangeWhiteBg = true
                        // The white style calls initImmersionBar with its default argument, and
                        // the transparent style passes false, the same as init.
                        initImmersionBar()
                    }
                } else {
                    if (isChangeWhiteBg) {
                        toolbar.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_00000000
                            )
                        )
                        tvTitle.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_FFFFFF
                            )
                        )
                        ivBack.setImageResource(R.drawable.ic_arrow_white)
                        ivMore.setImageResource(R.drawable.ic_chat_more_gray)
                        isChangeWhiteBg = false
                        initImmersionBar(false)
                    }
                }
            })
        }
    }

    override fun initData() {
        mBinding?.apply {
            // A missing extra gives 0, and both requests below still go out with that id.
            userId = intent?.extras?.getInt("userId", 0) ?: 0
            mViewModel.requestGetHisPage(userId)
            mViewModel.requestGetUserCP(userId)
            timer = Timer()
            // Zero delay and a 1000 ms period mean the first tick runs at once. After about five
            // seconds timerCount is around 7. The increment runs on the Timer thread, not the main
            // thread.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    timerCount++
                }
            }, 0, 1000)
            LiveEventBus.get<Any>("paySuccess").observe(this@PersonalDetailsActivity) {
                if (Constants.wechatPay == WechatPay.PersonalDetailsActivity) {
                }
            }
            // Handles call requests posted on the "avCall2ChatAct" bus. It asks for storage,
            // camera and microphone permissions. If all are granted, it re-posts the same bean on
            // "avCallFromAct". If any is denied, it shows a dialog whose listener is
            // SettingsMenuClickLambda.
            LiveEventBus.get("avCall2ChatAct", AVCallBean::class.java)
                .observe(this@PersonalDetailsActivity) { bean ->
                    val permissionsArray = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA
                        , Manifest.permission.RECORD_AUDIO
                    )
                    // The dialog returned here, if any, is dismissed as soon as RxPermissions
                    // reports a result, whether the result is a grant or a denial.
                    val permissionDeniedDialog = PermissionUtils.checkPermissionWithDialog(
                        this@PersonalDetailsActivity,
                        permissionsArray,
                        "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
                    )
                    RxPermissions(this@PersonalDetailsActivity).request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                    ).subscribe {
                        permissionDeniedDialog?.dismiss()
                        if (it) {
                            LiveEventBus.get("avCallFromAct", AVCallBean::class.java)
                                .post(bean)
                        } else {
                            OpenPermissionDialog(
                                mContext,
                                "音视频通话需要读取储存卡、相机、录音权限",
                                listener = SettingsMenuClickLambda(this@PersonalDetailsActivity)
                            ).show()
                        }
                    }
                }
        }
    }

    override fun initViewModel() {
        mBinding?.apply {
            // The spinner is shown only when the event asks for loading. Otherwise any visible
            // spinner is hidden.
            mViewModel.loadingLiveData.observe(this@PersonalDetailsActivity) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }
            mViewModel.getUserCPData.observe(this@PersonalDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        it.result?.let { cpBean -> currentCp = cpBean.cp }
                    }
                    else -> {}
                }
            }
            // On success, the profile fills the fields, tabs, title, banner and video preview, and
            // the mounts request starts from here. STATE_USER_ERROR closes the page, and other
            // states are ignored. A null result returns before any field changes.
            mViewModel.getHisPageData.observe(this@PersonalDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        val result = it.result ?: return@observe
                        otherUserInfo = it.result
                        sex = result.sex
                        audioUrl = result.audioUrl
                        videoUrl = result.videoUrl
                        viewPager2.adapter =
                            PersonalDetailsVpAdapter(this@PersonalDetailsActivity, result)
                        // Swiping is disabled, so the two pages change only through the tab strip.
                        viewPager2.isUserInputEnabled = false
                        TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
                            when (position) {
                                0 -> tab.text = "关于我"
                                1 -> tab.text = "动态"
                            }
                            // tab.view.tooltipText exists only from API 26, hence the version
                            // guard.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                tab.view.tooltipText = null
                            }
                        }.attach()
                        // The mounts request uses the id from the result, not the intent extra.
                        mViewModel.requestGetMyMounts(result.userId)
                        tvTitle.text = result.nickName
                        nickname = result.nickName
                        // AudioLoadLambda runs on the IO dispatcher in GlobalScope, so it is not
                        // tied to this activity's lifecycle.
                        GlobalScope.launch(Dispatchers.IO) {
                            AudioLoadLambda(result, this@apply, this@PersonalDetailsActivity).invoke()
                        }
                        // The head portrait always comes first, followed by each "|"-separated
                        // resource URL. For example, resource "a.jpg|b.jpg" gives [head, a.jpg,
                        // b.jpg], three pages. An empty resource gives only the head.
                        val bannerData = ArrayList<PersonalBannerBean>()
                        if (result.videoUrl.isNotEmpty()) {
                            videoInfoUrl = result.videoUrl
                        }
                        bannerData.add(PersonalBannerBean(result.headPortrait, 1))
                        if (result.resource.isNotEmpty()) {
                            result.resource.split("|").forEach { url ->
                                bannerData.add(PersonalBannerBean(url, 1))
                            }
                        }
                        val adapter = PersonalBannerImageAdapter(mContext, bannerData)
                        mResourceAdapter.setList(bannerData)
                        // The banner is tied to this lifecycle, shown at page 0 with auto-loop off
                        // and stopped. Pages change only by swipe or by thumbnail taps.
                        banner.addBannerLifecycleObserver(this@PersonalDetailsActivity)
                            .setAdapter(adapter, false)
                            .addOnPageChangeListener(
                                BannerPageChangeListener(
                                    adapter,
                                    this@PersonalDetailsActivity
                                )
                            )
                            .setCurrentItem(0)
                            .isAutoLoop(false)
                            .stop()
                        // With a video, the preview starts muted through the ivPlay branch of
                        // click. Without one, the player is released and nulled, and later calls
                        // through mVodPlayer?. become no-ops.
                        if (videoInfoUrl.isNotEmpty()) {
                            ivPlay.performClick()
                        } else {
                            mBinding?.apply {
                                tXCloudVideoView.onDestroy()
                                mVodPlayer?.stopPlay(true)
                                mVodPlayer = null
                            }
                        }
                        // The follow state comes from the server on every page load and replaces
                        // any local toggle.
                        isFollow = result.isFollow
                    }
                    DataState.STATE_USER_ERROR -> {
                        finish()
                    }
                    else -> {}
                }
            }
            mViewModel.setFollowData.observe(this@PersonalDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        // Only the local flag flips, with no reload. Two successful toggles return
                        // it to its starting value.
                        isFollow = if (isFollow == 1) 0 else 1
                    }
                    else -> {}
                }
            }
            // The page finishes whatever the outcome. This is how a back press on another user's
            // page ends: onBackPressed sends the request, and this observer closes the activity.
            mViewModel.createInterestData.observe(this@PersonalDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {}
                    else -> {}
                }
                finish()
            }
            // The mounts result is always posted on "getHisMounts". An animation plays only if
            // isSetting is 1 and no gift is already playing. isFull 0 downloads and plays it in
            // clGiftVideoView. Any other isFull value shows it in GiveGiftPlayDialog.
            mViewModel.nyMountsData.observe(this@PersonalDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        val result = it.result ?: return@observe
                        LiveEventBus.get("getHisMounts", MyMountsBean::class.java)
                            .post(result)
                        if (result.isSetting == 1) {
                            if (Constants.giftPlaying) return@observe
                            if (result.isFull == 0) {
                                clGiftVideoView.visibility = View.VISIBLE
                                downAnimationMp4(result.mountsURL, giftVideoView)
                            } else {
                                GiveGiftPlayDialog(mContext, result.mountsURL) {
                                }.show()
                            }
                        }
                    }
                    else -> {}
                }
            }
            // Status 1 looks up the callee's profile by userId and shows a voice or video failure
            // toast only if that lookup fails. Status 2 reports low gold and fetches gold packages
            // of type 1, which opens the recharge dialogs through goldQueryListData.
            mViewModel.aVDialC2CData.observe(this@PersonalDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        it.result?.let { bean ->
                            when (bean.status) {
                                1 -> {
                                    ProfileManager.getInstance()
                                        .getUserInfoByUserId(
                                            "$userId",
                                            object : ProfileManager.GetUserInfoCallback {
                                                override fun onSuccess(model: UserModel?) {

                                                }

                                                override fun onFailed(code: Int, msg: String?) {
                                                    showToast(if (callType == 1) "语音通话失败" else "视频通话失败")
                                                }
                                            })
                                }

                                2 -> {
                                    mViewModel.showToast("金币余额不足")
                                    mViewModel.requestGoldQueryList(1)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            mViewModel.goldQueryListData.observe(this@PersonalDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        it.result?.let {
                            showFirstRechargeDialog(it)
                        }
                    }
                    else -> {}
                }
            }
            // The created order's number (result.data) is written into subPayParams before sub-pay
            // is requested. That is why subPayParams must already hold the amount and pay type
            // chosen in the dialog.
            mViewModel.walletCreateOrderData.observe(this@PersonalDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        it.result?.let {
                            subPayParams.merchantOrderNo = it.data
                            mViewModel.requestSubPay(subPayParams)
                        }
                    }
                    else -> {}
                }
            }
            // Constants.wechatPay is set before the SDK launches, so the "paySuccess" observer in
            // initData can match events to this screen. payType 1 goes to WeChat and 2 to Alipay.
            // Any other value launches nothing.
            mViewModel.subPayData.observe(this@PersonalDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        it.result?.let { subPay ->
                            Constants.wechatPay = WechatPay.PersonalDetailsActivity
                            when (subPayParams.payType) {
                                1 -> { // 微信支付
                                    wxPay(
                                        mContext,
                                        subPay.partnerid,
                                        subPay.prepayid,
                                        subPay.noncestr,
                                        subPay.timestamp,
                                        subPay.sign
                                    )
                                }
                                2 -> { // 支付宝支付
                                    alipayPay(
                                        this@PersonalDetailsActivity,
                                        subPay.body
                                    )
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            // A null result shows "0". If the recharge dialog was never created, the call is
            // skipped.
            mViewModel.checkBalanceGoldData.observe(this@PersonalDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        rechargeBeanBottomDialog?.setBalance(it.result?.data ?: "0")
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 充值弹窗显示
     */
    private fun showFirstRechargeDialog(rechargeSettingList: List<GoldSetMealItemBean>) {
        // findLast returns the last package with saleType 3 and isShowSale 1. For example, with
        // [A(3,1), B(3,1), C(1,0)], B is offered. If nothing matches, the full recharge dialog
        // opens directly.
        val firstRecharge =
            rechargeSettingList.findLast { it.saleType == 3 && it.isShowSale == 1 }
        if (firstRecharge != null) FirstRechargeDialog(
            mContext,
            firstRecharge,
            listener = { dialog: FirstRechargeDialog, position: Int ->
                when (position) {
                    // Choice 1 opens the pay sheet with WeChat (payType 1) preselected and Alipay
                    // (2) as the alternative. Picking one closes the first-recharge dialog, stores
                    // the price and pay type in subPayParams, and creates an order for that
                    // package.
                    1 -> {
                        PayBottomDialog(
                            mContext,
                            firstRecharge.price.toString(),
                            arrayListOf(
                                DialogPayBean("微信支付", R.drawable.ic_pay_wechat, 1, true),
                                DialogPayBean(
                                    "支付宝",
                                    R.drawable.ic_pay_alipay,
                                    2,
                                    false
                                )
                            ),
                            menuClickListener = { payType: Int ->
                                dialog.dismiss()
                                subPayParams = SubPayParams(
                                    loginInfo.userId,
                                    firstRecharge.price,
                                    1,
                                    "",
                                    payType
                                )
                                mViewModel.requestWalletCreateOrder(
                                    firstRecharge.id,
                                    payType
                                )
                            },
                        ).show()
                    }

                    // Choice 2 drops the offer and shows the full package list instead.
                    2 -> {
                        showRechargeDialog(rechargeSettingList)
                    }
                }
            }
        ).show()
        else showRechargeDialog(rechargeSettingList)
    }

    /**
     * 充值弹窗显示
     */
    private fun showRechargeDialog(rechargeSettingList: List<GoldSetMealItemBean>) {
        // The listener's second argument is used as the pay type, both in SubPayParams and in the
        // order request. Each pick overwrites subPayParams.
        rechargeBeanBottomDialog =
            RechargeBeanBottomDialog(
                mContext,
                rechargeSettingList.toMutableList(),
                rechargeListener = { goldSetMealItemBean: GoldSetMealItemBean, position: Int ->
                    subPayParams = SubPayParams(
                        loginInfo.userId,
                        goldSetMealItemBean.price,
                        1,
                        "",
                        position
                    )
                    mViewModel.requestWalletCreateOrder(goldSetMealItemBean.id, position)
                },
                cancelListener = {
                },
            )
        // The balance request goes out before show(). Its reply reaches the dialog through
        // checkBalanceGoldData and rechargeBeanBottomDialog.
        mViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    /**
     * Formats seconds as zero-padded minutes and seconds without wrapping into hours. For example,
     * 75 gives "01:15″" and 3600 gives "60:00″".
     */
    internal fun getShowTime(count: Int): String = String.format("%02d:%02d″", count / 60, count % 60)

    /**
     * Dispatches on the identity of the binding's views. Views not listed here are ignored.
     */
    override fun click(view: View) {
        mBinding?.apply {
            when (view) {
                // Plays muted, the same as onResume, so autoplay after loading is silent.
                ivPlay -> { // 播放视频
                    tXCloudVideoView.visibility = View.VISIBLE
                    mVodPlayer?.setMute(true)
                    mVodPlayer?.startVodPlay(videoInfoUrl)
                }

                tvVideoChat -> {
                    // The same self-check guards voice calls and chat, so a user cannot dial their
                    // own profile.
                    if (userId == loginInfo.userId) {
                        showToast("您不能和自己视频通话")
                        return
                    }
                    val permissionsArray = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA
                        , Manifest.permission.RECORD_AUDIO
                    )
                    val permissionDeniedDialog = PermissionUtils.checkPermissionWithDialog(
                        this@PersonalDetailsActivity,
                        permissionsArray,
                        "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
                    )
                    RxPermissions(this@PersonalDetailsActivity).request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                    ).subscribe {
                        permissionDeniedDialog?.dismiss()
                        if (it) {
                            // When myInfo.sex is 2, dialing also needs isReal 1 and status 2. If
                            // either is missing, the authentication dialog is shown instead and no
                            // call is requested.
                            if (myInfo.sex == 2 && (myInfo.isReal != 1 || myInfo.status != 2)) {
                                CompleteAuthenticationDialog(
                                    mContext,
                                    listener = AuthMenuClickLambda(myInfo, this@PersonalDetailsActivity),
                                ).show()
                            } else {
                                callType = 2
                                mViewModel.requestAVDialC2C(userId, callType)
                            }
                        } else {
                            OpenPermissionDialog(
                                mContext,
                                "视频通话需要读取储存卡、相机、录音权限",
                                listener = SettingsMenuClickLambda2(this@PersonalDetailsActivity),
                            ).show()
                        }
                    }
                }

                tvVoiceChat -> {
                    if (userId == loginInfo.userId) {
                        showToast("您不能和自己语音通话")
                        return
                    }
                    val permissionsArray = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA
                        , Manifest.permission.RECORD_AUDIO
                    )
                    val permissionDeniedDialog = PermissionUtils.checkPermissionWithDialog(
                        this@PersonalDetailsActivity,
                        permissionsArray,
                        "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
                    )
                    RxPermissions(this@PersonalDetailsActivity).request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                    ).subscribe {
                        permissionDeniedDialog?.dismiss()
                        if (it) {
                            if (myInfo.sex == 2 && (myInfo.isReal != 1 || myInfo.status != 2)) {
                                CompleteAuthenticationDialog(
                                    mContext,
                                    listener = AuthMenuClickLambda2(myInfo, this@PersonalDetailsActivity),
                                ).show()
                            } else {
                                callType = 1
                                mViewModel.requestAVDialC2C(userId, callType)
                            }
                        } else {
                            OpenPermissionDialog(
                                mContext,
                                "语音通话需要读取储存卡、相机、录音权限",
                                listener = SettingsMenuClickLambda3(this@PersonalDetailsActivity),
                            ).show()
                        }
                    }
                }

                // Opens a one-to-one conversation keyed by the viewed user's id, titled with the
                // nickname saved from the page result.
                llChat -> { // 聊天
                    if (userId == loginInfo.userId) {
                        showToast("您不能和自己聊天")
                        return
                    }
                    val chatInfo = ChatInfo().apply {
                        type = V2TIMConversation.V2TIM_C2C
                        id = userId.toString()
                        chatName = nickname
                    }
                    ARouter.getInstance().build("/message/ChatActivity")
                        .withSerializable("chatInfo", chatInfo)
                        .navigation()
                }

                // Opens the full player with the profile's videoUrl, which may still be empty if
                // the page has not loaded.
                clVideo -> {
                    ARouter.getInstance().build("/common/VideoPlayActivity")
                        .withString("result", videoUrl)
                        .navigation()
                }

                // Stopping only resets the icon. isPlay goes back to false in the completion
                // callback passed to startPlay, which also resets the icon when the clip ends.
                clAudio -> {
                    if (isPlay) {
                        ivAudio.setImageResource(R.drawable.ic_personal_details_audio)
                        AudioPlayer.getInstance().stopPlay()
                    } else {
                        isPlay = true
                        ivAudio.setImageResource(R.drawable.ic_personal_details_audio_pause)
                        AudioPlayer.getInstance()
                            .startPlay(audioUrl) {
                                isPlay = false
                                ivAudio.setImageResource(R.drawable.ic_personal_details_audio)
                            }
                    }
                }
            }
        }
    }

    /**
     * Downloads the mount video into the app's external files "download" folder, using a file name
     * from getName(".mp4"). DownAnimationMp4Listener receives the view, folder, name and URL, and
     * a null URL is passed to it as "".
     */
    private fun downAnimationMp4(animation: String?, videoView: GiftVideoView) {
        val saveDir: String = getExternalFilesDir(null).toString() + "/download/"
        val name: String = animation.getName(".mp4").toString()
        DownloadUtil.get().download(animation, saveDir, name, DownAnimationMp4Listener(videoView, saveDir, name, animation ?: ""))
    }

    /**
     * On your own profile this is a normal back press. Otherwise it reports the viewing time
     * (timerCount) through requestCreateInterest, and the createInterestData observer finishes the
     * page once the reply arrives.
     */
    override fun onBackPressed() {
        if (userId == loginInfo.userId) {
            super.onBackPressed()
        } else {
            mViewModel.requestCreateInterest(userId, 1, timerCount)
        }
    }

    /**
     * The view resumes only when the profile has a video. Player calls do nothing once the player
     * has been released.
     */
    override fun onResume() {
        super.onResume()
        mBinding?.apply {
            if (videoUrl.isNotEmpty()) {
                tXCloudVideoView.onResume()
            }
            mVodPlayer?.setMute(true)
            mVodPlayer?.resume()
        }
    }

    /**
     * Pauses the preview and stops intro audio, resetting its icon, so nothing keeps playing while
     * the page is hidden.
     */
    override fun onPause() {
        super.onPause()
        mBinding?.apply {
            if (videoUrl.isNotEmpty()) {
                tXCloudVideoView.onPause()
            }
            mVodPlayer?.pause()
            ivAudio.setImageResource(R.drawable.ic_personal_details_audio)
            AudioPlayer.getInstance().stopPlay()
        }
    }

    /**
     * Cancelling the timer stops further ticks. The player is stopped and released before
     * super.onDestroy tears down the views.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        AudioPlayer.getInstance().stopPlay()
        mBinding?.apply {
            tXCloudVideoView.onDestroy()
            mVodPlayer?.stopPlay(true)
            mVodPlayer = null
        }
        super.onDestroy()
    }
}
