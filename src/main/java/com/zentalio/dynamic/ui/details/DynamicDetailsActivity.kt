/*
 * Shows one post's details above a paged comment list, and lets the user like, follow, comment,
 * reply, collect, share, send gifts and recharge gold. initData reads the post id and requests the
 * detail, and initListener starts comment paging. initViewModel then subscribes to the LiveData of
 * both view models, and their results fill detailsBean, the header views and the adapters. Click
 * handlers record currentParentPosition or currentChildPosition before sending a request, and the
 * matching observer uses that index when the result arrives. finish is overridden: it sends
 * requestAddDynamicLike first, and the addDynamicLikeData observer does the actual close through
 * super.finish.
 */
package com.zentalio.dynamic.ui.details

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.drawable.Drawable
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import com.zentalio.common.ui.adapter.ImageAdapter
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.utils.MessageCustomUtils
import com.zentalio.common.utils.ShareUtils
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.getName
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.wxPay
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.CommentChildBottomDialog
import com.zentalio.common.widget.dialog.CommentEmojiBottomDialog
import com.zentalio.common.widget.dialog.CommentLongClickMenuDialog
import com.zentalio.common.widget.dialog.DynamicShareDialog
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.GiftBottomDialog
import com.zentalio.common.widget.dialog.GiveGiftPlayDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.common.widget.flowlayout.TagFlowLayout
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.ActivityDynamicDetailsBinding
import com.zentalio.dynamic.viewModel.DynamicViewModel
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.umeng.socialize.bean.SHARE_MEDIA
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.jvm.internal.Ref

@Suppress("DEPRECATION")
@Deprecated("已废弃")
@Route(path = "/dynamic/DynamicDetailsActivity")
class DynamicDetailsActivity : BaseActivity<ActivityDynamicDetailsBinding>() {

    /**
     * All of these live in the header layout inflated in initView, so they must not be touched
     * before initView has run.
     */
    private lateinit var banner: Banner<*, *>
    private lateinit var indicator: CircleIndicator
    private lateinit var flowLayoutTopic: TagFlowLayout
    private lateinit var flowLayoutPeople: TagFlowLayout
    private lateinit var tvContent: TextView
    private lateinit var tvLocation: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvCommentNumber: TextView
    private lateinit var tvNoComment: TextView

    /**
     * Built on first access in initView. Its data indices leave out the header row, so the view
     * holder for data index i is at adapter position i + 1.
     */
    private val mAdapter: DynamicCommentParentAdapter by lazy {
        CommentParentAdapterFactory(this).invoke()
    }

    /**
     * Set from the clicked row's view tag when clItem is tapped. The reply result observers read
     * it, so a reply result that arrives before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var childAdapter: DynamicCommentChildAdapter
    /**
     * Filled by the dynamicDetailData observer. After a successful request, its counters and flags
     * (discuss, isFollow, isCollect, isFabulous, fabulousNum) are changed locally instead of being
     * fetched again.
     */
    lateinit var detailsBean: DynamicItemBean
    internal lateinit var customDynamicMessage: CustomDynamicMessage
    /**
     * Both like icons get explicit bounds in initView, because setCompoundDrawables draws with the
     * drawable's bounds.
     */
    private lateinit var loveNorDrawable: Drawable
    private lateinit var loveSelDrawable: Drawable

    /**
     * Stays 0 when the intent has no "detailsId" extra.
     */
    internal var dynamicId = 0

    internal var downloadCount = 0

    //当前操作的评论位置
    internal var currentParentPosition = -1

    //当前操作的回复位置
    internal var currentChildPosition = -1

    /**
     * Kept so the collect observer can refresh the open dialog.
     */
    internal var dynamicShareDialog: DynamicShareDialog? = null

    /**
     * Kept so the reply list, add and delete observers can push results into the open dialog.
     */
    private var commentChildBottomDialog: CommentChildBottomDialog?= null

