/*
 * Shows a vertically paged feed of video posts. It first loads the post whose id arrives in the
 * launching Intent, then appends pages of further posts, and plays the page on screen with one
 * shared Tencent VOD player whose view is moved into that page. Each item tap records
 * currentPosition, detailsBean and dynamicId before firing a view-model request. The observers
 * registered in initViewModel then apply each successful result to the item at currentPosition, or
 * to the comment rows at currentParentPosition and currentChildPosition, so those fields must
 * still point at the target when the response arrives. A gift order that reports no beans opens
 * the recharge flow: wallet order, sub-payment, WeChat or Alipay, then a paySuccess bus event that
 * re-queries the balance. Lifecycle callbacks and phone-state callbacks pause, resume, mute and
 * release the single player.
 */
package com.zentalio.dynamic.ui.details

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.CommentBean
import com.zentalio.common.bean.CommentReplyBean
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.NewGiveGiftBean
import com.zentalio.common.helper.dynamic.CustomDynamicMessage
import com.zentalio.common.helper.noAwardGift.CustomNoAwardGiftMessage
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.WechatPay
import com.zentalio.common.ui.adapter.DynamicCommentChildAdapter
import com.zentalio.common.ui.adapter.DynamicCommentParentAdapter
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.utils.MessageCustomUtils
import com.zentalio.common.utils.ShareUtils
import com.zentalio.common.utils.TelephonyUtil
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.getName
import com.zentalio.common.utils.wxPay
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.CommentBottomDialog
import com.zentalio.common.widget.dialog.DynamicShareDialog
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.GiftBottomDialog
import com.zentalio.common.widget.dialog.GiveGiftPlayDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.common.widget.viewpagerlayoutmanager.OnViewPagerListener
import com.zentalio.common.widget.viewpagerlayoutmanager.ViewPagerLayoutManager
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.ActivityDynamicVideoDetailsBinding
import com.zentalio.dynamic.ui.adapter.DynamicVideoAdapter
import com.zentalio.dynamic.ui.dialog.DynamicVideoBottomDialog
import com.zentalio.dynamic.viewModel.DynamicViewModel
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.umeng.socialize.bean.SHARE_MEDIA
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.jvm.internal.Ref
import java.io.File

/**
 * Registered under a router path so other screens can open it by path; it expects an Int extra
 * named "detailsId". It also implements the phone-state listener interface so calls can mute
 * playback.
 */
