/*
 * Shows a vertically paging feed of one user's videos, playing whichever page is in view through a
 * single shared Tencent VOD player and video view that get moved into the selected item's layout.
 * The VideoShowBean passed in the intent seeds the adapter, and DynamicViewModel then pages in
 * that user's video list through pull-to-refresh and load-more. The ViewPagerLayoutManager's page
 * callbacks drive playback, which goes from playCurVideo through detachParentView to
 * autoPlayVideo. A video-call click asks for permissions, checks authentication, then dials
 * through CommonViewModel. When the dial reports too little gold, the chain runs from gold package
 * list to recharge dialog, then wallet order, sub-pay and WeChat or Alipay; subPayParams must be
 * set by a dialog before the order response arrives.
 */
package com.zentalio.dynamic.ui.video_show

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.VideoShowBean
import com.zentalio.common.network.DataState
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.support.WechatPay
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.getName
import com.zentalio.common.utils.wxPay
import com.zentalio.common.utils.SizeUtils
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.TelephonyUtil
import com.zentalio.common.utils.TimeUtils
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.CompleteAuthenticationDialog
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.common.widget.viewpagerlayoutmanager.OnViewPagerListener
import com.zentalio.common.widget.viewpagerlayoutmanager.ViewPagerLayoutManager
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.ActivityVideoshowDetailsBinding
import com.zentalio.dynamic.ui.adapter.VideoShowAdapter
import com.zentalio.dynamic.viewModel.DynamicViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * ARouter path under which other screens open this activity.
 */
@Route(path = "/videoshow/VideoShowDetailsActivity")
class VideoShowDetailsActivity : BaseActivity<ActivityVideoshowDetailsBinding>(), TelephonyUtil.OnTelephoneListener {

