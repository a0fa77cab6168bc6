/*
 * Shows the detail screen for one post: a header with author info, content, pictures, topics,
 * tagged users and counters sits as the header row of a paged comment list. Clicks in the header,
 * in comment rows and in dialogs only send requests on CommonViewModel or DynamicViewModel. The
 * observers registered in initViewModel then apply each successful result to detailsBean, the
 * adapters and the views. Results arrive later than the click, so the row being acted on is kept
 * in currentParentPosition, currentChildPosition and childAdapter until its response lands. Once
 * the post has loaded with a nonzero id, closing the screen first sends a view record and finishes
 * only when that request's result is observed.
 */
package com.zentalio.dynamic.ui.details

import android.graphics.drawable.Drawable
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.makeramen.roundedimageview.RoundedImageView
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AddCommentBean
import com.zentalio.common.bean.CommentBean
import com.zentalio.common.bean.CommentListBean
import com.zentalio.common.bean.CommentReplyBean
import com.zentalio.common.bean.CommentReplyListBean
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.NewGiveGiftBean
import com.zentalio.common.bean.SubPayBean
import com.zentalio.common.helper.dynamic.CustomDynamicMessage
import com.zentalio.common.helper.noAwardGift.CustomNoAwardGiftMessage
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.WechatPay
import com.zentalio.common.support.loginInfo
import com.zentalio.common.ui.adapter.DynamicCommentChildAdapter
import com.zentalio.common.ui.adapter.DynamicCommentParentAdapter
import com.zentalio.common.ui.adapter.DynamicPicAdapter
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.utils.ImageUtils
import com.zentalio.common.utils.MessageCustomUtils
import com.zentalio.common.utils.ShareUtils
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.getName
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.setMessage
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.utils.wxPay
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.CommentChildBottomDialog
import com.zentalio.common.widget.dialog.CommentEmojiBottomDialog
import com.zentalio.common.widget.dialog.CommentLongClickMenuDialog
import com.zentalio.common.widget.dialog.DynamicShareDialog
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.GiftBottomDialog
import com.zentalio.common.widget.dialog.GiveGiftPlayDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.common.widget.flowlayout.FlowLayout
import com.zentalio.common.widget.flowlayout.TagAdapter
import com.zentalio.common.widget.flowlayout.TagFlowLayout
import com.zentalio.common.widget.nineGrid.NineGridViewGroup
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.ActivityDynamicNewDetailsBinding
import com.zentalio.dynamic.viewModel.DynamicViewModel
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.umeng.socialize.bean.SHARE_MEDIA
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.jvm.internal.Ref

class DynamicNewDetailsActivity : BaseActivity<ActivityDynamicNewDetailsBinding>() {

    /**
     * Set only by the dynamicDetailData observer. Handlers that can run before the first load
     * check isInitialized before reading it.
     */
    lateinit var detailsBean: DynamicItemBean
    /**
     * Header views are looked up in initView from the inflated header layout, not from the
     * binding, because the header lives inside the comment list.
     */
    private lateinit var ivHeader: RoundedImageView
    private lateinit var tvNoComment: TextView
    private lateinit var tvOnlineStateItemhp: TextView
    private lateinit var tvName: TextView
    private lateinit var ivVip: ImageView
    private lateinit var tvTime: TextView
    private lateinit var tvFollow: TextView
    private lateinit var tvAge: TextView
    private lateinit var ivRealPeople: ImageView
    private lateinit var ivRealName: ImageView
    private lateinit var tvContent: TextView
    private lateinit var recyclerViewPic: RecyclerView
    private lateinit var nineGridViewGroup: NineGridViewGroup
    private lateinit var flowLayoutTopic: TagFlowLayout
    private lateinit var flowLayoutPeople: TagFlowLayout
    private lateinit var tvLocation: TextView
    private lateinit var tvShowCounts: TextView
    private lateinit var tvLove: TextView
    private lateinit var tvComment: TextView
    private lateinit var tvGift: TextView
    private lateinit var tvChat: TextView
    private lateinit var ivChat: ImageView
    private lateinit var tvCommentNumber: TextView

    //余额
    private var userBeanBalance: String = "0.0"

    //请求所需内容
    var downloadCount: Int = 0
    /**
     * Data index of the comment last clicked or long-pressed. Observers for comment like, comment
     * delete and reply delete read it when their result arrives. -1 until the first click.
     */
    var currentParentPosition: Int = -1
    /**
     * Index within childAdapter of the reply last acted on in the replies dialog. The reply like
     * and reply delete observers read it.
     */
    var currentChildPosition: Int = -1
    /**
     * Post id from the "detailsId" extra, or 0 when the extra is missing. Every post-level and
     * comment-list request carries it.
     */
    var dynamicId: Int = 0
    /**
     * Read by the newGiveGiftOrderData observer to build the gift message, so it must be assigned
     * before a gift order succeeds.
     */
    lateinit var myGiftBean: GiftBean
    var myGiftNumber: Int = 0
    /**
     * Read and completed with the merchant order number in the walletCreateOrderData observer. Its
     * payType later picks Alipay or WeChat Pay, so it must be assigned before a wallet order
     * succeeds.
     */
    lateinit var subPayParams: SubPayParams
    /**
     * The like icon's normal and selected states. Their bounds are fixed in initView because
     * setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private lateinit var loveNorDrawable: Drawable
    private lateinit var loveSelDrawable: Drawable

    /**
     * Kept so the reply-list, reply-add and reply-delete observers can reach the replies dialog
     * that is currently open.
     */
    private var commentChildBottomDialog: CommentChildBottomDialog? = null
    /**
     * Reply list that new replies, reply likes and reply deletions are applied to. It is taken
     * from a comment row's tag or handed in by the replies dialog.
     */
    lateinit var childAdapter: DynamicCommentChildAdapter