    /**
     * Kept so balance responses can update it while it is showing.
     */
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null

    /**
     * Kept so the gift configuration response can fill its list.
     */
    private var giftBottomDialog: GiftBottomDialog? = null

    /**
     * Read together with myGiftBean when a gift order succeeds. myGiftBean is lateinit, so it must
     * be set before that result arrives.
     */
    internal var myGiftNumber: Int = 0

    internal lateinit var myGiftBean: GiftBean
    /**
     * The walletCreateOrderData observer writes merchantOrderNo into this object and then sends
     * it. Its payType picks WeChat Pay (1) or Alipay (2).
     */
    internal lateinit var subPayParams: SubPayParams
    /**
     * Kept as a string from the balance responses and passed to GiftBottomDialog each time that
     * dialog opens.
     */
    private var userBeanBalance = "0.0"

    /**
     * Both view models come from Koin and share this activity's lifecycle.
     */
    internal val mCommonViewModel: CommonViewModel by viewModel()
    internal val mViewModel: DynamicViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activity_dynamic_details

    /**
     * keyboardEnable(false) leaves keyboard handling to the window, and titleBar pads the toolbar
     * below the status bar.
     */
    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            keyboardEnable(false)
            this@DynamicDetailsActivity.mBinding?.let { titleBar(it.toolbar) }
        }.init()
    }

    override fun initView() {
        // Without a binding no views are set up, and the lateinit header fields stay unset.
        val mBinding = this.mBinding ?: return
        mBinding.activity = this
        mBinding.recyclerView.adapter = mAdapter
        // Inflated with attachToRoot false because addHeaderView attaches it later, as the
        // adapter's position 0.
        val inflate = LayoutInflater.from(mContext)
            .inflate(R.layout.head_dynamic_details, mBinding.recyclerView, false)
        banner = inflate.findViewById(R.id.banner)
        indicator = inflate.findViewById(R.id.indicator)
        flowLayoutTopic = inflate.findViewById(R.id.flowLayoutTopic)
        flowLayoutPeople = inflate.findViewById(R.id.flowLayoutPeople)
        tvContent = inflate.findViewById(R.id.tvContent)
        tvLocation = inflate.findViewById(R.id.tvLocation)
        tvTime = inflate.findViewById(R.id.tvTime)
        tvCommentNumber = inflate.findViewById(R.id.tvCommentNumber)
        tvNoComment = inflate.findViewById(R.id.tvNoComment)
        mAdapter.apply {
            addChildClickViewIds(R.id.clItem, R.id.tvLove, R.id.tvMore, R.id.ivHeader)
            setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    val item = getItem(position)
                    // Recorded before the branch so the like result observer knows which row to
                    // update.
                    currentParentPosition = position
                    when (view.id) {
                        R.id.clItem -> {
                            // The cast throws if the row's clItem has no child adapter stored in
                            // its tag.
                            childAdapter = view.tag as DynamicCommentChildAdapter
                            CommentEmojiBottomDialog(mContext, ReplyCommentInput(this@DynamicDetailsActivity, item)).show()
                        }

                        R.id.tvLove -> {
                            // Only the request is sent here. The like state is flipped by the
                            // dynamicCommentFabulousData observer once the request succeeds.
                            mViewModel.requestDynamicCommentFabulous(dynamicId, item.id)
                        }

                        R.id.tvMore -> {
                            // Stored in a field so the reply list, new reply and delete reply
                            // observers can reach this dialog.
                            commentChildBottomDialog = CommentChildBottomDialog(
                                mContext,
                                detailsBean.userId,
                                item,
                                CommentReplyPageLoader(this@DynamicDetailsActivity, item),
                                ReplyFabulousToggle(this@DynamicDetailsActivity),
                                CommentLongClickHandler(this@DynamicDetailsActivity, item),
                                CommentEmojiHandler(this@DynamicDetailsActivity, item)
                            )
                            commentChildBottomDialog?.show()
                        }

                        R.id.ivHeader -> {
                            // Tapping the avatar of a commenter whose sex equals the logged-in
                            // user's does nothing.
                            if (item.sex == loginInfo.sex){
                                return@determineTriggerSingleClick
                            }
                            ARouter.getInstance().build("/home/PersonalDetailsActivity")
                                .withInt("userId", item.userId.toInt())
                                .navigation()
                        }
                    }
                }
            }
            addChildLongClickViewIds(R.id.clItem)
            // The listener returns true, so the long press is consumed even when the view is not
            // clItem and no menu is shown.
            setOnItemLongClickListener { _, view, position ->
                val item = getItem(position)
                if (view.id == R.id.clItem) {
                    currentParentPosition = position
                    CommentLongClickMenuDialog(
                        mContext,
                        item,
                        null, CommentActionMenuListener(this@DynamicDetailsActivity, view, item)
                    ).show()
                }
                true
            }
            addHeaderView(inflate)
        }
        // The !! makes a missing drawable resource fail right away here, instead of later when the
        // like icon is set.
        loveNorDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_dynamic_love_nor)!!
        loveSelDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_dynamic_love_sel)!!
        // Without bounds, setCompoundDrawables would draw the icon at zero size.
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
    }

    override fun initListener() {
        mBinding?.smartRefreshLayout?.apply {
            // autoRefresh puts the layout into refreshing state. The comment result observer
            // checks that state to decide whether to replace the list or append to it.
            autoRefresh()
            setOnRefreshListener {
                // A pull to refresh restarts at page 1, and each load-more asks for the next page.
                pageIndex = 1
                getCommentList()
            }
            setOnLoadMoreListener {
                pageIndex++
                getCommentList()
            }
            // Sends a request for the current pageIndex right away as well.
            getCommentList()
        }
    }

    override fun initData() {
        if (mBinding != null) {
            // Payment success arrives through the event bus. It is handled only when
            // Constants.wechatPay holds this screen's marker, which the subPayData observer sets
            // before it starts a payment.
            LiveEventBus.get<Any>("paySuccess").observe(this) {
                if (Constants.wechatPay == WechatPay.DynamicDetailsActivity) {
                    paySuccess()
                }
            }
            // A missing extra gives id 0, and the detail is still requested with that id.
            dynamicId = intent.extras?.getInt("detailsId") ?: 0
            mCommonViewModel.requestGetDynamicDetail(dynamicId)
        }
    }

    override fun initViewModel() {
        val mBinding = this.mBinding ?: return
        // The spinner shows only when the state asks for loading, and any other state hides it.
        mViewModel.loadingLiveData.observe(this) {
            if (it.needLoading) {
                showLoading(it.loading)
            } else {
                showLoading(false)
            }
        }
        mViewModel.commentListData.observe(this) {
            // While refreshing, the page replaces the whole list. Otherwise the page is appended,
            // and an empty page such as page 3 returning no items ends paging with "no more data".
            if (it.dataState == DataState.STATE_SUCCESS) {
                if (mBinding.smartRefreshLayout.isRefreshing) {
                    mAdapter.setList(it.result?.commentResp)
                    mBinding.smartRefreshLayout.finishRefresh()
                } else {
                    if (it.result?.commentResp.isNullOrEmpty()) {
                        mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mAdapter.addData(it.result?.commentResp!!)
                        mBinding.smartRefreshLayout.finishLoadMore()
                    }
                }
            } else {
                // A failure stops the refresh, or stops paging entirely during a load-more.
                if (mBinding.smartRefreshLayout.isRefreshing) {
                    mBinding.smartRefreshLayout.finishRefresh()
                } else {
                    mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
        mViewModel.delCommentData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                // Uses the position stored when the long-press menu opened.
                mAdapter.removeAt(currentParentPosition)
                detailsBean.discuss = detailsBean.discuss - 1
                mBinding.tvCommentNum.text = detailsBean.discuss.toString()
                tvCommentNumber.text = "共${detailsBean.discuss}条评论"
                // When the count falls to 0 or below (for example, deleting the last of 1
                // comment), page 1 is reloaded instead of the list being left as it is.
                if (detailsBean.discuss <= 0) {
                    pageIndex = 1
                    getCommentList()
                }
            }
        }
        mViewModel.dynamicCommentFabulousData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                val item = mAdapter.getItem(currentParentPosition)
                // Flips the state locally. For example, isLike 0 with 4 likes becomes isLike 1
                // with 5 likes.
                if (item.isLike == 1) {
                    item.isLike = 0
                    item.fabulousCount = item.fabulousCount - 1
                } else {
                    item.isLike = 1
                    item.fabulousCount = item.fabulousCount + 1
                }
                // The + 1 skips the header, and the "fabulous" payload lets the adapter rebind
                // only the like part of the row.
                mAdapter.notifyItemChanged(currentParentPosition + 1, "fabulous")
            }
        }
        mViewModel.commentReplyListData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                commentChildBottomDialog?.setReplyCommentList(it.result?.commReply)
            }
        }
        mViewModel.replyCommentData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                // The new reply goes to the top of the child list. It is built from the server's
                // ids and body plus the logged-in user's profile, with "刚刚" as its time label and
                // zero likes.
                it.result?.apply {
                    childAdapter.addData(
                        0,
                        CommentReplyBean(
                            id,
                            commentId,
                            loginInfo.headPortrait, 1,
                            loginInfo.nickName,
                            replyBody,
                            replyDate,
                            loginInfo.sex, "刚刚",
                            loginInfo.userId,
                            0, 0
                        )
                    )
                    // Tells the open dialog that one reply was added.
                    commentChildBottomDialog?.addOrDelReply(true)
                }
            }
        }
        mViewModel.delReplyCommentData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                // Removes the reply at the index the dialog's handlers recorded, then lowers the
                // parent comment's replyCount and refreshes only that part of the row.
                childAdapter.removeAt(currentChildPosition)
                val item = mAdapter.getItem(currentParentPosition)
                item.replyCount = item.replyCount - 1
                mAdapter.notifyItemChanged(currentParentPosition + 1, "replyCount")
                commentChildBottomDialog?.addOrDelReply(false)
            }
        }
        mViewModel.dynamicCommentReplyFabulousData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                // The child list has no header, so currentChildPosition is used without an offset.
                val item = childAdapter.getItem(currentChildPosition)
                if (item.isLike == 1) {
                    item.isLike = 0
                    item.fabulousCount = item.fabulousCount - 1
                } else {
                    item.isLike = 1
                    item.fabulousCount = item.fabulousCount + 1
                }
                childAdapter.notifyItemChanged(currentChildPosition, "fabulous")
            }
        }
        // This completes the overridden finish. Any value posted here closes the screen through
        // super.finish.
        mViewModel.addDynamicLikeData.observe(this){
            super.finish()
        }
        // Asked for once at setup so userBeanBalance is filled before the gift dialog can be
        // opened.
        mCommonViewModel.requestCheckBalanceGold()
        mCommonViewModel.loadingLiveData.observe(this) {
            if (it.needLoading) {
                showLoading(it.loading)
            } else {
                showLoading(false)
            }
        }
        mCommonViewModel.commentDynamicData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                // The new comment is put at data index 0 with the logged-in user's profile and
                // zero likes and replies. Then the comment count goes up by one and the empty hint
                // is hidden.
                it.result?.apply {
                    mAdapter.addData(
                        0,
                        CommentBean(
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
                    detailsBean.discuss = detailsBean.discuss + 1
                    mBinding.tvCommentNum.text = detailsBean.discuss.toString()
                    tvCommentNumber.text = "共${detailsBean.discuss}条评论"
                    if (tvNoComment.visibility == View.VISIBLE) {
                        tvNoComment.visibility = View.GONE
                    }
                }
            }
        }
        mCommonViewModel.dynamicDetailData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                it.result?.apply {
                    // Every later handler that needs the post reads this copy. The poster's userId
                    // is also handed to the comment adapter.
                    detailsBean = this
                    mAdapter.userId = userId
                    //头像
                    loadImage(mContext, mBinding.ivHeader, headPortrait, R.drawable.ic_head_default)
                    //昵称
                    mBinding.tvName.text = nickName
                    //关注
                    if (userId == loginInfo.userId) {
                        mBinding.tvFollow.visibility = View.GONE
                    } else {
                        mBinding.tvFollow.visibility = View.VISIBLE
                    }
                    mBinding.tvFollow.text =
                        if (isFollow == 1) getString(R.string.followed) else getString(R.string.follow)
                    //图片
                    if (images.isNullOrEmpty()) {
                        banner.visibility = View.GONE
                        indicator.visibility = View.GONE
                    } else {
                        banner.visibility = View.VISIBLE
                        // The dot indicator shows only when there are two or more images.
                        indicator.visibility = if (images.size > 1) View.VISIBLE else View.GONE
                        banner.addBannerLifecycleObserver(this@DynamicDetailsActivity)
                            .setAdapter(ImageAdapter(mContext, images.toMutableList()))
                            .setIndicator(indicator, false)
                            .setIndicatorNormalColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.color_C3C7D2
                                )
                            )
                            .setIndicatorSelectedColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.color_FF2742
                                )
                            )
                            .setIndicatorWidth(
                                this@DynamicDetailsActivity.resources.getDimensionPixelOffset(R.dimen.dp_5),
                                this@DynamicDetailsActivity.resources.getDimensionPixelOffset(R.dimen.dp_5)
                            )
                    }
                    //话题
                    if (subjectTextList.isNullOrEmpty()) {
                        flowLayoutTopic.visibility = View.GONE
                    } else {
                        flowLayoutTopic.visibility = View.VISIBLE
                        flowLayoutTopic.adapter = TopicTagAdapter(flowLayoutTopic, subjectTextList.toMutableList())
                    }
                    // The tag position indexes subjectIdList, so that list must line up with
                    // subjectTextList item by item.
                    flowLayoutTopic.setOnTagClickListener { _, position, _ ->
                        ARouter.getInstance().build("/home/TopicDetailsActivity")
                            .withInt("detailsId", subjectIdList[position].toInt())
                            .navigation()
                        true
                    }
                    //人
                    if (relationUserList.isNullOrEmpty()) {
                        flowLayoutPeople.visibility = View.GONE
                    } else {
                        flowLayoutPeople.visibility = View.VISIBLE
                        flowLayoutPeople.adapter =
                            MentionTagAdapter(flowLayoutPeople, relationUserList.toMutableList())
                    }
                    // As with topics, relationUserIdList must line up with relationUserList.
                    flowLayoutPeople.setOnTagClickListener { _, position, _ ->
                        ARouter.getInstance().build("/home/PersonalDetailsActivity")
                            .withInt("userId", relationUserIdList[position].toInt())
                            .navigation()
                        true
                    }
                    tvContent.text = content
                    //位置
                    tvLocation.text = locAddress
                    if (locAddress.isNullOrEmpty()) {
                        // INVISIBLE rather than GONE, so the location keeps its space in the
                        // layout.
                        tvLocation.visibility = View.INVISIBLE
                    } else {
                        tvLocation.visibility = View.VISIBLE
                    }
                    //时间
                    tvTime.text = timeStr
                    tvCommentNumber.text = "共${discuss}条评论"
                    if (isFabulous == 1) {
                        mBinding.tvLoveNumber.setCompoundDrawables(
                            loveSelDrawable,
                            null,
                            null,
                            null
                        )
                    } else {
                        mBinding.tvLoveNumber.setCompoundDrawables(
                            loveNorDrawable,
                            null,
                            null,
                            null
                        )
                    }
                    //点赞
                    mBinding.tvLoveNumber.text = fabulousNum.toString()
                    //评论
                    mBinding.tvCommentNum.text = discuss.toString()
                    // The empty-comments hint depends only on the post's discuss count from the
                    // detail.
                    if (discuss == 0) {
                        tvNoComment.visibility = View.VISIBLE
                    } else {
                        tvNoComment.visibility = View.GONE
                    }
                }
            } else if (it.dataState == DataState.STATE_FAILED) {
                // If this is the first load, detailsBean is still unset, so the overridden finish
                // closes the screen right away.
                mCommonViewModel.showToast("该动态已被删除")
                finish()
            }

        }
        mCommonViewModel.checkBalanceGoldData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                // A result without data counts as a balance of "0".
                val balance = it.result?.data ?: "0"
                userBeanBalance = balance
                rechargeBeanBottomDialog?.setBalance(balance)
            }
        }
        mCommonViewModel.setFollowData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                // The follow state is flipped locally without fetching the detail again.
                if (detailsBean.isFollow == 1) {
                    detailsBean.isFollow = 0
                } else {
                    detailsBean.isFollow = 1
                }
                mBinding.tvFollow.text =
                    if (detailsBean.isFollow == 1) getString(R.string.followed) else getString(R.string.follow)
            }
        }
        mCommonViewModel.giftConfData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                giftBottomDialog?.setGiftList(it.result)
            }
        }
        mCommonViewModel.newGiveGiftOrderData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                // Builds a gift message from myGiftBean, myGiftNumber, the logged-in sender and
                // the post's author. It is sent as JSON in a one-to-one custom message to the
                // conversation "c2c_" + author id.
                if (it.result != null) {
                    val customNoAwardGiftMessage = CustomNoAwardGiftMessage()
                    customNoAwardGiftMessage.giftId = myGiftBean.id.toString()
                    customNoAwardGiftMessage.giftType = myGiftBean.type.toString()
                    customNoAwardGiftMessage.giftType = myGiftBean.type.toString()
                    customNoAwardGiftMessage.giftName = myGiftBean.name
                    customNoAwardGiftMessage.giftAnimation = myGiftBean.animation
                    customNoAwardGiftMessage.giftImage = myGiftBean.iconUrl
                    customNoAwardGiftMessage.giftNumber = myGiftNumber.toString()
                    customNoAwardGiftMessage.sendUserId = loginInfo.userId.toString()
                    customNoAwardGiftMessage.receiveUserName = detailsBean.nickName
                    customNoAwardGiftMessage.receiveUserId = detailsBean.userId.toString()
                    customNoAwardGiftMessage.receiveUserFaceUrl = detailsBean.headPortrait
                    customNoAwardGiftMessage.giftCover = loginInfo.lvMember
                    customNoAwardGiftMessage.orderNo = it.result?.orderNo ?: ""
                    customNoAwardGiftMessage.giftGold = myGiftBean.goldCount.toString()
                    customNoAwardGiftMessage.giftAmt = myGiftBean.amt.toString()
                    customNoAwardGiftMessage.sendType = "2"
                    val conversationInfo = ConversationInfo()
                    conversationInfo.setGroup(false)
                    conversationInfo.setId("c2c_${detailsBean.userId}")
                    val customUtils = MessageCustomUtils()
                    val toJson = Gson().toJson(customNoAwardGiftMessage)
                    val buildCustomMessage =
                        MessageInfoUtil.buildCustomMessage(toJson, myGiftBean.name, null)
                    customUtils.sendCustomMessage(buildCustomMessage, "", conversationInfo)

                    // After sending, the gift animation plays and the balance is asked for again.
                    GiveGiftPlayDialog(mContext, myGiftBean.animation, NoOpAction).show()
                    mCommonViewModel.requestCheckBalanceGold()
                }
            } else if (it.dataState == DataState.STATE_NO_BEAN) {
                mCommonViewModel.requestGoldQueryList(1)
            }
        }
        mCommonViewModel.dynamicCollectsData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                // The collect flag is flipped locally, and the open share dialog is given the
                // updated bean.
                if (detailsBean.isCollect == 1) {
                    detailsBean.isCollect = 0
                } else {
                    detailsBean.isCollect = 1
                }
                dynamicShareDialog?.setCollect(detailsBean)
            }
        }
        mCommonViewModel.delMyDynamicData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                mCommonViewModel.showToast("该动态已被删除")
                // This finish goes through the override, so the screen closes only after the
                // addDynamicLikeData response.
                finish()
            }
        }
        mCommonViewModel.dynamicFabulousData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                // Flips the like state. For example, 10 likes with isFabulous 0 become 11 likes
                // with isFabulous 1, and then the icon and count are redrawn.
                if (detailsBean.isFabulous == 0) {
                    detailsBean.fabulousNum = detailsBean.fabulousNum + 1
                    detailsBean.isFabulous = 1
                } else {
                    detailsBean.fabulousNum = detailsBean.fabulousNum - 1
                    detailsBean.isFabulous = 0
                }
                if (detailsBean.isFabulous == 1) {
                    mBinding.tvLoveNumber.setCompoundDrawables(loveSelDrawable, null, null, null)
                } else {
                    mBinding.tvLoveNumber.setCompoundDrawables(loveNorDrawable, null, null, null)
                }
                mBinding.tvLoveNumber.text = detailsBean.fabulousNum.toString()
            }
        }
        mCommonViewModel.goldQueryListData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                it.result?.let {
                    showFirstRechargeDialog(it)
                }
            }
        }
        mCommonViewModel.walletCreateOrderData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                it.result?.apply {
                    // The created order number is copied into subPayParams before the pay request,
                    // so the pay call refers to this order.
                    subPayParams.merchantOrderNo = data
                    mCommonViewModel.requestSubPay(subPayParams)
                }
            }
        }
        mCommonViewModel.subPayData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                it.result?.apply {
                    // Marks this screen as the payment source, so the later "paySuccess" event
                    // refreshes the balance here. Any payType other than 1 or 2 starts no payment.
                    Constants.wechatPay = WechatPay.DynamicDetailsActivity
                    when (subPayParams.payType) {
                        1 -> {
                            wxPay(mContext, partnerid, prepayid, noncestr, timestamp, sign)
                        }

                        2 -> {
                            alipayPay(this@DynamicDetailsActivity, body)
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans the whole list, and the last package with saleType 3 and isShowSale 1 wins. If no
     * package matches, the regular recharge dialog opens instead.
     */
    private fun showFirstRechargeDialog(firstRecharge: List<GoldSetMealItemBean>) {
        var firstRechargeBean: GoldSetMealItemBean? = null
        firstRecharge.forEach {
            if (it.saleType == 3 && it.isShowSale == 1) {
                firstRechargeBean = it
            }
        }
        firstRechargeBean?.apply {
            FirstRechargeDialog(
                mContext,
                this,
                FirstRechargeDialogListener(this@DynamicDetailsActivity, Ref.ObjectRef<GoldSetMealItemBean>().also { ref -> ref.element = this }, firstRecharge)
            ).show()
        } ?: showRechargeDialog(firstRecharge)
    }

    internal fun showRechargeDialog(firstRecharge: List<GoldSetMealItemBean>) {
        // The dialog is assigned before the balance request, so the checkBalanceGoldData observer
        // finds it and can set the balance once the response arrives.
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(
            mContext, firstRecharge.toMutableList(), RechargeOrderListener(this),
            RechargeDialogDismiss
        )
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    private fun paySuccess() {
        // Only the gold balance is refreshed after a successful payment.
        mCommonViewModel.requestCheckBalanceGold()
    }

    private fun getCommentList() {
        // Sends the page that pageIndex holds at the moment of the call.
        mViewModel.requestGetCommentList(dynamicId, pageIndex)
    }

    override fun click(view: View) {
        val mBinding = this.mBinding ?: return
        // The tapped view is matched against the binding's views by identity.
        when (view) {
            mBinding.ivBack -> finish()
            mBinding.ivHeader -> {
                // Actions that read detailsBean are ignored until the detail has loaded.
                if (!::detailsBean.isInitialized) return
                ARouter.getInstance().build("/home/PersonalDetailsActivity")
                    .withInt("userId", detailsBean.userId)
                    .navigation()
            }

            mBinding.tvFollow -> {
                if (!::detailsBean.isInitialized) return
                // Sends 2 when the author is already followed and 1 otherwise. The follow state
                // flips in setFollowData once the request succeeds.
                mCommonViewModel.requestSetFollow(
                    detailsBean.userId, if (detailsBean.isFollow == 1) {
                        2
                    } else {
                        1
                    }, 3, dynamicId
                )
            }

            mBinding.ivShare -> {
                if (!::detailsBean.isInitialized) return
                // Kept in a field so the collect observer can refresh this dialog.
                dynamicShareDialog = DynamicShareDialog(mContext, detailsBean, ShareMenuClickHandler(this, mBinding))
                dynamicShareDialog?.show()
            }

            mBinding.tvLoveNumber -> {
                mCommonViewModel.requestDynamicFabulous(dynamicId)
            }

            mBinding.tvComment, mBinding.tvCommentNum -> {
                if (!::detailsBean.isInitialized) return
                CommentEmojiBottomDialog(mContext, CommentSubmitHandler(this)).show()
            }

            mBinding.tvGift -> {
                if (!::detailsBean.isInitialized) return
                // The dialog gets the balance cached when it opens, not a fresh one.
                giftBottomDialog = GiftBottomDialog(
                    mContext,
                    userBeanBalance,
                    false,
                    GiftConfRequest(this),
                    GiftOrderHandler(this),
                    GoldQueryListRequest(this),
                    NoOpAction,
                    ShowVipGiftTipAction(this)
                )
                giftBottomDialog?.show()
            }
        }
    }

    internal fun download(downloadUtil: DownloadUtil, url: String) {
        val mBinding = this.mBinding ?: return
        // Saves into the "xxy" folder under external storage. The file name comes from getName on
        // the URL with ".jpg", and progress goes to DynamicDownloadListener.
        downloadUtil.download(
            url,
            Environment.getExternalStorageDirectory().toString() + "/xxy/",
            getName(url, ".jpg").toString(),
            DynamicDownloadListener(this, mBinding, downloadUtil)
        )
    }

    override fun finish() {
        // If the detail never loaded, or the post id is 0, the screen closes at once.
        if (!::detailsBean.isInitialized) {
            super.finish()
            return
        }
        if (detailsBean.id == 0) {
            super.finish()
        } else {
            // Otherwise the close waits: this request carries the post's isExt, isFabulous,
            // subjectId and tags (null becomes ""), and the addDynamicLikeData observer calls
            // super.finish.
            mViewModel.requestAddDynamicLike(dynamicId, detailsBean.isExt,
                detailsBean.isFabulous, detailsBean.subjectId?:"", detailsBean.tags?:"")
        }
    }

    internal fun toShare(platform: SHARE_MEDIA) {
        // Builds the share link from the base URL plus the sharer's user id and this post id. It
        // reads detailsBean directly, so callers need the detail to have loaded.
        ShareUtils.toShare(
            this, platform,
            NetWorkConstants.DYNAMIC_PICTURE_SHARE_URL + "share_userId=${loginInfo.userId}&id=$dynamicId",
            detailsBean.coverUrl,
            "${loginInfo.nickName} 邀你看一条有趣的老乡动态",
            detailsBean.content
        )
    }
}