@Route(path = "/dynamic/DynamicVideoDetailsActivity")
class DynamicVideoDetailsActivity :
    BaseActivity<ActivityDynamicVideoDetailsBinding>(),
    TelephonyUtil.OnTelephoneListener {

    /**
     * The one render view shared by every page; playCurVideo moves it into whichever item is being
     * played, and onDestroy clears it.
     */
    private var mTXCloudVideoView: TXCloudVideoView? = null
    /**
     * The one player for the whole feed; it is also handed to the adapter in initView, so both
     * sides drive the same instance.
     */
    private var mTXVodPlayer: TXVodPlayer? = null
    private lateinit var viewPagerLayoutManager: ViewPagerLayoutManager

    //用户当前的红豆余额
    private var userBeanBalance: String = "0.0"
    private var commentBottomDialog: CommentBottomDialog? = null
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null
    private var dynamicShareDialog: DynamicShareDialog? = null
    private var giftBottomDialog: GiftBottomDialog? = null
    /**
     * Adapter position whose item currently hosts the render view; -1 means nothing has been
     * played yet, and playCurVideo ignores requests for this same position.
     */
    private var curPlayPos = -1
    /**
     * Position of the item the last action targeted; observers read it to know which item to
     * update, so it stays -1 until an item is tapped or the share button sets it to 0.
     */
    private var currentPosition = -1
    private var isFirst = true
    /**
     * Row of the top-level comment being liked or deleted in the comment dialog; the comment
     * observers index parentAdapter with it.
     */
    var currentParentPosition = -1
    /**
     * Row of the reply being liked or deleted; used with childAdapter in the same way.
     */
    var currentChildPosition = -1
    private var ivCurPlay: ImageView? = null
    var ivCurCover: ImageView? = null
    /**
     * Post the user is acting on; it is reassigned by taps, by autoPlayVideo and by most result
     * observers, so it may refer to either the tapped or the playing item. It must be assigned
     * before being read, which click checks explicitly.
     */
    lateinit var detailsBean: DynamicItemBean
    /**
     * Id sent with like, follow and comment requests; initData seeds it from the Intent and every
     * item tap overwrites it with the tapped post's id.
     */
    var dynamicId: Int = 0
    lateinit var parentAdapter: DynamicCommentParentAdapter
    var childAdapter: DynamicCommentChildAdapter? = null
    var customDynamicMessage: CustomDynamicMessage? = null
    val mCommonViewModel: CommonViewModel by viewModel()
    val mViewModel: DynamicViewModel by viewModel()
    /**
     * Built lazily on first access, which happens in initView when it is attached to the
     * RecyclerView.
     */
    private val mAdapter: DynamicVideoAdapter by lazy {
        DynamicVideoAdapterProvider.invoke()
    }

    /**
     * Gift being sent; it must be assigned before a gift order succeeds, because the success
     * observer reads it to build the chat message.
     */
    lateinit var myGiftBean: GiftBean

    //用户送礼数量
    var giftNumber: Int = 0
    /**
     * Quantity copied into the gift message on a successful order.
     */
    var myGiftNumber: Int = 0
    /**
     * Payment parameters for the current recharge; the wallet-order observer writes the merchant
     * order number into it, and the sub-pay observer reads payType from it, so it must be set
     * before either fires.
     */
    lateinit var subPayParams: SubPayParams

    override fun getLayoutId(): Int {
        return R.layout.activity_dynamic_video_details
    }

    /**
     * Makes the status bar immersive and lays the toolbar under it; the toolbar's back arrow
     * closes the screen.
     */
    override fun init() {
        initImmersionBar(false)
        ImmersionBar.with(this)
            .apply {
                mBinding?.apply {
                    titleBar(toolbar)
                    toolbar.setNavigationIcon(R.drawable.ic_arrow_white)
                    toolbar.setNavigationOnClickListener {
                        finish()
                    }
                }
            }
            .init()
    }

    /**
     * Creates the single player and render view, installs the one-page-at-a-time layout manager,
     * and routes every child click of an item through one listener.
     */
    override fun initView() {
        mBinding?.apply {
            activity = this@DynamicVideoDetailsActivity
            // The render view is created in code, not inflated, so that playCurVideo can detach it
            // and add it to any item's layout.
            mTXCloudVideoView = TXCloudVideoView(mContext)
            mTXVodPlayer = TXVodPlayer(mContext)
            mTXVodPlayer?.setPlayerView(mTXCloudVideoView)
            viewPagerLayoutManager = ViewPagerLayoutManager(mContext)
            recyclerView.layoutManager = viewPagerLayoutManager
            recyclerView.adapter = mAdapter
            mAdapter.apply {
                // Gives the adapter the same player instance so it can reflect play or pause state
                // in its rows.
                mTXVodPlayer = this@DynamicVideoDetailsActivity.mTXVodPlayer
                addChildClickViewIds(
                    R.id.clItem,
                    R.id.ivPlay,
                    R.id.ivHeader,
                    R.id.ivFollow,
                    R.id.tvGift,
                    R.id.tvLove,
                    R.id.tvComment,
                    R.id.tvCollection,
                    R.id.tvContent,
                )
                // The click is wrapped in the single-click guard from the imported helper before
                // any work runs.
                setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick {
                        // These three assignments come first so that every request below, and the
                        // observer that handles its result, target the tapped item.
                        currentPosition = position
                        detailsBean = getItem(position)
                        dynamicId = detailsBean.id
                        when (view.id) {
                            // Tapping the item body or the play icon toggles the shared player.
                            // The payload makes the adapter refresh only the play-state part of
                            // that row.
                            R.id.clItem, R.id.ivPlay -> {
                                //暂停或继续播放
                                mTXVodPlayer?.apply {
                                    if (isPlaying) {
                                        pause()
                                    } else {
                                        resume()
                                    }
                                    mAdapter.notifyItemChanged(position, "playOrPause")
                                }
                            }

                            R.id.ivHeader -> {
                                ARouter.getInstance().build("/home/PersonalDetailsActivity")
                                    .withInt("userId", detailsBean.userId)
                                    .navigation()
                            }

                            // The second argument depends on the current state: when isFollow is 1
                            // the request sends 2, otherwise 1. The setFollowData observer then
                            // flips isFollow locally, for example from 1 to 0.
                            R.id.ivFollow -> {
                                val userId: Int = detailsBean.userId
                                mCommonViewModel.requestSetFollow(
                                    userId,
                                    if (detailsBean.isFollow == 1) 2 else 1,
                                    3,
                                    dynamicId
                                )
                            }

                            R.id.tvGift -> {
                                // A new gift dialog is built on every tap with the balance last
                                // fetched into userBeanBalance. Its list arrives later through the
                                // giftConfData observer, which writes into whichever dialog this
                                // field holds.
                                giftBottomDialog = GiftBottomDialog(
                                    mContext,
                                    userBeanBalance,
                                    false,
                                    GiftConfRequester(this@DynamicVideoDetailsActivity),
                                    GiftOrderSender(this@DynamicVideoDetailsActivity),
                                    GoldListRequester(this@DynamicVideoDetailsActivity),
                                    {
                                    },
                                    VideoDetailsVipGiftTipHandler(this@DynamicVideoDetailsActivity)
                                )
                                giftBottomDialog?.show()
                            }
                            R.id.tvLove -> {
                                //点赞
                                mCommonViewModel.requestDynamicFabulous(
                                    dynamicId
                                )
                            }

                            R.id.tvComment -> {
                                // The comment dialog is created once and reused. Its like callback
                                // stores the row in currentParentPosition before the request so
                                // the fabulous observer updates the correct comment.
                                if (commentBottomDialog == null) {
                                    commentBottomDialog = CommentBottomDialog(
                                        mContext,
                                        CommentListPager(this@DynamicVideoDetailsActivity),
                                        { parentPosition, commentId ->
                                            currentParentPosition = parentPosition
                                            mViewModel.requestDynamicCommentFabulous(dynamicId, commentId)
                                        },
                                        VideoDetailsCommentClickHandler(this@DynamicVideoDetailsActivity),
                                        ParentAdapterEmojiHandler(this@DynamicVideoDetailsActivity)
                                    )
                                }
                                // On every open the reused dialog is pointed at the tapped post's
                                // author and comment count.
                                commentBottomDialog?.let {
                                    it.show()
                                    it.setUserId(detailsBean.userId)
                                    it.setReplyCount(detailsBean.discuss)
                                }
                            }

                            R.id.tvCollection -> {
                                mCommonViewModel.requestDynamicCollects(detailsBean.id)
                            }

                            R.id.tvContent -> {
                                // The clicked text's tag must hold the item's bottom
                                // ConstraintLayout; the cast fails if it holds anything else. That
                                // layout is hidden while the detail dialog covers it.
                                val clBottom =
                                    (view.tag as ConstraintLayout)
                                clBottom.visibility = View.INVISIBLE
                                val dynamicVideoBottomDialog =
                                    DynamicVideoBottomDialog(mContext, detailsBean)
                                //dialog消失时恢复底部布局显示
                                dynamicVideoBottomDialog.setOnDismissListener {
                                    clBottom.visibility = View.VISIBLE
                                }
                                dynamicVideoBottomDialog.show()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        mBinding?.apply {
            smartRefreshLayout.apply {
                // Pull to refresh restarts paging at page 1; the pushDynamicData observer decides
                // whether the result replaces or extends the list.
                setOnRefreshListener {
                    pageIndex = 1
                    getPushDynamic()
                }
                setOnLoadMoreListener {
                    // Load more advances the shared page index by one before requesting; for
                    // example, page 2 becomes page 3.
                    pageIndex++
                    getPushDynamic()
                }
            }
            // Page-change events from the layout manager go to a separate listener object that is
            // given this activity.
            viewPagerLayoutManager.setOnViewPagerListener(DynamicVideoDetailsPageListener(this@DynamicVideoDetailsActivity))
        }
    }

    override fun initData() {
        mBinding?.apply {
            // The paySuccess bus event is shared, so it only triggers a balance refresh when
            // Constants.wechatPay was set to this activity's marker by the sub-pay observer.
            LiveEventBus.get<Any>("paySuccess")
                .observe(this@DynamicVideoDetailsActivity) { _: Any? ->
                    if (Constants.wechatPay == WechatPay.DynamicVideoDetailsActivity) {
                        paySuccess()
                    }
                }
            // A missing extra falls back to 0, and the detail request is still sent with that id.
            dynamicId = intent.extras?.getInt("detailsId") ?: 0
            mCommonViewModel.requestGetDynamicDetail(dynamicId)
        }

    }

    /**
     * Requests one page of posts at the shared pageIndex, with fixed first and third arguments;
     * the results arrive in the pushDynamicData observer.
     */
    private fun getPushDynamic() {
        mViewModel.requestGetPushDynamic(3, pageIndex, false)
    }

    override fun initViewModel() {
        mBinding?.apply {
            // Both view models drive the same loading indicator; when a state does not ask for
            // loading, the indicator is hidden.
            mViewModel.loadingLiveData.observe(this@DynamicVideoDetailsActivity) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }
            // Handles every page of posts, whether from a refresh, a load-more or the request made
            // after the detail post loads.
            mViewModel.pushDynamicData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        // While the layout reports a refresh, a non-empty result is tagged with
                        // layout type 1. The first such result is appended, keeping the detail
                        // post already in the adapter, and later refreshes replace the whole list.
                        if (smartRefreshLayout.isRefreshing) {
                            if (!it.result?.dynamics.isNullOrEmpty()) {
                                it.result?.dynamics!!.forEach {
                                    it.itemLayoutType = 1
                                }
                                if (isFirst) {
                                    mAdapter.addData(it.result?.dynamics!!)
                                    isFirst = false
                                } else {
                                    mAdapter.setList(it.result?.dynamics)
                                }
                            }
                            smartRefreshLayout.finishRefresh()
                        } else {
                            // Outside a refresh, a non-empty page is tagged and appended; an empty
                            // or null page marks the end of loading.
                            if (!it.result?.dynamics.isNullOrEmpty()) {
                                it.result?.dynamics!!.forEach {
                                    it.itemLayoutType = 1
                                }
                                mAdapter.addData(it.result?.dynamics!!)
                                smartRefreshLayout.finishLoadMore()
                            } else {
                                // Stops further load-more attempts once the server returns no
                                // posts.
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }

                    else -> {
                        // Any non-success result ends the refresh, or else ends load-more as
                        // having no more data.
                        if (smartRefreshLayout.isRefreshing) {
                            smartRefreshLayout.finishRefresh()
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
                // Runs after every result, so an adapter with no posts at all shows the empty
                // layout.
                if (mAdapter.data.size <= 0) {
                    mAdapter.apply {
                        setEmptyView(R.layout.empty_view)
                    }
                }
            }

            mViewModel.commentListData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        commentBottomDialog?.setCommentList(it.result?.commentResp)
                    }

                    else -> {

                    }
                }
            }

            // A deleted top-level comment is removed at currentParentPosition, the dialog is told
            // the count went down, and the post's discuss count is decremented.
            mViewModel.delCommentData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        commentBottomDialog?.addOrDelReply(false)
                        // parentAdapter must already be assigned here, since it is lateinit and an
                        // unassigned read throws.
                        parentAdapter.removeAt(currentParentPosition)
                        //刷新视频评论
                        detailsBean = mAdapter.getItem(currentPosition).apply {
                            discuss--
                        }
                        mAdapter.notifyItemChanged(currentPosition, "deleteComment")
                        //评论数为0时重新请求第一页
                        if (detailsBean.discuss <= 0) {
                            // When the count reaches 0 or below, for example 1 becomes 0, the
                            // dialog returns to page 1 and the first page is fetched again.
                            commentBottomDialog?.setPageIndex(1)
                            mViewModel.requestGetCommentList(dynamicId, 1)
                        }
                    }

                    else -> {

                    }
                }
            }

            // Toggles the like on the comment at currentParentPosition. For example, isLike 1 with
            // 5 likes becomes isLike 0 with 4, and the reverse adds one.
            mViewModel.dynamicCommentFabulousData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        parentAdapter.getItem(currentParentPosition).apply {
                            if (isLike == 1) {
                                isLike = 0
                                fabulousCount--
                            } else {
                                isLike = 1
                                fabulousCount++
                            }
                        }
                        parentAdapter.notifyItemChanged(currentParentPosition, "fabulous")
                    }

                    else -> {

                    }
                }
            }

            mViewModel.commentReplyListData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        commentBottomDialog?.setReplyCommentList(it.result?.commReply)
                    }

                    else -> {

                    }
                }
            }

            // A posted reply is turned into a local reply row filled from the server's id, body
            // and date plus the logged-in user's profile, with a fixed relative-time label.
            mViewModel.replyCommentData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        it.result?.apply {
                            val commentReplyBean = CommentReplyBean(
                                id,
                                commentId,
                                loginInfo.headPortrait,
                                1,
                                loginInfo.nickName,
                                replyBody,
                                replyDate,
                                loginInfo.sex,
                                "刚刚",
                                loginInfo.userId,
                                0,
                                0
                            )
                            // Inserted at index 0 so the new reply appears first in the reply
                            // list.
                            childAdapter?.addData(0, commentReplyBean)
                        }

                    }

                    else -> {

                    }
                }
            }

            // Removes the deleted reply at currentChildPosition, then lowers the parent comment's
            // replyCount by one and refreshes that row.
            mViewModel.delReplyCommentData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        childAdapter?.removeAt(currentChildPosition)
                        parentAdapter.getItem(currentParentPosition).apply {
                            replyCount--
                        }
                        //刷新二级评论数量
                        parentAdapter.notifyItemChanged(currentParentPosition, "replyCount")
                        commentBottomDialog?.addOrDelReply(false)
                    }

                    else -> {

                    }
                }
            }

            // Same toggle as for comments, but on the reply at currentChildPosition, and only when
            // a reply adapter exists.
            mViewModel.dynamicCommentReplyFabulousData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        childAdapter?.let {
                            it.getItem(currentChildPosition).apply {
                                if (isLike == 1) {
                                    isLike = 0
                                    fabulousCount--
                                } else {
                                    isLike = 1
                                    fabulousCount++
                                }
                            }
                        }
                        childAdapter?.notifyItemChanged(currentChildPosition, "fabulous")
                    }

                    else -> {

                    }
                }
            }

            mViewModel.addDynamicLikeData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {

                    }

                    else -> {

                    }
                }
            }

            // The balance fetched here fills userBeanBalance, which is passed to the gift dialog
            // when it opens.
            mCommonViewModel.requestCheckBalanceGold()
            mCommonViewModel.loadingLiveData.observe(this@DynamicVideoDetailsActivity) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            // A new top-level comment is built locally from the server result and the logged-in
            // user's profile and inserted at row 0. The post's discuss count then goes up by one.
            mCommonViewModel.commentDynamicData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        it.result?.apply {
                            parentAdapter.addData(
                                0, CommentBean(
                                    commentBody,
                                    commentDate,
                                    "刚刚",
                                    0,
                                    loginInfo.headPortrait,
                                    id,
                                    0,
                                    loginInfo.nickName,
                                    0,
                                    loginInfo.sex,
                                    destUserId.toString(),
                                    arrayListOf(),
                                    1
                                )
                            )
                            commentBottomDialog?.addOrDelReply(true)
                            //刷新视频评论
                            detailsBean = mAdapter.getItem(currentPosition).apply {
                                discuss++
                            }
                            mAdapter.notifyItemChanged(currentPosition, "addComment")
                        }
                    }

                    else -> {

                    }
                }
            }

            // The post named in the Intent becomes the first adapter item. Only after it is added
            // does paging start at page 1, so fetched posts follow it.
            mCommonViewModel.dynamicDetailData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        it.result?.apply {
                            detailsBean = this
                            mAdapter.addData(detailsBean)
                            pageIndex = 1
                            getPushDynamic()
                        }

                    }

                    else -> {

                    }
                }
            }

            // A null balance result is stored as "0". Any open recharge dialog shows the new
            // value.
            mCommonViewModel.checkBalanceGoldData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        userBeanBalance = it.result?.data ?: "0"
                        rechargeBeanBottomDialog?.setBalance(userBeanBalance)
                    }

                    else -> {

                    }
                }
            }

            // After a follow request succeeds, isFollow on the current item is flipped between 1
            // and anything else, which becomes 1.
            mCommonViewModel.setFollowData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        detailsBean = mAdapter.getItem(currentPosition).apply {
                            if (isFollow == 1) {
                                isFollow = 0
                            } else {
                                isFollow = 1
                            }
                        }
                        mAdapter.notifyItemChanged(currentPosition, "follow")
                    }

                    else -> {

                    }
                }
            }

            // The gift list is delivered to the current gift dialog, if one exists.
            mCommonViewModel.giftConfData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        giftBottomDialog?.apply {
                            setGiftList(it.result)
                        }
                    }

                    else -> {

                    }
                }
            }

            // On a successful gift order, a custom chat message describing the gift, sender,
            // receiver and order number is sent to the post's author. The gift animation then
            // plays, and the balance is fetched again.
            mCommonViewModel.newGiveGiftOrderData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        //赠送成功
                        it.result?.let {
                            // All receiver fields come from the item at currentPosition, so that
                            // position must still be the post the gift was sent from.
                            val customMessage = CustomNoAwardGiftMessage()
                            customMessage.apply {
                                giftId = myGiftBean.id.toString()
                                giftType = myGiftBean.type.toString()
                                giftName = myGiftBean.name
                                giftAnimation = myGiftBean.animation
                                giftImage = myGiftBean.iconUrl
                                giftNumber = myGiftNumber.toString()
                                sendUserId = loginInfo.userId.toString()
                                receiveUserName = mAdapter.getItem(currentPosition).nickName
                                receiveUserId = mAdapter.getItem(currentPosition).userId.toString()
                                receiveUserFaceUrl = mAdapter.getItem(currentPosition).headPortrait
                                giftCover = loginInfo.lvMember
                                orderNo = it.orderNo
                                giftGold = myGiftBean.goldCount.toString()
                                giftAmt = myGiftBean.amt.toString()
                                sendType = "2"
                            }
                            // The one-to-one conversation id is "c2c_" followed by the receiver's
                            // user id; for example, user 42 gives "c2c_42".
                            val conversationInfo = ConversationInfo().apply {
                                isGroup = false
                                id = "c2c_${mAdapter.getItem(currentPosition).userId}"
                            }
                            // The message body is the gift object serialised to JSON with Gson,
                            // and the gift name is passed alongside it.
                            MessageCustomUtils()
                                .sendCustomMessage(MessageInfoUtil.buildCustomMessage(
                                    Gson().toJson(customMessage),
                                    myGiftBean.name,
                                    null
                                ), "", conversationInfo)
                            GiveGiftPlayDialog(
                                mContext,
                                myGiftBean.animation
                            ) {
                            }.show()
                            //重新获取红豆数量并修改
                            mCommonViewModel.requestCheckBalanceGold()
                        }
                    }

                    // When the order fails for lack of beans, the recharge packages are requested;
                    // their result opens a recharge dialog through goldQueryListData.
                    DataState.STATE_NO_BEAN -> {
                        mCommonViewModel.requestGoldQueryList(1)
                    }

                    else -> {

                    }
                }
            }

            // Toggles the collect flag and count on the current item, then passes the updated post
            // to the share dialog so its collect button matches.
            mCommonViewModel.dynamicCollectsData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        detailsBean = mAdapter.getItem(currentPosition).apply {
                            if (isCollect == 1) {
                                isCollect = 0
                                collects--
                            } else {
                                isCollect = 1
                                collects++
                            }
                        }
                        mAdapter.notifyItemChanged(currentPosition, "collect")
                        dynamicShareDialog?.setCollect(detailsBean)
                    }

                    else -> {

                    }
                }
            }

            // After the user's own post is deleted, it is removed at currentPosition. If no posts
            // remain, a refresh is started, which goes through the refresh listener and reloads
            // page 1.
            mCommonViewModel.delMyDynamicData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        mCommonViewModel.showToast("该动态已被删除")
                        mAdapter.removeAt(currentPosition)
                        if (mAdapter.itemCount <= 0) smartRefreshLayout.autoRefresh()
                    }

                    else -> {

                    }
                }
            }

            // Toggles the post like on the current item. For example, isFabulous 0 with 10 likes
            // becomes 1 with 11.
            mCommonViewModel.dynamicFabulousData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        detailsBean = mAdapter.getItem(currentPosition).apply {
                            if (isFabulous == 1) {
                                isFabulous = 0
                                fabulousNum--
                            } else {
                                isFabulous = 1
                                fabulousNum++
                            }
                        }
                        mAdapter.notifyItemChanged(currentPosition, "fabulous")
                    }

                    else -> {

                    }
                }
            }

            // Package lists go to showFirstRechargeDialog, which picks between the first-recharge
            // offer and the normal recharge sheet.
            mCommonViewModel.goldQueryListData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        it.result?.let {
                            showFirstRechargeDialog(it)
                        }
                    }

                    else -> {

                    }
                }
            }

            // Second step of payment: the created wallet order number is stored in subPayParams
            // and the payment itself is requested.
            mCommonViewModel.walletCreateOrderData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        it.result?.let {
                            subPayParams.merchantOrderNo = it.data
                            mCommonViewModel.requestSubPay(subPayParams)
                        }
                    }

                    else -> {

                    }
                }
            }

            // Third step: this activity's marker is stored before launching the payment app, so
            // the later paySuccess event is recognised as its own.
            mCommonViewModel.subPayData.observe(this@DynamicVideoDetailsActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        it.result?.let {
                            Constants.wechatPay = WechatPay.DynamicVideoDetailsActivity
                            // payType 1 launches WeChat Pay with the signed fields, and 2 launches
                            // Alipay with the order body; other values launch nothing.
                            when (subPayParams.payType) {
                                1 -> {
                                    wxPay(
                                        mContext,
                                        it.partnerid,
                                        it.prepayid,
                                        it.noncestr,
                                        it.timestamp,
                                        it.sign
                                    )
                                }

                                2 -> {
                                    alipayPay(this@DynamicVideoDetailsActivity, it.body)
                                }
                            }
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Looks for a package with saleType 3 and isShowSale 1 and offers it in the first-recharge
     * dialog; when none matches, the full recharge sheet opens instead.
     */
    private fun showFirstRechargeDialog(
        list: List<GoldSetMealItemBean>
    ) {
        var firstRechargeBean: GoldSetMealItemBean? = null
        // The whole list is scanned without stopping, so when several packages match, the last one
        // wins.
        list.forEach {
            if (it.saleType == 3 && it.isShowSale == 1) {
                firstRechargeBean = it
            }
        }
        if (firstRechargeBean != null) {
            // The chosen package is wrapped in an object reference for the dialog's action
            // handler, together with the full list.
            FirstRechargeDialog(
                mContext,
                firstRechargeBean!!,
                ShowFirstRechargeDialogAction(this, Ref.ObjectRef<GoldSetMealItemBean>().also { ref -> ref.element = firstRechargeBean!! }, list)
            ).show()
        } else {
            showRechargeDialog(list)
        }
    }

    /**
     * Builds a fresh recharge sheet every call and stores it in rechargeBeanBottomDialog, so the
     * balance observer updates this newest sheet.
     */
    fun showRechargeDialog(
        list: List<GoldSetMealItemBean>,
    ) {
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(
            mContext,
            list.toMutableList(),
            RechargeDialogAction(this),
            RechargeDialogDismissAction
        )
        // The balance is re-queried when the sheet opens; the result reaches the sheet through
        // setBalance in the checkBalanceGoldData observer.
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    /**
     * Called only for paySuccess events marked for this activity; refreshing the balance also
     * updates an open recharge sheet.
     */
    private fun paySuccess() {
        mCommonViewModel.requestCheckBalanceGold()
    }

    /**
     * 点击分享按钮时弹出动态分享弹窗
     */
    override fun click(view: View) {
        // The share button is handled only after a post has been assigned to detailsBean. If no
        // item has been targeted yet, item 0 is used so that collect results from the dialog
        // update a real row.
        mBinding?.apply {
            when (view) {
                ivShare -> {
                    //动态不存在时不分享
                    if (!this@DynamicVideoDetailsActivity::detailsBean.isInitialized) return
                    //未选中时默认第一条
                    if (currentPosition == -1) currentPosition = 0
                    // A new share dialog is built on each tap for the current post; the
                    // more-actions handler receives both this activity and the binding.
                    dynamicShareDialog = DynamicShareDialog(mContext, detailsBean, DynamicVideoDetailsMoreActionHandler(this@DynamicVideoDetailsActivity, this))
                    dynamicShareDialog?.show()
                }
            }
        }

    }

    /**
     * Saves the post's video resource under a folder on external storage; the file name comes from
     * getName applied to the resource with the ".mp4" suffix.
     */
    internal fun download(
        downloadUtil: DownloadUtil,
        detailsBean: DynamicItemBean,
        inHarmony: Boolean = false
    ) {
        mBinding?.apply {
            // Progress and completion are reported to a listener built with this activity and the
            // binding.
            downloadUtil.download(
                detailsBean.resources,
                Environment.getExternalStorageDirectory().toString() + "/xxy/",
                getName(detailsBean.resources, ".mp4").toString(),
                DynamicVideoDetailsDownloadListener(this@DynamicVideoDetailsActivity, this)
            )
        }
    }

    /**
     * Shares a link to the current post on the given platform.
     */
    fun toShare(
        platform: SHARE_MEDIA
    ) {
        // The link appends the sharing user's id and the post id as query parameters to the
        // configured share URL. The post's cover and content become the share image and
        // description.
        var string =
            "${NetWorkConstants.DYNAMIC_VIDEO_SHARE_URL}share_userId=${loginInfo.userId}&id=${detailsBean.id}"

        ShareUtils.toShare(
            this@DynamicVideoDetailsActivity,
            platform,
            string,
            detailsBean.coverUrl,
            loginInfo.nickName + " 邀你看一条有趣的老乡动态",
            detailsBean.content
        )
    }

    /**
     * Moves the shared render view into the item at the given position and starts playing it.
     */
    fun playCurVideo(position: Int) {
        // Re-selecting the page already playing does nothing, so playback is not restarted.
        if (position == curPlayPos) return
        //取出要播放的item的View
        val findViewByPosition = viewPagerLayoutManager.findViewByPosition(position)
            ?: return
        val rootView = findViewByPosition.findViewById<ViewGroup>(R.id.clItem) ?: return
        // curPlayPos is only updated after the item's view and container are found. If the page is
        // not laid out yet, a later call for the same position can still succeed.
        curPlayPos = position
        //把播放主窗口插入到正在播放的视频界面
        detachParentView(rootView)
        // These views are looked up inside the same container and passed on, so the first-frame
        // callback hides the right cover and progress bar.
        val progressBar = rootView.findViewById<ProgressBar>(R.id.progressBar)
        val ivPlay = rootView.findViewById<ImageView>(R.id.ivPlay)
        val ivCover = rootView.findViewById<ImageView>(R.id.ivCover)

        //设置自动播放该位置的视频
        autoPlayVideo(curPlayPos, progressBar, ivPlay, ivCover)
    }

    /**
     * 将播放主界面添加到主布局中
     */
    private fun detachParentView(rootView: ViewGroup) {
        (mTXCloudVideoView?.parent as ViewGroup?)?.removeView(mTXCloudVideoView)
        // A view can only have one parent, so the previous item gives the render view up first.
        // Adding it at index 0 draws it beneath the item's cover, icon and progress bar.
        rootView.addView(mTXCloudVideoView, 0)
    }

    /**
     * 自动播放视频
     *
     * @param position    播放位置
     * @param progressBar 进度条
     * @param ivPlay      播放的图标
     * @param ivCover     要播放item的封面
     */
    private fun autoPlayVideo(
        position: Int,
        progressBar: ProgressBar,
        ivPlay: ImageView?,
        ivCover: ImageView
    ) {
        // The played post becomes detailsBean, so actions taken without a tap target the post on
        // screen.
        detailsBean = mAdapter.data[position]
        //设置播放地址，并开始播放
        mTXVodPlayer?.startVodPlay(detailsBean.resources)
        // The play icon is hidden at once, and a reference to it is kept for later state changes.
        ivCurPlay = ivPlay
        ivPlay?.visibility = View.GONE
        //监听视频播放相关状态
        mTXVodPlayer?.setVodListener(object : ITXVodPlayListener {
            // setVodListener replaces the previous page's listener, so only the newest item's
            // cover and progress bar react to events.
            override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
                // The cover and progress bar stay until the first video frame arrives; this avoids
                // a blank area while the stream loads.
                if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                    //首帧画面出来后隐藏封面和进度条
                    ivCurCover = ivCover
                    ivCover.visibility = View.GONE
                    progressBar.visibility = View.GONE
                }
            }

            override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {
            }
        })
    }

    //region 监听页面生命状态，管理播放器
    override fun onResume() {
        // Restarts both the render view and the player, then refreshes the current row's
        // play-state part.
        super.onResume()
        mTXCloudVideoView?.onResume()
        mTXVodPlayer?.resume()
        // This refresh uses currentPosition, the last targeted item, which can differ from
        // curPlayPos.
        mAdapter.notifyItemChanged(currentPosition, "playOrPause")
    }

    /**
     * Mirrors onResume: playback pauses while the screen is not in front, and the row's play icon
     * is refreshed.
     */
    override fun onPause() {
        super.onPause()
        mTXCloudVideoView?.onPause()
        mTXVodPlayer?.pause()
        mAdapter.notifyItemChanged(currentPosition, "playOrPause")
    }

    /**
     * Releases the player and render view and stops listening for phone state.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The references are nulled so any later null-safe player calls, such as the phone
        // callbacks, do nothing.
        mTXCloudVideoView?.onDestroy()
        mTXCloudVideoView = null
        mTXVodPlayer?.stopPlay(true) // true 代表清除最后一帧画面
        mTXVodPlayer = null
        // Unregisters the phone-state listener that drives the three callbacks below.
        TelephonyUtil.getInstance().uninitPhoneListener()

    }

    /**
     * Playback is muted while the phone rings or a call is active, and unmuted when the line is
     * idle again.
     */
    override fun onRinging() {
        mTXVodPlayer?.setMute(true)
    }

    override fun onOffhook() {
        mTXVodPlayer?.setMute(true)
    }

    /**
     * Back to idle after a call, so sound is restored.
     */
    override fun onIdle() {
        mTXVodPlayer?.setMute(false)
    }

}
