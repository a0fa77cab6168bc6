/*
 * Shows a paged feed of recommended posts in a pull-to-refresh list and handles the actions on
 * each card: opening details, liking, commenting, chatting, deleting and sending gifts. A card tap
 * stores currentPosition and sends a request through a view model, and the observers registered in
 * initViewModel apply each result to the item at that stored position. Sending a gift runs in a
 * chain: balance check, gift dialog, gift order, then a custom chat message. A failed order for
 * lack of beans starts a second chain: recharge tiers, wallet order, sub-pay, then WeChat Pay or
 * Alipay. Fields such as dynamicItemBean, myGiftBean, myGiftNumber and subPayParams carry state
 * from a tap or dialog callback to the observer that reads it later, so the callback must set them
 * first.
 */
package com.zentalio.dynamic.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.helper.noAwardGift.CustomNoAwardGiftMessage
import com.zentalio.common.network.DataState
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.WechatPay
import com.zentalio.common.support.loginInfo
import com.zentalio.common.ui.adapter.DynamicAdapter
import com.zentalio.common.utils.MessageCustomUtils
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.wxPay
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.CommentEmojiBottomDialog
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.GiftBottomDialog
import com.zentalio.common.widget.dialog.GiveGiftPlayDialog
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.common.widget.dialog.VipGiftTipDialog
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.FragmentDynamicRecommendBinding
import com.zentalio.dynamic.viewModel.DynamicViewModel
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class DynamicRecommendFragment : BaseFragment<FragmentDynamicRecommendBinding>() {

    /**
     * Index of the last tapped card, or -1 before any tap. The delete and like observers use it to
     * find their item, so a tap on another card before a response arrives makes that response
     * update the other card.
     */
    private var currentPosition = -1
    /**
     * Latest balance string from the balance check, passed into the gift dialog. It becomes "0"
     * when the result data is null.
     */
    private var userBeanBalance = "0.0"
    private val mViewModel: DynamicViewModel by viewModel()
    internal val mCommonViewModel: CommonViewModel by viewModel()
    /**
     * Created on first use in initView with an empty mutable list, which the feed observer later
     * replaces or extends.
     */
    private val mAdapter: DynamicAdapter by lazy {
        DynamicAdapter(mutableListOf())
    }

    override fun getLayoutId(): Int = R.layout.fragment_dynamic_recommend

    override fun init() {
    }

    override fun initView() {
        mBinding?.apply {
            // Binds this fragment into the layout variable so layout expressions can call back
            // into it.
            this.fragment = this@DynamicRecommendFragment
            recyclerView.adapter = mAdapter

            // A view reports child clicks only if its id is registered here, so a branch in the
            // when below runs only for ids listed in this call.
            mAdapter.addChildClickViewIds(
                R.id.clItem,
                R.id.tvLove,
                R.id.tvGift,
                R.id.tvChat,
                R.id.ivDelete,
                R.id.ivChat
            )

            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    // The position is stored before any request goes out, because the like and
                    // delete observers need it to find the item.
                    currentPosition = position
                    val item = mAdapter.getItem(position)
                    when (view.id) {
                        R.id.clItem -> {
                            // Items of type 3 open the video detail page and all other types open
                            // the regular detail page, both keyed by the item id.
                            if (item.type == 3) {
                                ARouter.getInstance()
                                    .build("/dynamic/DynamicVideoDetailsActivity")
                                    .withInt("detailsId", item.id)
                                    .navigation()
                            } else {
                                ARouter.getInstance()
                                    .build("/dynamic/DynamicDetailsActivity")
                                    .withInt("detailsId", item.id)
                                    .navigation()
                            }
                        }
                        R.id.tvLove -> {
                            // Only sends the request. The like flag and count change locally once
                            // dynamicFabulousData reports success.
                            mCommonViewModel.requestDynamicFabulous(item.id)
                        }
                        R.id.tvComment -> {
                            CommentEmojiBottomDialog(mContext) {
                                mCommonViewModel.requestCommentDynamic(item.id, it)
                            }.show()
                        }
                        R.id.tvGift -> {
                            // activeQuery tells the next balance result to open the gift dialog.
                            // Balance checks started elsewhere leave it false and only refresh
                            // userBeanBalance. dynamicItemBean keeps the receiver for the order
                            // and message built later.
                            activeQuery = true
                            dynamicItemBean = item
                            mCommonViewModel.requestCheckBalanceGold()
                        }
                        R.id.tvChat, R.id.ivChat -> {
                            // 聊天
                            ChatInfo().apply {
                                // The chat target is built from the post author's id as a string
                                // and their nickname, then passed to the chat route as a
                                // serializable extra.
                                type = 1
                                id = item.userId.toString()
                                chatName = item.nickName
                            }.let { chatInfo ->
                                ARouter.getInstance().build("/message/ChatActivity")
                                    .withSerializable("chatInfo", chatInfo)
                                    .navigation()
                            }
                        }
                        R.id.ivDelete -> {
                            PublicDialog(mContext) {
                                // Only the callback value 2 deletes the post; any other value
                                // closes the dialog without a request.
                                if (it == 2) {
                                    mCommonViewModel.requestDelMyDynamic(item.id)
                                }
                            }.setTitle("删除后将不可恢复").show()
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        mBinding?.apply {
            smartRefreshLayout?.run {
                setOnRefreshListener {
                    // A refresh resets to page 1, and load-more advances the page before
                    // requesting it. The page number is not rolled back when a request fails.
                    pageIndex = 1
                    getPushDynamic()
                }
                setOnLoadMoreListener {
                    pageIndex += 1
                    getPushDynamic()
                }
            }
        }
    }

    override fun lazyInit() {
        // Auto-refresh fires the refresh listener, so the first page loads through the same path
        // as a manual pull.
        mBinding?.smartRefreshLayout?.autoRefresh()
    }

    private fun getPushDynamic() {
        // Requests the page held in pageIndex; the response arrives in the pushDynamicData
        // observer.
        mViewModel.requestGetPushDynamic(0, pageIndex, false)
    }

    override fun initViewModel() {
        mBinding?.apply {
            // 设置loading监听
            mViewModel.loadingLiveData.observe(this@DynamicRecommendFragment) { loadingInfo ->
                if (loadingInfo.needLoading) {
                    // The loading overlay follows loadingInfo.loading only when needLoading is
                    // set; otherwise it is forced hidden.
                    showLoading(loadingInfo.loading)
                } else {
                    showLoading(false)
                }
            }
            // 请求动态数据
            mViewModel.pushDynamicData.observe(this@DynamicRecommendFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // isRefreshing tells a refresh response, which replaces the list, from a
                    // load-more response, which appends. A refresh that returns no items leaves
                    // the old list in place.
                    if (smartRefreshLayout.isRefreshing) {
                        if (!it.result?.dynamics.isNullOrEmpty()) {
                            for (dynamic in it.result?.dynamics!!) {
                                // Each received item is marked with layout type 1 before it
                                // reaches the adapter.
                                dynamic.itemLayoutType = 1
                            }
                            mAdapter.setList(it.result?.dynamics)
                        }
                        smartRefreshLayout.finishRefresh()
                    } else {
                        if (!it.result?.dynamics.isNullOrEmpty()) {
                            for (dynamic in it.result?.dynamics!!) {
                                dynamic.itemLayoutType = 1
                            }
                            mAdapter.addData(it.result?.dynamics!!)
                            smartRefreshLayout.finishLoadMore()
                        } else {
                            // An empty page during load-more ends paging with the no-more-data
                            // state.
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                } else {
                    if (smartRefreshLayout.isRefreshing) {
                        smartRefreshLayout.finishRefresh()
                    } else {
                        // A failure outside a refresh also ends load-more as no more data, so
                        // paging stays stopped until the next refresh.
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                // 空
                if (mAdapter.data.size <= 0) {
                    // After any response, with success or not, an empty adapter shows the empty
                    // layout.
                    mAdapter.setEmptyView(R.layout.empty_view)
                }
            }
            // 设置loading监听
            mCommonViewModel.loadingLiveData.observe(this@DynamicRecommendFragment) { loadingInfo ->
                if (loadingInfo.needLoading) {
                    showLoading(loadingInfo.loading)
                } else {
                    showLoading(false)
                }
            }
            // 删除我的动态
            mCommonViewModel.delMyDynamicData.observe(this@DynamicRecommendFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    mCommonViewModel.showToast("该动态已被删除")
                    // Removes the card at the stored position. If it was the last card, the feed
                    // reloads, and an empty reload then shows the empty view.
                    mAdapter.removeAt(currentPosition)
                    if (mAdapter.itemCount <= 0) {
                        smartRefreshLayout.autoRefresh()
                    }
                }
            }
            // 动态点赞
            mCommonViewModel.dynamicFabulousData.observe(this@DynamicRecommendFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    val item = mAdapter.getItem(currentPosition)
                    // isFabulous 1 means liked, so the state is toggled. For example, liked with
                    // 10 likes becomes 0 and 9, and not liked with 10 becomes 1 and 11. The
                    // "fabulous" payload lets the adapter rebind only that part of the card.
                    if (item.isFabulous == 1) {
                        item.isFabulous = 0
                        item.fabulousNum -= 1
                    } else {
                        item.isFabulous = 1
                        item.fabulousNum += 1
                    }
                    mAdapter.notifyItemChanged(currentPosition, "fabulous")
                }
            }
            // 检查金币余额
            mCommonViewModel.checkBalanceGoldData.observe(this@DynamicRecommendFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // The balance is stored on every success, even when no gift dialog opens.
                    userBeanBalance = it.result?.data ?: "0"
                    if (activeQuery) {
                        activeQuery = false
                        // The second callback stores the chosen gift and count, then creates an
                        // order for the receiver and post in dynamicItemBean. The third callback
                        // and the no-bean result both lead to the recharge tiers. The fifth
                        // callback shows the VIP tip, which opens the privilege page.
                        giftBottomDialog = GiftBottomDialog(mContext,
                            userBeanBalance,
                            false,
                            {
                                mCommonViewModel.requestGetGiftConf(it)
                            },
                            { giftBean, sendNumber ->
                                myGiftBean = giftBean
                                myGiftNumber = sendNumber
                                // The total gold is goldCount times sendNumber converted to
                                // double; for example, 52 gold times 3 gives 156.0.
                                mCommonViewModel.requestCreateGiftOrder(
                                    dynamicItemBean.userId,
                                    sendNumber,
                                    (giftBean.goldCount * sendNumber).toDouble(),
                                    1,
                                    giftBean.id,
                                    dynamicItemBean.id
                                )
                            },
                            {
                                mCommonViewModel.requestGoldQueryList(1)
                            },
                            {},
                            {
                                VipGiftTipDialog(mContext) {
                                    ARouter.getInstance()
                                        .build("/mine/VipPrivilegeActivity")
                                        .withString("result", SpUtils.getString("myInfo", "") ?: "")
                                        .navigation()
                                }.show()
                            }
                        )
                        giftBottomDialog?.show()
                    }
                }
            }
            // 礼物列表
            mCommonViewModel.giftConfData.observe(this@DynamicRecommendFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // Fills the gift dialog's list when one exists; with no dialog the result is
                    // ignored.
                    giftBottomDialog?.setGiftList(it.result)
                }
            }
            // 赠送礼物
            mCommonViewModel.newGiveGiftOrderData.observe(this@DynamicRecommendFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { bean ->
                        // 消息通道发送礼物
                        CustomNoAwardGiftMessage().apply {
                            giftId = myGiftBean.id.toString()
                            giftType = myGiftBean.type.toString()
                            giftType = myGiftBean.type.toString()
                            giftName = myGiftBean.name
                            giftAnimation = myGiftBean.animation
                            giftImage = myGiftBean.iconUrl
                            giftNumber = myGiftNumber.toString()
                            sendUserId = loginInfo.userId.toString()
                            receiveUserName = dynamicItemBean.nickName
                            receiveUserId = dynamicItemBean.userId.toString()
                            receiveUserFaceUrl = dynamicItemBean.headPortrait
                            giftCover = loginInfo.lvMember
                            orderNo = bean.orderNo
                            giftGold = myGiftBean.goldCount.toString()
                            giftAmt = myGiftBean.amt.toString()
                            sendType = "2"
                        }.let {
                            val conversationInfo = ConversationInfo()
                            conversationInfo.isGroup = false
                            // The one-to-one conversation id is "c2c_" plus the receiver id, so
                            // user 1024 gives "c2c_1024".
                            conversationInfo.id = "c2c_" + dynamicItemBean.userId
                            MessageCustomUtils().sendCustomMessage(
                                MessageInfoUtil.buildCustomMessage(
                                    Gson().toJson(it),
                                    myGiftBean.name,
                                    null
                                ), "", conversationInfo
                            )
                        }
                        // Plays the gift animation locally, then rechecks the balance. Because
                        // activeQuery is already false, this only updates userBeanBalance.
                        GiveGiftPlayDialog(mContext, myGiftBean.animation) {}.show()
                        mCommonViewModel.requestCheckBalanceGold()
                    }
                } else if (it.dataState == DataState.STATE_NO_BEAN) {
                    // Not enough beans leads to the recharge tier query, the same one the dialog's
                    // recharge callback uses.
                    mCommonViewModel.requestGoldQueryList(1)
                }
            }
            // 充值档位
            mCommonViewModel.goldQueryListData.observe(this@DynamicRecommendFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { data ->
                        showFirstRechargeDialog(data)
                    }
                }
            }
            // 创建钱包订单
            mCommonViewModel.walletCreateOrderData.observe(this@DynamicRecommendFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { data ->
                        subPayParams.merchantOrderNo = data.data
                        mCommonViewModel.requestSubPay(subPayParams)
                    }
                }
            }
            // 后台统一下单
            mCommonViewModel.subPayData.observe(this@DynamicRecommendFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { info ->
                        Constants.wechatPay = WechatPay.DynamicRecommendFragment
                        when (subPayParams.payType) {
                            1 -> wxPay(
                                mContext,
                                info.partnerid,
                                info.prepayid,
                                info.noncestr,
                                info.timestamp,
                                info.sign
                            )
                            2 -> alipayPay(requireActivity(), info.body)
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Any event on this key reloads the feed, observed for this fragment's lifecycle.
        LiveEventBus.get<Any>("refresh_dynamic_Zan_commen").observe(this) {
            mBinding?.smartRefreshLayout?.autoRefresh()
        }
    }

    private var activeQuery = false
    /**
     * These lateinit fields are set in tap and dialog callbacks, and the observers that read them
     * expect those callbacks to have run first.
     */
    private lateinit var dynamicItemBean: DynamicItemBean
    private var giftBottomDialog: GiftBottomDialog? = null
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null
    internal lateinit var myGiftBean: GiftBean
    internal var myGiftNumber = 0
    internal lateinit var subPayParams: SubPayParams

    private fun showFirstRechargeDialog(list: List<GoldSetMealItemBean>) {
        // The loop keeps the last matching tier, so if several match, the latest in the list is
        // shown.
        var firstGoldSetMealItemBean: GoldSetMealItemBean? = null
        for (item in list) {
            if (item.saleType == 3 && item.isShowSale == 1) { // 首充
                firstGoldSetMealItemBean = item
            }
        }

        // With no first-recharge tier, the full tier list is shown directly.
        firstGoldSetMealItemBean?.let {
            // State 1 opens payment for the first-recharge tier, and state 2 shows all tiers
            // instead.
            FirstRechargeDialog(mContext, it) { dialog, state ->
                // 是否需要查询充值档位
                when (state) {
                    // 确认支付
                    1 -> {
                        // Offers WeChat Pay (type 1, preselected) and Alipay (type 2). The chosen
                        // type goes into subPayParams and into the wallet order.
                        PayBottomDialog(
                            mContext,
                            it.price.toString(),
                            arrayListOf<DialogPayBean>().apply {
                                add(
                                    DialogPayBean(
                                        "微信支付",
                                        R.drawable.ic_pay_wechat,
                                        1,
                                        true
                                    )
                                )
                                add(
                                    DialogPayBean(
                                        "支付宝",
                                        R.drawable.ic_pay_alipay,
                                        2,
                                        false
                                    )
                                )
                            }
                        ) { payType ->
                            dialog.dismiss()
                            // merchantOrderNo is left unset here and filled in by the
                            // walletCreateOrderData observer.
                            subPayParams = SubPayParams(
                                loginInfo.userId,
                                it.price,
                                1,
                                "",
                                payType
                            )
                            mCommonViewModel.requestWalletCreateOrder(
                                it.id,
                                payType
                            )
                        }.show()
                    }
                    // 显示档位
                    2 -> {
                        showRechargeDialog(list)
                    }
                }
            }.show()
        } ?: let {
            // 首充不存在，展示档位
            showRechargeDialog(list)
        }
    }

    /**
     * 显示档位
     */
    internal fun showRechargeDialog(list: List<GoldSetMealItemBean>) {
        // Choosing a tier builds subPayParams and creates a wallet order the same way the
        // first-recharge path does.
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(
            mContext, list.toMutableList(),
            { goldSetMealItemBean, payType ->
                subPayParams = SubPayParams(
                    loginInfo.userId,
                    goldSetMealItemBean.price,
                    1,
                    "",
                    payType
                )
                mCommonViewModel.requestWalletCreateOrder(
                    goldSetMealItemBean.id,
                    payType
                )
            },
            {
            })
        // Refreshes userBeanBalance while the tier dialog is open. activeQuery is false here, so
        // no gift dialog opens.
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

}