    private var giftNumber = 0
    private var userBeanBalance: String = "0.0"
    /**
     * The one video surface for the whole feed; detachParentView re-parents it into each newly
     * selected item instead of creating a view per item.
     */
    private var mTXCloudVideoView: TXCloudVideoView? = null
    /**
     * The one player for the whole feed, bound to mTXCloudVideoView in initView and handed to the
     * adapter; it is set to null in onDestroy, so later null-safe calls do nothing.
     */
    private var mTXVodPlayer: TXVodPlayer? = null
    /**
     * Position now playing; it starts at -1 so the first playCurVideo(0) is not rejected by the
     * equality guard.
     */
    private var curPlayPos = -1
    private lateinit var viewPagerLayoutManager: ViewPagerLayoutManager
    /**
     * Position of the last clicked item, used as the notifyItemChanged target in onResume and
     * onPause; it stays -1 until an item child is clicked.
     */
    private var currentPosition = -1
    private var ivCurCover: ImageView? = null
    /**
     * Written both by item clicks and by autoPlayVideo, so it holds whichever item was touched or
     * played most recently.
     */
    private lateinit var detailsBean: VideoShowBean
    /**
     * True until the first successful pull-refresh; that refresh appends its list, and later
     * refreshes replace the list instead.
     */
    private var isFirst = true
    /**
     * The item passed in the intent; its userId picks whose videos are fetched, and it is put back
     * at index 0 after each replacing refresh.
     */
    private var fromUserInfo: VideoShowBean? = null
    /**
     * Kept so that the balance response at checkBalanceGoldData can update the dialog that is
     * open.
     */
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null
    /**
     * Must be assigned by one of the payment dialogs before walletCreateOrderData succeeds,
     * because that observer reads it; it is lateinit, so reading it earlier throws.
     */
    lateinit var subPayParams: SubPayParams
    val mCommonViewModel: CommonViewModel by viewModel()
    /**
     * User targeted by a call; initData seeds it from the detailsId extra, and each item click
     * overwrites it with the clicked item's userId.
     */
    private var currentUserID: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_videoshow_details
    }

    /**
     * Lets the toolbar sit under the status bar; titleBar must be configured on the builder before
     * builder.init() applies it.
     */
    override fun init() {
        initImmersionBar(false)
        val builder = ImmersionBar.with(this)
        mBinding?.run {
            builder.titleBar(toolbar)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_white)
            toolbar.setNavigationOnClickListener { finish() }
        }
        builder.init()
    }

    private val mViewModel: DynamicViewModel by viewModel()
    /**
     * The adapter starts with no data; initData adds the seed item and the list observer adds
     * fetched pages.
     */
    private val mAdapter: VideoShowAdapter by lazy {
        VideoShowAdapter(null)
    }

    override fun initView() {
        mBinding?.run {
            activity = this@VideoShowDetailsActivity
            // The video view and player are created and linked once here; later pages only move
            // the view, not the player.
            mTXCloudVideoView = TXCloudVideoView(mContext)
            mTXVodPlayer = TXVodPlayer(mContext)
            mTXVodPlayer?.setPlayerView(mTXCloudVideoView)
            viewPagerLayoutManager = ViewPagerLayoutManager(mContext)
            recyclerView.run {
                layoutManager = viewPagerLayoutManager
                adapter = mAdapter
            }
            mAdapter.mTXVodPlayer = mTXVodPlayer
            mAdapter.run {
                // Only these three child ids are routed to the listener below; clicks on other
                // child views do not reach it.
                addChildClickViewIds(R.id.lay_content_itemvs, R.id.img_close_itemvs, R.id.tv_videocall_itemvs)
                setOnItemChildClickListener { adapter, view, position ->
                    view.determineTriggerSingleClick {
                        currentPosition = position

                        // detailsBean and currentUserID are updated before the when, so the
                        // profile route and toCallVideo both use the clicked item's user.
                        detailsBean = getItem(position)
                        currentUserID = detailsBean.userId
                        when (view.id) {
                            R.id.lay_content_itemvs -> {
                                ARouter.getInstance()
                                    .build("/home/PersonalDetailsActivity")
                                    .withInt("userId", detailsBean.userId)
                                    .navigation()
                            }
                            R.id.img_close_itemvs -> {
                                // The close icon on an item leaves the screen, just like the
                                // toolbar's back arrow.
                                onBackPressed()
                            }
                            R.id.tv_videocall_itemvs -> {
                                toCallVideo()
                            }
                        }

                    }
                }
            }

            // The guide animation shows only when TimeUtils.isToday does not match the stored
            // time. The stored time defaults to 0, so on first launch the epoch date is formatted,
            // the check fails, and the guide plays.
            val getLong = SpUtils.getLong("videoshow_guide", 0)
            val toDay = TimeUtils.isToday(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(getLong)), 2)
            if (toDay){
                svgaLoop.visibility = View.GONE
            }else{
                // The timestamp is saved before decoding starts, so the guide counts as shown even
                // if the asset fails to decode.
                SpUtils.put("videoshow_guide",System.currentTimeMillis())
                svgaLoop.visibility = View.VISIBLE
                val parser = SVGAParser(this@VideoShowDetailsActivity)
                parser.decodeFromAssets("video_show_guide.svga", object :
                        SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        svgaLoop.setVideoItem(videoItem)
                        // Starts the decoded animation from frame 0 and plays it.
                        svgaLoop.stepToFrame(0, true)
                    }

                    // On a decode error the guide stays visible but has no animation loaded; any
                    // page change hides it.
                    override fun onError() {
                    }
                })
            }
        }
    }
    /**
     * The value 1 selects the voice branches (permission text, audio call screen) and any other
     * value selects video; toCallVideo always sets it to 2 before dialing.
     */
    var callType = 2;   // 默认为视频通话
    /**
     * Runs the call-start flow: refuse self-calls, request four permissions, require
     * authentication for some users, then dial; the dial result arrives in the aVDialC2CData
     * observer.
     */
    private fun toCallVideo() {
        // Self-calls are rejected before any permission prompt appears.
        if (currentUserID == loginInfo.userId) {
            showToast("您不能和自己视频通话")
            return
        }
        // RxPermissions emits a single boolean that is true only when all four permissions are
        // granted.
        RxPermissions(this)
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
            .subscribe { granted ->
                if (granted) {
                    val myInfo = myInfo
                    // A user whose sex is 2 must have isReal == 1 and status == 2; otherwise a
                    // dialog routes them to authentication instead of dialing.
                    if (myInfo.sex == 2 && (myInfo.isReal != 1 || myInfo.status != 2)) {
                        //判断真人和实名认证
                        val dialog = CompleteAuthenticationDialog(mContext) { operation ->
                            if (operation == 1) {
                                ARouter.getInstance()
                                    .build("/mine/RealPeopleAuthenticationActivity").navigation()
                            } else if (operation == 2) {
                                // Operation 2 leads to personal authentication, which is allowed
                                // only after real-person authentication (isReal == 1).
                                if (myInfo.isReal != 1) {
                                    showToast("请先进行真人认证")
                                    return@CompleteAuthenticationDialog
                                }
                                ARouter.getInstance()
                                    .build("/mine/PersonalAuthenticationActivity").navigation()
                            }
                        }

                        dialog.show()
                    } else {
                        callType = 2
                        // The dial result arrives asynchronously in the aVDialC2CData observer in
                        // initViewModel.
                        mCommonViewModel.requestAVDialC2C(currentUserID, callType)

                    }
                } else {
                    // On denial, a dialog explains which permissions are needed; operation 2 opens
                    // the app's system settings.
                    val openPermissionDialog = OpenPermissionDialog(
                        mContext,
                        if (callType == 1) "语音通话需要读取储存卡、相机、录音权限" else "视频通话需要读取储存卡、相机、录音权限"
                    ) {
                        if (it==2){
                            AppUtil.toSettings(mContext)
                        }
                    }
                    openPermissionDialog.show()
                }
            }
    }


    /**
     * A refresh resets pageIndex to 1 and load-more increments it; both call getPushDynamic, and
     * the observer tells the two apart by smartRefreshLayout.isRefreshing.
     */
    override fun initListener() {
        mBinding?.run {
            /** 设置下拉刷新 */
            smartRefreshLayout.setOnRefreshListener {
                pageIndex = 1
                getPushDynamic()
            }
            smartRefreshLayout.setOnLoadMoreListener {
                pageIndex += 1
                getPushDynamic()
            }

            viewPagerLayoutManager.setOnViewPagerListener(object : OnViewPagerListener {
                override fun onInitComplete() {
                    // After the first layout, page 0 plays; this is the seed item when the intent
                    // supplied one.
                    playCurVideo(0)
                }

                //翻页回调
                override fun onPageSelected(position: Int, isBottom: Boolean) {
                    // Any page change hides the first-run guide and switches playback to the new
                    // page.
                    mBinding?.svgaLoop?.visibility = View.GONE
                    playCurVideo(position)
                }

                override fun onPageRelease(isNext: Boolean, position: Int) {

                }
            })
        }

    }

    override fun initData() {

        // The intent must carry a VideoShowBean under UserInfo, because the cast is non-nullable.
        fromUserInfo = intent.getSerializableExtra("UserInfo") as VideoShowBean

        // The seed item is shown at index 0 before any network data arrives.
        fromUserInfo?.run { mAdapter.addData(this) }

        mBinding?.run {
            // A paySuccess event refreshes the balance only while Constants.wechatPay holds this
            // screen's marker.
            LiveEventBus.get<Any>("paySuccess").observe(this@VideoShowDetailsActivity) { key: Any? ->
                if (Constants.wechatPay == WechatPay.DynamicVideoDetailsActivity) {
                    paySuccess()
                }
            }
            // 获取传递过来的参数
            val bundle = intent.extras
            // A default of 0 is used when the extra is absent; an item click replaces it later.
            currentUserID = bundle?.getInt("detailsId") ?: 0
            // The first load is not a pull refresh, so its result goes to the load-more branch and
            // is appended after the seed item.
            getPushDynamic()
        }
        LiveEventBus.get<Any>("paySuccess").observe(this) { key: Any? ->

        }


    }
    /**
     * Fetches the current pageIndex for the seed user's videos; without a seed user, userId 0 is
     * sent.
     */
    private fun getPushDynamic() {
        mViewModel.GetUserVideoList(fromUserInfo?.userId ?: 0, pageIndex, false)

    }

    override fun initViewModel() {
        mBinding?.run {
            // The loading overlay follows the view model; when needLoading is false it is always
            // hidden.
            mViewModel.loadingLiveData.observe(this@VideoShowDetailsActivity) { loadingInfo ->
                if (loadingInfo.needLoading) {
                    showLoading(loadingInfo.loading)
                } else {
                    showLoading(false)
                }
            }
            mViewModel.getUserVideoListData.observe(this@VideoShowDetailsActivity, { resp ->
                when (resp.dataState) {
                    DataState.STATE_SUCCESS -> {
                        if (smartRefreshLayout.isRefreshing) {
                            if (resp.result?.list != null && resp.result?.list!!.isNotEmpty()) {
                                // Example: with the seed S showing, the first refresh returning
                                // [A,B] appends them; a later refresh returning [A,B] gives
                                // exactly [S,A,B]. An empty refresh leaves the list untouched.
                                if (isFirst) {
                                    mAdapter.addData(resp.result?.list!!)
                                    isFirst = false
                                } else {
                                    mAdapter.setList(resp.result?.list)
                                    fromUserInfo?.run { mAdapter.addData(0,this) }
                                }
                            }
                            smartRefreshLayout.finishRefresh()
                        } else {
                            // During load-more, a null or empty page ends paging with the
                            // no-more-data state.
                            if (resp.result?.list != null && resp.result?.list!!.isNotEmpty()) {
                                mAdapter.addData(resp.result?.list!!)
                                smartRefreshLayout.finishLoadMore()
                            } else {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }
                    else -> {
                        // On failure, a refresh simply stops, while a load-more is marked as
                        // having no more data.
                        if (smartRefreshLayout.isRefreshing) {
                            smartRefreshLayout.finishRefresh()
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
                // The empty view appears only when the adapter holds nothing, not even the seed
                // item.
                if (mAdapter.data.size <= 0) {
                    mAdapter.setEmptyView(R.layout.empty_view)
                }
            })

            //操作请求返回结果
            mCommonViewModel.requestCheckBalanceGold()
            mCommonViewModel.loadingLiveData.observe(this@VideoShowDetailsActivity, { loadingInfo ->
                if (loadingInfo.needLoading) {
                    showLoading(loadingInfo.loading)
                } else {
                    showLoading(false)
                }
            })
            // For a status of 2 (not enough gold), the gold package list for type 1 is requested,
            // which leads to the recharge dialogs. For a status of 1, the callee's profile is
            // fetched and the call screen opened. Other statuses do nothing.
            mCommonViewModel.aVDialC2CData.observe(this@VideoShowDetailsActivity, { resp ->
                when (resp.dataState) {
                    DataState.STATE_SUCCESS -> {
                        resp.result?.let { result ->
                            if (result.status == 2) {
                                mCommonViewModel.showToast("金币余额不足")
                                mCommonViewModel.requestGoldQueryList(1)
                            } else if (result.status == 1) {
                                //查询通话对象个人信息
                                ProfileManager.getInstance().getUserInfoByUserId(currentUserID.toString(),
                                    object : ProfileManager.GetUserInfoCallback {
                                        override fun onSuccess(userModel: UserModel) {
                                            val mITRTCAVCall = TRTCAVCallImpl.sharedInstance(mContext)
                                            (mITRTCAVCall as TRTCAVCallImpl).setWaitingLastActivityFinished(
                                                false
                                            )
                                            // The voice screen gets voicePrice; the video screen
                                            // gets videoPrice and chatVideo. Both pass callType 2
                                            // as an extra whatever the local callType is.
                                            if (callType == 1) {
                                                ARouter.getInstance()
                                                    .build("/message/TRTCAudioCallActivity")
                                                    .withString("price", result.voicePrice.toString())
                                                    .withInt("cardCount", result.cardCount)
                                                    .withInt("callType", 2)
                                                    .withSerializable("user_model", userModel)
                                                    .withBoolean("avCallMatching", false)
                                                    .navigation()
                                            } else {

                                                ARouter.getInstance()
                                                    .build("/message/TRTCVideoCallActivity")
                                                    .withString("price", result.videoPrice.toString())
                                                    .withInt("cardCount", result.cardCount)
                                                    .withInt("callType", 2)
                                                    .withSerializable("user_model", userModel)
                                                    .withString("chatVideo", result.chatVideo)
                                                    .withBoolean("avCallMatching", false)
                                                    .navigation()
                                            }
                                        }

                                        // If the profile lookup fails, no call screen opens.
                                        override fun onFailed(code: Int, msg: String) {
                                        }
                                    })
                            }
                        }
                    }
                    else -> {}
                }
            })

            // The package list decides between the first-recharge offer and the general recharge
            // dialog.
            mCommonViewModel.goldQueryListData.observe(this@VideoShowDetailsActivity, { resp ->
                when (resp.dataState) {
                    DataState.STATE_SUCCESS -> {
                        //显示金币的是否需要首充弹框
                        resp.result?.let { list ->
                            showFirstRechargeDialog(list.toMutableList())
                        }
                    }
                    else -> {}
                }
            })

            //支付请求返回结果
            mCommonViewModel.walletCreateOrderData.observe(this@VideoShowDetailsActivity, { resp ->
                when (resp.dataState) {
                    // Second step of payment: the created order number is written into the
                    // subPayParams a dialog prepared, then the sub-pay request is sent.
                    DataState.STATE_SUCCESS -> {
                        resp.result?.let {
                            subPayParams.merchantOrderNo = it.data
                            mCommonViewModel.requestSubPay(subPayParams)
                        }
                    }
                    else -> {}
                }
            })
            mCommonViewModel.subPayData.observe(this@VideoShowDetailsActivity, { resp ->
                when (resp.dataState) {
                    DataState.STATE_SUCCESS -> {
                        // The wechatPay marker is set before the payment SDK launches. A payType
                        // of 1 uses WeChat, 2 uses Alipay, and any other value launches nothing.
                        resp.result?.let { subPayBean ->
                            Constants.wechatPay = WechatPay.PersonalDetailsActivity
                            when (subPayParams.payType) {
                                //微信
                                1 -> {
                                    wxPay(
                                        mContext,
                                        subPayBean.partnerid,
                                        subPayBean.prepayid,
                                        subPayBean.noncestr,
                                        subPayBean.timestamp,
                                        subPayBean.sign
                                    )

                                }
                                //支付宝
                                2 -> {
                                    alipayPay(
                                        this@VideoShowDetailsActivity,
                                        subPayBean.body
                                    )

                                }

                            }
                        }
                    }
                    else -> {}
                }
            })
            // The balance is applied only to an existing recharge dialog, so the request sent at
            // startup, before any dialog exists, changes nothing; a missing value shows as "0".
            mCommonViewModel.checkBalanceGoldData.observe(this@VideoShowDetailsActivity, { resp ->
                when (resp.dataState) {
                    DataState.STATE_SUCCESS -> {
                        rechargeBeanBottomDialog?.setBalance(
                            resp.result?.data ?: "0"
                        )
                    }
                    else -> {}
                }
            })
        }

    }

    /**
     * Picks the last package with saleType 3 and isShowSale 1, because later matches overwrite
     * earlier ones; with no match, it goes straight to the general recharge dialog.
     */
    private fun showFirstRechargeDialog(list: MutableList<GoldSetMealItemBean>) {
        var goldSetMealItemBean: GoldSetMealItemBean? = null
        for (item in list) {
            //saleType third type  isShowSale true
            if (item.saleType == 3 && item.isShowSale == 1) {
                //需要展示首充弹框
                goldSetMealItemBean = item
            }
        }
        if (goldSetMealItemBean != null) {
            // Payment operation 1 opens the pay-method sheet for the offered package; operation 2
            // falls back to the full recharge list.
            FirstRechargeDialog(mContext, goldSetMealItemBean) { dialog, payOperation ->
                if (payOperation == 1) {
                    PayBottomDialog(
                        mContext,
                        goldSetMealItemBean.price.toString(),
                        arrayListOf(
                            DialogPayBean(
                                "微信支付",
                                com.zentalio.dynamic.R.drawable.ic_pay_wechat,
                                1,
                                true
                            ),
                            DialogPayBean(
                                "支付宝",
                                com.zentalio.dynamic.R.drawable.ic_pay_alipay,
                                2,
                                false
                            )
                        )

                    ) { type ->
                        dialog.dismiss()
                        // subPayParams is assigned before the order request, so that the
                        // walletCreateOrderData observer has it ready to fill in merchantOrderNo.
                        subPayParams =
                            SubPayParams(loginInfo.userId, goldSetMealItemBean.price, 1, "", type)
                        mCommonViewModel.requestWalletCreateOrder(goldSetMealItemBean.id, type)
                    }.show()
                } else if (payOperation == 2) {
                    showRechargeDialog(list)
                }
            }.show()
        } else {
            showRechargeDialog(list)
        }
    }

    /**
     * A new dialog replaces the field on each call, and the balance request is sent after creation
     * so that its response reaches this instance.
     */
    private fun showRechargeDialog(list: List<GoldSetMealItemBean>) {

        rechargeBeanBottomDialog = RechargeBeanBottomDialog(
            mContext, list.toMutableList(),
            { goldSetMealItemBean, payStyle ->
                subPayParams = SubPayParams(
                    loginInfo.userId,
                    goldSetMealItemBean.price,
                    1,
                    "",
                    payStyle
                )
                mCommonViewModel.requestWalletCreateOrder(goldSetMealItemBean.id, payStyle)
            }, {

            })
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()

    }

    /**
     * After payment, only the gold balance is refreshed; the open dialog shows it through
     * checkBalanceGoldData.
     */
    private fun paySuccess() {
        mCommonViewModel.requestCheckBalanceGold()
    }

    /**
     * Downloads the item's resource into an xxy folder on external storage, named by getName with
     * an .mp4 suffix. The success and failure callbacks switch to Main before touching views; the
     * progress callback sets the bar directly.
     */
    private fun download(
        downloadUtil: DownloadUtil,
        detailsBean: DynamicItemBean,
        inHarmony: Boolean = false
    ) {

        mBinding?.run {
            downloadUtil.download(detailsBean.resources,
                Environment.getExternalStorageDirectory().toString() + "/xxy/",
                getName(detailsBean.resources, ".mp4").toString(),
                object : DownloadUtil.OnDownloadListener {
                    // The media scanner broadcast makes the saved file visible to gallery apps.
                    override fun onDownloadSuccess(file: File) {
                        //文件扫描
                        mContext.sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(file)
                            )
                        )
                        GlobalScope.launch(Dispatchers.Main) {
                            llProgress.setVisibility(View.GONE)
                            showToast("下载成功")
                        }
                    }

                    override fun onDownloading(progress: Int) {
                        progressBar.setProgress(progress)
                    }

                    override fun onDownloadFailed(exception: Exception) {
                        GlobalScope.launch(Dispatchers.Main) {
                            llProgress.setVisibility(View.GONE)
                        }
                    }
                })
        }

    }

    /**
     * 播放当前视频
     */
    private fun playCurVideo(position: Int) {
        // Reselecting the playing page does nothing, so the player is not restarted.
        if (position == curPlayPos) return
        // If the page is not laid out yet, curPlayPos stays unchanged, so a later call for the
        // same position can still start it.
        val itemView = viewPagerLayoutManager.findViewByPosition(position) ?: return
        val cl_item = itemView.findViewById<ViewGroup>(com.zentalio.dynamic.R.id.clItem)
            ?: return
        // curPlayPos is updated only after the item's layout is found, and before the player is
        // moved and started.
        curPlayPos = position
        detachParentView(cl_item)
        val show_videoshow_details_ivCover = cl_item.findViewById<ImageView>(com.zentalio.dynamic.R.id.ivCover)
        /**
         *  开始播放
         */
        this.autoPlayVideo(curPlayPos, show_videoshow_details_ivCover)
    }




    /**
     * 摆放布局,每次都要重新布局，不然位置就不对了
     * @param rootView
     */
    private fun detachParentView(rootView: ViewGroup) {
        // A view may have only one parent, so the shared video view is removed from the previous
        // item before addView; otherwise Android throws IllegalStateException.
        val parentView = mTXCloudVideoView?.parent as ViewGroup?
        if (parentView != null) {
            parentView.removeView(mTXCloudVideoView)
        }
        //自适应宽高，解决重复利用问题错乱问题
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = SizeUtils.dp2px(this, 125F)
        layoutParams.bottomMargin = SizeUtils.dp2px(this, 35F)
        // 0 is ConstraintLayout's PARENT_ID, so the view is pinned to the item's top and bottom,
        // inset by the two margins.
        layoutParams.topToTop = 0
        layoutParams.bottomToBottom = 0
        mTXCloudVideoView?.layoutParams = layoutParams
        //布局切换
        rootView.addView(mTXCloudVideoView, 0)
    }

    /**
     * 自动播放
     */
    private fun autoPlayVideo(position: Int, ivCover: ImageView) {
        // Loads the played item into detailsBean and replaces the listener, so events refer only
        // to this page's cover image.
        detailsBean = mAdapter.data[position];
        mTXVodPlayer?.startVodPlay(detailsBean.videoUrl);
        mTXVodPlayer?.setVodListener(object : ITXVodPlayListener{

            override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
                when (event) {
                    TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME -> {
                        // The cover is hidden 200 ms after the first frame arrives, then
                        // remembered in ivCurCover.
                        object : CountDownTimer(200, 200) {
                            override fun onTick(millisUntilFinished: Long) {}
                            override fun onFinish() {
                                ivCover.visibility = View.GONE
                                ivCurCover = ivCover
                            }
                        }.start()
                    }
                    TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED -> {
                        // Playback resumes once the player reports that it is prepared.
                        player.resume()
                    }
                    TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> {
                        val progress = param.getInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS)
                        val curProgress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS)
                        val total = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS)
                    }
                    TXLiveConstants.PLAY_EVT_PLAY_END -> {
                        player.resume()
                    }
                }
            }

            override fun onNetStatus(player: TXVodPlayer, status: Bundle?) {
            }
        })
    }

    /**
     * Resumes the view and player, then sends a playOrPause payload so the adapter can update only
     * the current item.
     */
    override fun onResume() {
        super.onResume()
        mTXCloudVideoView?.onResume()
        mTXVodPlayer?.resume()
        mAdapter.notifyItemChanged(currentPosition, "playOrPause")

    }

    /**
     * The mirror of onResume: pauses the view and player and notifies the same item with the same
     * payload.
     */
    override fun onPause() {
        super.onPause()
        mTXCloudVideoView?.onPause()
        mTXVodPlayer?.pause()
        mAdapter.notifyItemChanged(currentPosition, "playOrPause")
    }

    /**
     * stopPlay(true) is called and both references are set to null, so lifecycle or phone
     * callbacks arriving later find nothing to act on.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTXCloudVideoView?.onDestroy()
        mTXCloudVideoView = null
        mTXVodPlayer?.stopPlay(true)
        mTXVodPlayer = null
        TelephonyUtil.getInstance().uninitPhoneListener()
    }

    /**
     * Ringing and off-hook states mute the player; only onIdle unmutes it again.
     */
    override fun onRinging() {//播放视频是否静音，来电状态下为静音
        mTXVodPlayer?.run {
            setMute(true)
        }
    }

    override fun onOffhook() {//播放视频是否静音，来电状态下为静音
        mTXVodPlayer?.run {
            setMute(true)
        }
    }

    override fun onIdle() {//播放视频是否静音，来电状态下为静音
        mTXVodPlayer?.run {
            setMute(false)
        }
    }
}