    /**
     * Receives the updated collect state from dynamicCollectsData.
     */
    var dynamicShareDialog: DynamicShareDialog? = null

    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null
    /**
     * Kept so giftConfData can hand the loaded gift list to the dialog that is open.
     */
    private var giftBottomDialog: GiftBottomDialog? = null

    lateinit var customDynamicMessage: CustomDynamicMessage

    /**
     * Created on first use in initView. The initializer receives this activity.
     */
    private val mAdapter by lazy {
        ParentAdapterInitializer(this).invoke()
    }
    private val mPicAdapter by lazy {
        PicAdapterInitializer.invoke()
    }

    /**
     * Two view models: CommonViewModel serves the post, follow, gifts and payment;
     * DynamicViewModel serves comments, replies and the view record.
     */
    internal val mCommonViewModel by viewModel<CommonViewModel>()
    internal val mViewModel by viewModel<DynamicViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_dynamic_new_details
    }

    override fun init() {
        //1.初始化函沉浸式
        initImmersionBar()
        //2.沉浸式适配键盘弹出
        val immersionBar = ImmersionBar.with(this)
        // Keyboard adaptation is turned off on the immersion bar. The settings below only take
        // effect at immersionBar.init() at the end of this method.
        immersionBar.keyboardEnable(false)
        mBinding?.apply {
            toolbarLayout.apply {
                toolbarLine.visibility = View.GONE
                // Gives the custom toolbar the status-bar offset so it is not drawn under the
                // status bar.
                immersionBar.titleBar(clToolbar)
                tvTitle.text = "动态详情"
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    // Goes through the overridden finish, so leaving by the back arrow also sends
                    // the view record.
                    setNavigationOnClickListener {
                        finish()
                    }
                }//toolbar
                ivRight.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.icon_dt_jubao)
                    // Opens the report screen with type 1, the post id as a string and the
                    // author's name and id taken from detailsBean.
                    onSingleClick {
                        ARouter.getInstance()
                            .build("/common/ReportActivity")
                            .withString("name", detailsBean.nickName)
                            .withInt("type", 1)
                            .withString("detailsId", dynamicId.toString())
                            .withInt("userId", detailsBean.userId)
                            .navigation()
                    }
                }
            }//toolbarLayout
        }//mBinding?.apply
        // Applies the settings configured above. It must come after titleBar and keyboardEnable
        // for them to count.
        immersionBar.init()
    }

    override fun initView() {
        mBinding?.apply {
            // Binds this activity so the layout can route clicks to click().
            setActivity(this@DynamicNewDetailsActivity)

            recyclerView.adapter = mAdapter
            //头部
            val header = LayoutInflater.from(mContext)
                .inflate(R.layout.head_dynamic_new_details, mBinding?.recyclerView, false)
            //头部控件
            ivHeader = header.findViewById(R.id.ivHeader)
            tvOnlineStateItemhp = header.findViewById(R.id.tv_online_state_itemhp)
            tvName = header.findViewById(R.id.tvName)
            ivVip = header.findViewById(R.id.ivVip)
            tvTime = header.findViewById(R.id.tvTime)
            tvFollow = header.findViewById(R.id.tvFollow)
            tvAge = header.findViewById(R.id.tvAge)
            ivRealPeople = header.findViewById(R.id.ivRealPeople)
            ivRealName = header.findViewById(R.id.ivRealName)
            tvContent = header.findViewById(R.id.tvContent)
            recyclerViewPic = header.findViewById(R.id.recyclerViewPic)
            nineGridViewGroup = header.findViewById(R.id.nineGridViewGroup)
            flowLayoutTopic = header.findViewById(R.id.flowLayoutTopic)
            flowLayoutPeople = header.findViewById(R.id.flowLayoutPeople)
            tvLocation = header.findViewById(R.id.tvLocation)
            tvShowCounts = header.findViewById(R.id.tvShowCounts)
            tvLove = header.findViewById(R.id.tvLove)
            tvComment = header.findViewById(R.id.tvComment)
            tvGift = header.findViewById(R.id.tvGift)
            tvChat = header.findViewById(R.id.tvChat)
            ivChat = header.findViewById(R.id.ivChat)
            tvCommentNumber = header.findViewById(R.id.tvCommentNumber)
            tvNoComment = header.findViewById(R.id.tvNoComment)

            //图片列表
            mPicAdapter.addChildClickViewIds(R.id.flItem)
            // A tap on a picture cell opens a preview over the whole picture list, starting at the
            // tapped position.
            mPicAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    if (view.id == R.id.flItem) {
                        ImageUtils().showImagePreview(mContext, mPicAdapter.data, position)
                    }
                }
            }//mPicAdapter setOnItemChildClickListener
            //头像
            ivHeader.onSingleClick {
                // The author id is unknown until the detail response arrives, so taps before then
                // are ignored.
                if (!::detailsBean.isInitialized) return@onSingleClick
                ARouter.getInstance()
                    .build("/home/PersonalDetailsActivity")
                    .withInt("userId", detailsBean.userId)
                    .navigation()
            }
            //关注
            tvFollow.onSingleClick {
                if (!::detailsBean.isInitialized) return@onSingleClick
                // Sends 2 when already following (isFollow == 1) and 1 otherwise; 3 and the post
                // id are passed along. The on-screen state flips only in the setFollowData
                // observer.
                mCommonViewModel.requestSetFollow(
                    detailsBean.userId,
                    if (detailsBean.isFollow == 1) 2 else 1, 3, dynamicId
                )
            }
            //点赞
            tvLove.onSingleClick {
                // Toggles the post like. The counter and icon change in the dynamicFabulousData
                // observer, not here.
                mCommonViewModel.requestDynamicFabulous(dynamicId)
            }
            //评论
            tvComment.onSingleClick {
                if (!::detailsBean.isInitialized) return@onSingleClick
                // The dialog hands back the typed text, which becomes a new top-level comment on
                // this post.
                CommentEmojiBottomDialog(mContext) { content ->
                    mCommonViewModel.requestCommentDynamic(dynamicId, content)
                }.show()
            }
            // The "no comments" hint in the header opens the same comment dialog as the comment
            // button.
            tvNoComment.onSingleClick {
                if (!::detailsBean.isInitialized) return@onSingleClick
                CommentEmojiBottomDialog(mContext) { content ->
                    mCommonViewModel.requestCommentDynamic(dynamicId, content)
                }.show()
            }
            //礼物
            tvGift.onSingleClick {
                if (!::detailsBean.isInitialized) return@onSingleClick
                // A new dialog is built on every tap with the balance held at that moment. The
                // field keeps it so giftConfData and later balance results reach it.
                giftBottomDialog = GiftBottomDialog(
                    mContext,
                    userBeanBalance,
                    false,
                    GiftConfigHandler(this@DynamicNewDetailsActivity),
                    NewDetailsGiftOrderHandler(this@DynamicNewDetailsActivity),
                    GoldQueryHandler(this@DynamicNewDetailsActivity),
                    {},
                    VipGiftTipHandler(this@DynamicNewDetailsActivity)
                )
                giftBottomDialog?.show()
            }
            //聊天
            ivChat.onSingleClick {
                if (!::detailsBean.isInitialized) return@onSingleClick
                // Type 1 with the author's user id opens a one-to-one chat with the post's author.
                val chatInfo = ChatInfo().apply {
                    type = 1
                    id = detailsBean.userId.toString()
                    chatName = detailsBean.nickName
                }
                ARouter.getInstance()
                    .build("/message/ChatActivity")
                    .withSerializable("chatInfo", chatInfo)
                    .navigation()
            }

            //评论列表
            mAdapter.apply {
                // Data indexes from these callbacks exclude the header. Rows on screen are
                // therefore one higher, which is why the observers notify currentParentPosition +
                // 1.
                addChildClickViewIds(R.id.clItem, R.id.tvLove, R.id.tvMore, R.id.ivHeader)
                setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick {
                        val item = mAdapter.getItem(position)
                        // Recorded before any request so the matching observer knows which comment
                        // to update.
                        currentParentPosition = position

                        when (view.id) {
                            R.id.clItem -> {
                                // The comment row's tag must hold its DynamicCommentChildAdapter,
                                // or this cast throws. The adapter becomes the target for the
                                // reply posted from the dialog.
                                childAdapter = view.tag as DynamicCommentChildAdapter

                                CommentEmojiBottomDialog(mContext, ReplyCommentTextAction(this@DynamicNewDetailsActivity, item)).show()
                            }
                            R.id.tvLove -> {
                                // The like state and count for this comment are flipped in
                                // dynamicCommentFabulousData once the request succeeds.
                                mViewModel.requestDynamicCommentFabulous(dynamicId, item.id)
                            }
                            R.id.tvMore -> {
                                // Opens the full reply list for the comment. The author id lets
                                // the dialog compare reply owners, and the callbacks update the
                                // shared reply state.
                                commentChildBottomDialog = CommentChildBottomDialog(
                                    mContext,
                                    detailsBean.userId,
                                    item,
                                    ReplyListHandler(this@DynamicNewDetailsActivity, item),
                                    { adapter, childPosition ->
                                        childAdapter = adapter
                                        // The dialog passes in its own adapter and the tapped
                                        // reply index. Both are stored before the reply like
                                        // request so its observer updates that exact row.
                                        currentChildPosition = childPosition
                                        mViewModel.requestDynamicCommentReplyFabulous(
                                            dynamicId,
                                            adapter.getItem(childPosition).id
                                        )
                                    },
                                    CommentLongClickAction(this@DynamicNewDetailsActivity, item),
                                    EmojiReplyAction(this@DynamicNewDetailsActivity, item)
                                )
                                    .apply {
                                        show()
                                    }
                            }
                            R.id.ivHeader -> {
                                // The commenter's profile opens only when their sex differs from
                                // the logged-in user's; otherwise the tap does nothing.
                                if (item.sex == loginInfo.sex) return@determineTriggerSingleClick
                                ARouter.getInstance()
                                    .build("/home/PersonalDetailsActivity")
                                    .withInt("userId", item.userId.toInt())
                                    .navigation()
                            }
                        }
                    }
                }
                addChildLongClickViewIds(R.id.clItem)
                // Long-press on a comment row opens the menu for that comment. Returning true
                // marks the event handled, so no normal click follows.
                setOnItemLongClickListener { _, view, position ->
                    val bean = mAdapter.getItem(position)
                    if (view.id == R.id.clItem) {
                        currentParentPosition = position

                        CommentLongClickMenuDialog(
                            mContext,
                            bean,
                            null,
                            CommentViewMenuAction(this@DynamicNewDetailsActivity, view, bean)
                        )
                            .show()
                    }
                    true
                }
                // Must be added after the header views are looked up and wired above. From here
                // on, adapter row 0 is the header.
                addHeaderView(header)
            }

            //点赞
            loveNorDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_dynamic_list_love_nor)!!
            // getDrawable result is asserted non-null, so a missing resource crashes here rather
            // than later.
            loveSelDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_dynamic_list_love_sel)!!
            // Bounds equal to the intrinsic minimum size, as setCompoundDrawables requires
            // explicit bounds.
            loveNorDrawable.setBounds(
                0,
                0,
                loveNorDrawable.minimumWidth,
                loveNorDrawable.minimumHeight
            )
            loveSelDrawable.setBounds(
                0,
                0,
                loveSelDrawable.minimumWidth,
                loveSelDrawable.minimumHeight
            )
        }//mBinding?.apply
    }

    override fun initListener() {
        mBinding?.apply {
            // autoRefresh puts the layout into the refreshing state, which the commentListData
            // observer checks to replace the list instead of appending.
            smartRefreshLayout?.apply {
                autoRefresh()
                setOnRefreshListener {
                    // Pull-to-refresh restarts from page 1; load-more moves pageIndex one page
                    // forward before requesting.
                    pageIndex = 1
                    getCommentList()
                }
                setOnLoadMoreListener {
                    pageIndex++
                    getCommentList()
                }
                getCommentList()
            }
        }
    }

    override fun initData() {
        mBinding?.apply {
            //微信支付
            LiveEventBus.get<Any>("paySuccess")
                .observe(this@DynamicNewDetailsActivity) {
                    // Constants.wechatPay is set to this screen just before a payment launches, so
                    // payment-success events from other screens are ignored here.
                    if (Constants.wechatPay == WechatPay.DynamicDetailsActivity) {
                        paySuccess()
                    }
                }

            //获取参数
            dynamicId = intent.extras?.getInt("detailsId") ?: 0
            // Requests the post itself. Its result fills the header and sets detailsBean.
            mCommonViewModel.requestGetDynamicDetail(dynamicId)
        }
    }

    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.apply {
                // Shows the loading indicator only when the state asks for it; otherwise it is
                // hidden.
                loadingLiveData.observe(this@DynamicNewDetailsActivity) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }
                // While refreshing, the page replaces the list. Otherwise it is a load-more page:
                // an empty or null page ends paging, and a non-empty one is appended.
                commentListData.observe(this@DynamicNewDetailsActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        if (smartRefreshLayout.isRefreshing) {
                            mAdapter.setList((it.result as CommentListBean?)?.commentResp)
                            smartRefreshLayout.finishRefresh()
                        } else {
                            val list = (it.result as CommentListBean?)?.commentResp
                            if (list.isNullOrEmpty()) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                // The list was checked non-empty just above, so the non-null
                                // assertion holds.
                                mAdapter.addData((it.result as CommentListBean?)?.commentResp!!)
                                smartRefreshLayout.finishLoadMore()
                            }
                        }
                    } else if (smartRefreshLayout.isRefreshing) {
                        smartRefreshLayout.finishRefresh()
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                delCommentData.observe(this@DynamicNewDetailsActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // Removes the comment recorded at click time and lowers the total. For
                        // example, when discuss goes from 1 to 0, page 1 is requested again to
                        // reset the list.
                        mAdapter.removeAt(currentParentPosition)
                        detailsBean.apply {
                            discuss--
                            tvCommentNumber.text = "共${discuss}条评论"
                            if (discuss <= 0) {
                                pageIndex = 1
                                getCommentList()
                            }
                        }
                    }
                }
                dynamicCommentFabulousData.observe(this@DynamicNewDetailsActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // Flips the like state of the clicked comment. For example, isLike 1 with
                        // count 5 becomes isLike 0 with count 4; isLike 0 goes the other way.
                        mAdapter.getItem(currentParentPosition).apply {
                            if (isLike == 1) {
                                isLike = 0
                                fabulousCount--
                            } else {
                                isLike = 1
                                fabulousCount++
                            }
                        }
                        // +1 skips the header row. The "fabulous" payload lets the row rebind only
                        // its like part.
                        mAdapter.notifyItemChanged(currentParentPosition + 1, "fabulous")
                        // Tells other screens that like or comment counts changed.
                        LiveEventBus.get<Any>("refresh_dynamic_Zan_commen")
                            .post(null)
                    }
                }
                commentReplyListData.observe(this@DynamicNewDetailsActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // The null-safe call means a reply list arriving after the dialog was
                        // dropped is discarded.
                        commentChildBottomDialog?.setReplyCommentList((it.result as CommentReplyListBean?)?.commReply)
                    }
                }
                replyCommentData.observe(this@DynamicNewDetailsActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        if (it.result != null) {
                            with(it.result as AddCommentBean) {
                                // Puts the new reply first in the captured reply list, filled with
                                // the logged-in user's avatar, name, sex and id plus a fixed
                                // relative-time label.
                                childAdapter.addData(
                                    0, CommentReplyBean(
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
                                )
                                // true tells the dialog a reply was added; the delete observer
                                // passes false.
                                commentChildBottomDialog?.addOrDelReply(true)
                            }
                        }
                        LiveEventBus.get<Any>("refresh_dynamic_Zan_commen")
                            .post(null)
                    }
                }
                delReplyCommentData.observe(this@DynamicNewDetailsActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // Removes the reply from the dialog's list. It then lowers the parent
                        // comment's replyCount and rebinds that row with the "replyCount" payload,
                        // again using +1 for the header.
                        childAdapter.removeAt(currentChildPosition)
                        with(mAdapter.getItem(currentParentPosition)) {
                            replyCount--
                        }
                        mAdapter.notifyItemChanged(currentParentPosition + 1, "replyCount")
                        commentChildBottomDialog?.addOrDelReply(false)
                    }
                }
                dynamicCommentReplyFabulousData.observe(this@DynamicNewDetailsActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // Same flip as the comment like, applied to the reply at
                        // currentChildPosition. The notify below uses the child index unchanged.
                        childAdapter.getItem(currentChildPosition).apply {
                            if (isLike == 1) {
                                isLike = 0
                                fabulousCount--
                            } else {
                                isLike = 1
                                fabulousCount++
                            }
                        }
                        childAdapter.notifyItemChanged(currentChildPosition, "fabulous")
                        LiveEventBus.get<Any>("refresh_dynamic_Zan_commen")
                            .post(null)
                    }
                }
                // Answers the view record sent from finish() and closes the screen whatever the
                // result state is, so a failed record still closes it.
                addDynamicLikeData.observe(this@DynamicNewDetailsActivity) {
                    superFinish()
                }
            }//mViewModel?.apply

            //初始化余额
            mCommonViewModel.apply {
                // Loads the gold balance once so the gift dialog opens with a current value.
                requestCheckBalanceGold()
                loadingLiveData.observe(this@DynamicNewDetailsActivity) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }
                // A new comment is put first with the viewer's name, avatar and sex, zero likes
                // and no replies, and the total and hint are updated. The post is then requested
                // again, which rewrites the whole header from the server.
                commentDynamicData.observe(this@DynamicNewDetailsActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        if (it.result != null) {
                            with(it.result as AddCommentBean) {
                                mAdapter.addData(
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
                                        arrayListOf()
                                    )
                                )
                                //更新总评论数量
                                detailsBean.apply {
                                    // Raises the local total right away; the detail request issued
                                    // below later overwrites it with the server's value.
                                    discuss++
                                    tvCommentNumber.text = "共${detailsBean.discuss}条评论"
                                }
                                // After the first comment lands, the "no comments" hint is hidden.
                                if (tvNoComment.visibility == View.VISIBLE) tvNoComment.visibility = View.GONE
                            }
                        }
                        //刷新列表评论
                        LiveEventBus.get<Any>("refresh_dynamic_Zan_commen")
                            .post(null)
                        //刷新信息
                        mCommonViewModel.requestGetDynamicDetail(dynamicId)
                    }
                }
                // On success with a non-null post, fills every header view. On STATE_FAILED it
                // treats the post as deleted and closes the screen.
                dynamicDetailData.observe(this@DynamicNewDetailsActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        with(it.result as DynamicItemBean?) {
                            if (this != null) {
                                // From here on, the handlers guarded by isInitialized go ahead.
                                detailsBean = this
                                // Gives the comment adapter the post author's id.
                                mAdapter.userId = userId
                                // Gift and chat are hidden when the viewer is the author.
                                tvGift.visibility = if (userId != loginInfo.userId) VISIBLE else GONE
                                ivChat.visibility = if (userId != loginInfo.userId) VISIBLE else GONE
                                loadImage(mContext, ivHeader, headPortrait, R.drawable.ic_head_default)
                                tvName.text = nickName
                                tvOnlineStateItemhp.visibility = if (onlineState == 1) VISIBLE else GONE
                                // A positive lvMember switches the name to the member colour and
                                // shows the VIP badge.
                                tvName.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        if (lvMember > 0) R.color.color_EF1F64 else R.color.color_2A3034
                                    )
                                )
                                ivVip.visibility = if (lvMember > 0) VISIBLE else GONE
                                tvAge.apply {
                                    // Age 0 hides the age label.
                                    visibility = if (age != 0) VISIBLE else GONE
                                    text = "${age}岁"
                                }
                                ivRealPeople.visibility = if (isReal == 1) VISIBLE else GONE
                                // status 2 shows the real-name badge.
                                ivRealName.visibility = if (this.status == 2) View.VISIBLE else View.GONE
                                tvFollow.visibility = if (userId == loginInfo.userId) GONE else VISIBLE
                                // Uses the same toggle rule as setFollowData: isFollow 1 shows the
                                // followed text.
                                tvFollow.text = if (isFollow == 1) getString(R.string.followed) else getString(R.string.follow)

                                //图片
                                with(recyclerViewPic) {
                                    // Null or empty images hide the grid.
                                    if (images.isNullOrEmpty()) {
                                        visibility = View.GONE
                                    } else {
                                        visibility = View.VISIBLE
                                        layoutManager = GridLayoutManager(
                                            this.context,
                                            when (images.size) {
                                                1 -> 1
                                                2, 4 -> 2
                                                else -> 3
                                            }
                                        )
                                        // The post's type is handed to the picture adapter before
                                        // its list is set.
                                        mPicAdapter.type = type
                                        adapter = mPicAdapter
                                        mPicAdapter.setList(images)
                                    }
                                }
                                //话题
                                with(flowLayoutTopic) {
                                    // Topic tags come from subjectTextList, shown as plain
                                    // TextViews.
                                    if (subjectTextList.isNullOrEmpty()) {
                                        visibility = View.GONE
                                    } else {
                                        visibility = View.VISIBLE
                                        adapter = object : TagAdapter<String>(subjectTextList) {
                                            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                                                return TextView(this@with.context).apply { text = t }
                                            }
                                        }
                                    }
                                    // The tapped tag's position indexes subjectIdList, so that
                                    // list must line up with subjectTextList; its entry is parsed
                                    // to Int as the topic id.
                                    setOnTagClickListener { _, position, _ ->
                                        ARouter.getInstance()
                                            .build("/home/TopicDetailsActivity")
                                            .withInt(
                                                "detailsId",
                                                subjectIdList[position].toInt()
                                            )
                                            .navigation()
                                        true
                                    }

                                    //好友
                                    with(flowLayoutPeople) {
                                        // Tagged-user names follow the same pattern.
                                        // relationUserIdList is indexed by the tapped position and
                                        // must line up with relationUserList.
                                        if (relationUserList.isNullOrEmpty()) {
                                            visibility = View.GONE
                                        } else {
                                            visibility = View.VISIBLE
                                            adapter = object : TagAdapter<String>(relationUserList) {
                                                override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                                                    return TextView(this@with.context).apply { text = t }
                                                }
                                            }
                                        }
                                        setOnTagClickListener { _, position, _ ->
                                            ARouter.getInstance()
                                                .build("/home/PersonalDetailsActivity")
                                                .withInt(
                                                    "userId",
                                                    relationUserIdList[position].toInt()
                                                )
                                                .navigation()
                                            true
                                        }
                                    }//flowLayoutPeople

                                    // This code is nested inside with(flowLayoutTopic), so
                                    // unqualified names resolve on the tag layout first, then on
                                    // the DynamicItemBean receiver, then on the activity.
                                    tvContent.setMessage(content)
                                    tvLocation.text = locAddress
                                    tvShowCounts.text = "浏览量 0"
                                    tvTime.text = timeStr
                                    tvCommentNumber.text = "共${discuss}条评论"
                                    // Icon and count come straight from the server's isFabulous
                                    // and fabulousNum.
                                    if (isFabulous == 1) {
                                        tvLove.setCompoundDrawables(loveSelDrawable, null, null, null)
                                    } else {
                                        tvLove.setCompoundDrawables(loveNorDrawable, null, null, null)
                                    }
                                    tvLove.text = "${fabulousNum}"

                                    tvComment.text = discuss.toString()
                                    // The hint shows only when discuss is exactly 0.
                                    tvNoComment.visibility = if (discuss == 0) View.VISIBLE else View.GONE
                                }//with(flowLayoutTopic)
                            }
                        }//with(it.result as DynamicItemBean?)
                    } else if (it.dataState == DataState.STATE_FAILED) {
                        // A failed detail load closes the screen. If detailsBean is already set
                        // from an earlier load, finish() sends the view record first.
                        showToast("该动态已被删除")
                        finish()
                    }
                }
                //余额
                checkBalanceGoldData.observe(this@DynamicNewDetailsActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // A missing result or null data is stored as "0". An open recharge dialog
                        // gets the new balance as well.
                        userBeanBalance = (it.result as DataBean?)?.data ?: "0"
                        rechargeBeanBottomDialog?.setBalance(userBeanBalance)
                    }
                }
                //头部关注
                setFollowData.observe(this@DynamicNewDetailsActivity) {
                    // Flips the follow flag locally after a successful follow or unfollow. The
                    // next detail load may replace it.
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        detailsBean.apply {
                            if (isFollow == 1) {
                                isFollow = 0
                            } else {
                                isFollow = 1
                            }
                        }
                        tvFollow.text = if (detailsBean.isFollow == 1) getString(R.string.followed) else getString(R.string.follow)
                    }
                }
                giftConfData.observe(this@DynamicNewDetailsActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // Unchecked cast: the result is taken as a list of GiftBean for the open
                        // gift dialog.
                        giftBottomDialog?.setGiftList(it.result as List<GiftBean>?)
                    }
                }
                //自己赠送的礼包
                newGiveGiftOrderData.observe(this@DynamicNewDetailsActivity) {
                    // On success, announces the gift in chat, plays its animation and reloads the
                    // balance. On STATE_NO_BEAN, it loads recharge packages instead.
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        with(it.result as NewGiveGiftBean?) {
                            if (this != null) {
                                // Built from myGiftBean and myGiftNumber as set when the gift was
                                // picked, plus the sender and the post author as receiver.
                                // sendType is "2".
                                val giftMessage = CustomNoAwardGiftMessage().apply {
                                    giftId = myGiftBean.id.toString()
                                    giftType = myGiftBean.type.toString()
                                    giftName = myGiftBean.name
                                    giftAnimation = myGiftBean.animation
                                    giftImage = myGiftBean.iconUrl
                                    giftNumber = myGiftNumber.toString()
                                    sendUserId = loginInfo.userId.toString()
                                    receiveUserName = detailsBean.nickName
                                    receiveUserId = detailsBean.userId.toString()
                                    receiveUserFaceUrl = detailsBean.headPortrait
                                    giftCover = loginInfo.lvMember
                                    orderNo = this@with.orderNo
                                    giftGold = myGiftBean.goldCount.toString()
                                    giftAmt = myGiftBean.amt.toString()
                                    sendType = "2"
                                }
                                // The one-to-one conversation id is "c2c_" followed by the
                                // author's user id.
                                val conversation = ConversationInfo().apply {
                                    isGroup = false
                                    id = "c2c_${detailsBean.userId}"
                                }

                                // The message body is the gift message as JSON, with the gift name
                                // as its description.
                                MessageCustomUtils().sendCustomMessage(
                                    MessageInfoUtil.buildCustomMessage(
                                        Gson().toJson(giftMessage),
                                        myGiftBean.name,
                                        null
                                    ),
                                    "",
                                    conversation
                                )
                                //弹动画
                                GiveGiftPlayDialog(mContext, myGiftBean.animation, {}).show()

                                //重新检查余额
                                mCommonViewModel.requestCheckBalanceGold()
                            }//with(it.result as NewGiveGiftBean?)
                        }//data 对象
                    } else if (it.dataState == DataState.STATE_NO_BEAN) {
                        // Requests packages with argument 1. Its result goes through
                        // showFirstRechargeDialog.
                        mCommonViewModel.requestGoldQueryList(1)
                    }
                }
                dynamicCollectsData.observe(this@DynamicNewDetailsActivity) {
                    // Flips isCollect and passes the whole post to the share dialog, if one is
                    // open.
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        detailsBean.apply {
                            if (isCollect == 1) {
                                isCollect = 0
                            } else {
                                isCollect = 1
                            }
                        }//detailsBean.apply
                        dynamicShareDialog?.setCollect(detailsBean)
                    }
                }
                delMyDynamicData.observe(this@DynamicNewDetailsActivity) {
                    // After the viewer deletes their own post, the screen shows a toast and
                    // closes.
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        showToast("该动态已被删除")
                        finish()
                    }
                }
                dynamicFabulousData.observe(this@DynamicNewDetailsActivity) {
                    // Flips the post like. For example, isFabulous 0 with fabulousNum 3 becomes 1
                    // with 4, and the icon and text are redrawn from the new values.
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        detailsBean.apply {
                            if (isFabulous == 0) {
                                fabulousNum++
                                isFabulous = 1
                            } else {
                                fabulousNum--
                                isFabulous = 0
                            }
                        }
                        if (detailsBean.isFabulous == 1) {
                            tvLove.setCompoundDrawables(loveSelDrawable, null, null, null)
                        } else {
                            tvLove.setCompoundDrawables(loveNorDrawable, null, null, null)
                        }
                        tvLove.text = "${detailsBean.fabulousNum}"

                        //刷新列表点赞
                        LiveEventBus.get<Any>("refresh_dynamic_Zan_commen")
                            .post(null)
                    }
                }
                //礼包列表
                goldQueryListData.observe(this@DynamicNewDetailsActivity) {
                    // Unchecked cast to a package list; a null result shows nothing.
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        (it.result as List<GoldSetMealItemBean>?)?.let { list ->
                            showFirstRechargeDialog(list)
                        }
                    }
                }
                walletCreateOrderData.observe(this@DynamicNewDetailsActivity) {
                    // The returned data is the merchant order number. It is written into
                    // subPayParams, which then requests the payment order.
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        with(it.result as DataBean?) {
                            if (this != null) {
                                subPayParams.apply {
                                    merchantOrderNo = this@with.data
                                }
                                mCommonViewModel.requestSubPay(subPayParams)
                            }
                        }
                    }
                }
                subPayData.observe(this@DynamicNewDetailsActivity) {
                    // Marks this screen as the payment's origin, then launches Alipay for payType
                    // 2 or WeChat Pay for payType 1. Any other payType launches nothing.
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        with((it.result as SubPayBean?)) {
                            if (this != null) {
                                Constants.wechatPay = WechatPay.DynamicDetailsActivity
                                when (subPayParams.payType) {
                                    2 -> alipayPay(this@DynamicNewDetailsActivity, body)
                                    1 -> wxPay(
                                        mContext,
                                        partnerid,
                                        prepayid,
                                        noncestr,
                                        timestamp,
                                        sign
                                    )
                                }
                            }
                        }
                    }
                }
            }//mCommonViewModel.apply
        }//mBinding?.apply
    }

    /**
     * Keeps the packages with saleType 3 and isShowSale 1. If any remain, the last of them is
     * offered as the first-recharge package; if none remain, the full recharge list opens instead.
     */
    private fun showFirstRechargeDialog(result: List<GoldSetMealItemBean>) {
        //首充套餐取最后一个符合条件的
        val item = result.filter { it.saleType == 3 && it.isShowSale == 1 }
        if (item.isEmpty()) {
            showRechargeDialog(result)
        } else {
            FirstRechargeDialog(
                mContext,
                item.last(),
                FirstRechargeDialogClick(this, Ref.ObjectRef<GoldSetMealItemBean>().also { ref -> ref.element = item.last() }, result)
            ).show()
        }
    }

    /**
     * A null list gives an empty dialog. The balance request issued before show reaches the dialog
     * through checkBalanceGoldData's setBalance.
     */
    fun showRechargeDialog(result: List<GoldSetMealItemBean>?) {
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(
            mContext,
            result?.toMutableList() ?: mutableListOf(),
            RechargeItemClick(this),
            RechargeDialogDismiss
        )
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    /**
     * Reached only through the "paySuccess" event for this screen. It reloads the balance so the
     * new gold shows up.
     */
    private fun paySuccess() {
        mCommonViewModel.requestCheckBalanceGold()
    }

    /**
     * Requests the page currently held in pageIndex; the callers set or move pageIndex first.
     */
    private fun getCommentList() {
        mViewModel.requestGetCommentList(dynamicId, pageIndex)
    }

    /**
     * Only the bottom bar is handled. It opens the comment dialog once the post has loaded.
     */
    override fun click(view: View) {
        mBinding?.apply {
            when (view) {
                clBottom -> {
                    if (!::detailsBean.isInitialized) return
                    CommentEmojiBottomDialog(mContext) { content ->
                        mCommonViewModel.requestCommentDynamic(dynamicId, content)
                    }.show()
                }
            }//when
        }//apply
    }

    /**
     * Saves into a fixed folder under external storage, with the file name taken from the url by
     * getName(".jpg"). Progress is reported to NewDetailsDownloadListener.
     */
    fun download(downloadUtil: DownloadUtil, url: String) {
        mBinding?.apply {
            downloadUtil.download(
                url,
                Environment.getExternalStorageDirectory().toString() + "/xxy/",
                url.getName(".jpg").toString(),
                NewDetailsDownloadListener(this@DynamicNewDetailsActivity, this, downloadUtil)
            )
        }
    }

    /**
     * If the post never loaded or has id 0, the screen closes at once. Otherwise a view record is
     * sent with isExt, isFabulous and subject id and tags (empty when null), and the
     * addDynamicLikeData observer closes the screen.
     */
    override fun finish() {
        if (!::detailsBean.isInitialized) return super.finish()
        if (detailsBean.id == 0) {
            super.finish()
        } else {
            //添加点击记录
            mViewModel.requestAddDynamicLike(
                dynamicId,
                detailsBean.isExt,
                detailsBean.isFabulous,
                detailsBean.subjectId ?: "",
                detailsBean.tags ?: ""
            )
        }
    }

    /**
     * The share link carries the viewer's id and this post id as query values. Cover and text come
     * from detailsBean, which must be loaded before this is called.
     */
    fun toShare(platform: SHARE_MEDIA) {
        ShareUtils.toShare(
            this,
            platform,
            "${NetWorkConstants.DYNAMIC_PICTURE_SHARE_URL}share_userId=${loginInfo.userId}&id=$dynamicId",
            detailsBean.coverUrl,
            "${loginInfo.nickName} 邀你看一条有趣的老乡动态",
            detailsBean.content
        )
    }

    /**
     * Calls the base finish directly, bypassing the view-record step in the overridden finish. The
     * addDynamicLikeData observer uses it to close once the record has been answered.
     */
    private fun superFinish() {
        super.finish()
    }
}//DynamicNewDetailsActivity
