/*
 * Lists another user's posts, page by page, and lets the viewer like, comment on, gift, chat about
 * or delete each post. The refresh and load-more listeners send requests through CommonViewModel,
 * and the observers in initViewModel put the results into the adapter and end the refresh state.
 * Gifting runs as a chain: a tap sets activeQuery and asks for the balance, the balance observer
 * opens the gift dialog, sending creates an order, and a successful order sends an IM gift message
 * and checks the balance again. A failed order for lack of beans starts recharging instead, which
 * goes through a package list, a wallet order and then a WeChat or Alipay payment. The observers
 * read shared fields (currentPosition, dynamicItemBean, myGiftBean, myGiftNumber, subPayParams),
 * so each one must be set by the tap or dialog callback before its response arrives.
 */
package com.zentalio.home.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.HisPageDynListBean
import com.zentalio.common.bean.NewGiveGiftBean
import com.zentalio.common.bean.SubPayBean
import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.helper.noAwardGift.CustomNoAwardGiftMessage
import com.zentalio.common.network.DataState
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.WechatPay
import com.zentalio.common.ui.adapter.DynamicAdapter
import com.zentalio.common.utils.MessageCustomUtils
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.wxPay
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.AllPaddingDecoration
import com.zentalio.common.widget.dialog.CommentEmojiBottomDialog
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.GiftBottomDialog
import com.zentalio.common.widget.dialog.GiveGiftPlayDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.common.widget.dialog.VipGiftTipDialog
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.home.R
import com.zentalio.home.databinding.ActivityPersonalDynamicBinding
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * ARouter path other modules use to open this screen; they pass the user to list as the Int extra
 * "userId".
 */
@Route(path = "/home/PersonalDynamicActivity")
class PersonalDynamicActivity : BaseActivity<ActivityPersonalDynamicBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_personal_dynamic

    /**
     * Koin supplies this view model; every request made here and every LiveData observed in
     * initViewModel comes from it.
     */
    val mViewModel: CommonViewModel by viewModel()

    /**
     * The adapter starts empty; on refresh the list observer replaces its data with setList, and
     * on load more it adds with addData.
     */
    private val mAdapter: DynamicAdapter by lazy {
        DynamicAdapter(mutableListOf())
    }
    /**
     * Author whose posts are listed; read from the intent extras in initData, and 0 when the extra
     * is missing.
     */
    private var userId: Int = 0
    /**
     * Position of the last tapped item; the like and delete observers read it when their response
     * arrives, so a response always applies to whatever item was tapped most recently, and it
     * stays -1 until the first tap.
     */
    private var currentPosition: Int = -1
    /**
     * Quantity picked in the gift dialog, kept so the order-success observer can put it into the
     * gift message.
     */
    var myGiftNumber: Int = 0

    /**充值代币底部弹窗*/
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null

    /**
     * 礼物底部弹窗
     */
    private var giftBottomDialog: GiftBottomDialog? = null

    /**
     * 代币余额
     */
    private var userBeanBalance: String = "0.0"

    /**
     * True only between a gift tap and the balance reply it triggers; the balance observer opens
     * the gift dialog only when it is set and clears it at once, so balance queries made after
     * sending or from the recharge dialog just update userBeanBalance.
     */
    private var activeQuery = false

    /*** 赠送礼物相关Bean*/
    lateinit var myGiftBean: GiftBean
    /**
     * Post whose author receives the gift; set on the gift tap and read again when the order
     * succeeds, so reading it before any gift tap throws.
     */
    lateinit var dynamicItemBean: DynamicItemBean

    /**
     * 充值订单参数
     */
    lateinit var subPayParams: SubPayParams

    override fun init() {
        initImmersionBar()
        // The same ImmersionBar config is first set up with the toolbar as its title bar, and only
        // then applied by init() below.
        val barConfig = ImmersionBar.with(this)

        mBinding?.toolbarLayout?.apply {

            toolbarLine.visibility = View.GONE
            barConfig.titleBar(clToolbar)

            toolbar.apply {
                setNavigationIcon(R.drawable.ic_arrow_black)
                setNavigationOnClickListener { finish() }
            }

            tvTitle.text = "最新动态"
        }

        // Settings on barConfig take effect only after init() is called.
        barConfig.init()
    }

    override fun initView() {
        mBinding?.apply {
            recyclerView.apply {
                addItemDecoration(AllPaddingDecoration(mContext, R.dimen.dp_1_5))
                adapter = mAdapter.apply {
                    // Only these view ids deliver child clicks, so only ids listed here can reach
                    // the branches of the when below.
                    addChildClickViewIds(
                        R.id.clItem,
                        R.id.tvLove,
                        R.id.tvGift,
                        R.id.tvChat,
                        R.id.ivChat,
                        R.id.ivDelete
                    )
                    setOnItemChildClickListener { _, view, position ->
                        view.determineTriggerSingleClick {
                            // Recorded before anything else so the like and delete observers know
                            // which row to update.
                            currentPosition = position
                            val item = mAdapter.getItem(position)

                            when (view.id) {
                                R.id.clItem -> {
                                    // Type 3 posts open the video details screen and every other
                                    // type opens the normal details screen; both take the post id
                                    // as "detailsId".
                                    if (item.type == 3) {
                                        ARouter.getInstance().build("/dynamic/DynamicVideoDetailsActivity")
                                            .withInt("detailsId", item.id)
                                            .navigation()
                                    } else {
                                        ARouter.getInstance().build("/dynamic/DynamicDetailsActivity")
                                            .withInt("detailsId", item.id)
                                            .navigation()
                                    }
                                }

                                // Only the request is sent here; the like state is flipped in the
                                // dynamicFabulousData observer once it succeeds.
                                R.id.tvLove -> mViewModel.requestDynamicFabulous(item.id)

                                R.id.tvComment -> CommentEmojiBottomDialog(mContext) {
                                    mViewModel.requestCommentDynamic(item.id, it)
                                }.show()

                                R.id.tvGift -> {
                                    activeQuery = true
                                    // Stored for the gift flow, which goes on only after the
                                    // balance reply opens the dialog.
                                    dynamicItemBean = item
                                    mViewModel.requestCheckBalanceGold()
                                }

                                R.id.tvChat, R.id.ivChat -> {
                                    // One-to-one chat with the post's author, whose numeric user
                                    // id is passed as the string conversation id.
                                    val chatInfo = ChatInfo().apply {
                                        type = V2TIMConversation.V2TIM_C2C
                                        id = item.userId.toString()
                                        chatName = item.nickName
                                    }
                                    ARouter.getInstance().build("/message/ChatActivity")
                                        .withSerializable("chatInfo", chatInfo)
                                        .navigation()
                                }

                                R.id.ivDelete -> {
                                    PublicDialog(mContext) {
                                        // Only the dialog result 2 sends the delete; any other
                                        // result does nothing.
                                        if (it == 2) mViewModel.requestDelMyDynamic(item.id)
                                    }.setTitle("删除后将不可恢复").show()
                                }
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
                setOnRefreshListener {
                    // A pull-to-refresh always starts again from page 1.
                    pageIndex = 1
                    getHisPageDynList()
                }
                setOnLoadMoreListener {
                    // The page number goes up before the request and stays up even when the
                    // request fails.
                    pageIndex++
                    getHisPageDynList()
                }
            }
        }

    }

    override fun initData() {
        mBinding?.apply {
            userId = intent?.extras?.getInt("userId", 0) ?: 0
            // autoRefresh fires the refresh listener, so the first page loads the same way as a
            // manual pull.
            smartRefreshLayout.autoRefresh()
        }
    }

    private fun getHisPageDynList() {
        mViewModel.requestGetHisPageDynList(userId, pageIndex)
    }

    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.hisPageDynListData.observe(this@PersonalDynamicActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // isRefreshing tells a first page from a later one: on refresh the data is
                    // replaced, and on load more an empty or null page ends paging, while a
                    // non-empty page is appended.
                    if (smartRefreshLayout.isRefreshing) {
                        mAdapter.setList((it.result as HisPageDynListBean?)?.dynamicNewResp)
                        smartRefreshLayout.finishRefresh()
                    } else {
                        if ((it.result as HisPageDynListBean?)?.dynamicNewResp.isNullOrEmpty()) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mAdapter.addData((it.result as HisPageDynListBean?)?.dynamicNewResp!!)
                            smartRefreshLayout.finishLoadMore()
                        }
                    }
                } else {
                    // On failure a refresh just stops, while a load more is closed with
                    // no-more-data, so further load mores stop.
                    if (smartRefreshLayout.isRefreshing) {
                        smartRefreshLayout.finishRefresh()
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                // The empty-state footer is removed after every response and added back only when
                // the adapter holds no posts, so it never stays below real items.
                mAdapter.removeAllFooterView()
                if (mAdapter.data.size <= 0) {
                    mAdapter.setList(null)
                    val emptyView = LayoutInflater.from(mContext)
                        .inflate(R.layout.empty_view, recyclerView, false)
                    emptyView.findViewById<ImageView>(R.id.ivEmpty).setImageResource(R.drawable.ic_no_dynamic)
                    emptyView.findViewById<TextView>(R.id.tvEmpty).text = "Ta还没有发布过动态哦！"
                    mAdapter.addFooterView(emptyView)
                }
            }

            mViewModel.dynamicFabulousData.observe(this@PersonalDynamicActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // Flips the like state and moves the count by one, for example isFabulous 0
                    // with fabulousNum 5 becomes 1 and 6; the "fabulous" payload asks for a
                    // partial rebind of that row.
                    mAdapter.getItem(currentPosition).let { item ->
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
            }

            mViewModel.delMyDynamicData.observe(this@PersonalDynamicActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    mViewModel.showToast("该动态已被删除")
                    // After removing the row, an empty list triggers autoRefresh, which reloads
                    // page 1 and shows the empty footer if nothing comes back.
                    mAdapter.removeAt(currentPosition)
                    if (mAdapter.itemCount <= 0) smartRefreshLayout.autoRefresh()
                }
            }

            /**------------------------------------- 赠送礼物 -------------------------------------*/

            mViewModel.checkBalanceGoldData.observe(this@PersonalDynamicActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // The balance comes back as a string in DataBean.data and falls back to "0"
                    // when it is missing.
                    userBeanBalance = (it.result as DataBean?)?.data ?: "0"

                    if (activeQuery) {
                        activeQuery = false

                        // The dialog is built with the balance known at this moment and kept in
                        // giftBottomDialog so the gift list observer can fill it later.
                        giftBottomDialog = GiftBottomDialog(
                            mContext = mContext,
                            balance = userBeanBalance,
                            getGiftConfigListener = {
                                mViewModel.requestGetGiftConf(it)
                            },
                            sendGiftListener = { it, number ->
                                myGiftBean = it
                                myGiftNumber = number
                                mViewModel.requestCreateGiftOrder(
                                    dynamicItemBean.userId,
                                    number,
                                    (it.goldCount * number).toDouble(),
                                    1,
                                    it.id,
                                    dynamicItemBean.id
                                )
                            },
                            rechargeListener = { mViewModel.requestGoldQueryList(1) },
                            initiativeListener = {},
                            needVipListener = {
                                VipGiftTipDialog(mContext) {
                                    // The stored "myInfo" string is passed on as "result", or an
                                    // empty string when nothing is stored.
                                    ARouter.getInstance().build("/mine/VipPrivilegeActivity")
                                        .withString("result", SpUtils.getString("myInfo", "") ?: "")
                                        .navigation()
                                }.show()
                            }
                        ).apply { show() }
                    }
                }
            }

            mViewModel.giftConfData.observe(this@PersonalDynamicActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // Fills the gift dialog that is currently open; if none has been created yet,
                    // the list is dropped.
                    giftBottomDialog?.setGiftList(it.result as MutableList<GiftBean>?)
                }
            }

            mViewModel.newGiveGiftOrderData.observe(this@PersonalDynamicActivity) {

                if (it.dataState == DataState.STATE_SUCCESS) {
                    (it.result as NewGiveGiftBean?)?.apply {
                        // Broadcasts a balance refresh with a null payload once the gift order
                        // succeeds.
                        LiveEventBus.get<Any>("Refresh_User_MoneyInfo").post(null)

                        /**发送自定义礼物消息*/
                        val giftMsg = CustomNoAwardGiftMessage().apply {
                            // The message is built from the gift and quantity stored at send time
                            // and from the receiving post's author, plus the sender's login info.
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
                            // this@apply refers to the NewGiveGiftBean, so the order number comes
                            // from the server reply and not from the message being built.
                            orderNo = this@apply.orderNo
                            giftGold = myGiftBean.goldCount.toString()
                            giftAmt = myGiftBean.amt.toString()
                            sendType = "2"
                        }

                        ConversationInfo().apply {
                            isGroup = false
                            // The C2C conversation id is "c2c_" plus the receiver's user id, for
                            // example user 42 gives "c2c_42".
                            id = "c2c_" + dynamicItemBean.userId
                            MessageCustomUtils().sendCustomMessage(
                                MessageInfoUtil.buildCustomMessage(
                                    Gson().toJson(giftMsg), myGiftBean.name, null
                                ), "", this
                            )
                        }

                        /**播放礼物动画*/
                        GiveGiftPlayDialog(mContext, myGiftBean.animation) {}.show()
                        // activeQuery is false here, so this reply only updates userBeanBalance
                        // and does not open another gift dialog.
                        mViewModel.requestCheckBalanceGold()
                    }
                } else if (it.dataState == DataState.STATE_NO_BEAN) {
                    // When the order fails for lack of beans, the type 1 recharge packages are
                    // fetched, which leads into the recharge dialogs.
                    mViewModel.requestGoldQueryList(1)
                }
            }

            /**充值套餐列表*/
            mViewModel.goldQueryListData.observe(this@PersonalDynamicActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    (it.result as MutableList<GoldSetMealItemBean>?)?.let { list ->
                        showFirstRechargeDialog(list)
                    }
                }
            }

            /**下单返回*/
            mViewModel.walletCreateOrderData.observe(this@PersonalDynamicActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    (it.result as DataBean?)?.let { result ->
                        subPayParams.merchantOrderNo = result.data
                        mViewModel.requestSubPay(subPayParams)
                    }
                }
            }

            /**提交支付*/
            mViewModel.subPayData.observe(this@PersonalDynamicActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    (it.result as SubPayBean?)?.let { subPayBean ->
                        Constants.wechatPay = WechatPay.PersonalDynamicActivity
                        // payType 1 starts WeChat Pay with the signed prepay fields, and 2 starts
                        // Alipay with the order body; any other value starts no payment.
                        when (subPayParams.payType) {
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
                            2 -> {
                                alipayPay(this@PersonalDynamicActivity, subPayBean.body)
                            }
                        }
                    }
                }
            }
        }
    }

    /**====================== 展示充值弹窗 ======================*/
    private fun showFirstRechargeDialog(list: MutableList<GoldSetMealItemBean>) {
        /**首充弹框*/
        list
            .lastOrNull { m -> m.saleType == 3 && m.isShowSale == 1 }
            ?.also { bean ->
                FirstRechargeDialog(mContext, bean) { dialog, b ->
                    when (b) {
                        // The first-recharge offer is the last package with saleType 3 and
                        // isShowSale 1, and without one the full recharge dialog opens directly;
                        // choice 1 pays that package at once, with WeChat preselected, and the
                        // chosen pay type goes into both SubPayParams and the wallet order.
                        1 -> {
                            PayBottomDialog(
                                mContext = mContext,
                                money = bean.price.toString(),
                                menuList = arrayListOf(
                                    DialogPayBean("微信支付", R.drawable.ic_pay_wechat, 1, true),
                                    DialogPayBean("支付宝", R.drawable.ic_pay_alipay, 2, false)
                                ),
                                menuClickListener = {
                                    dialog.dismiss()
                                    subPayParams = SubPayParams(
                                        loginInfo.userId,
                                        bean.price,
                                        1,
                                        "",
                                        it
                                    )
                                    mViewModel.requestWalletCreateOrder(bean.id, it)
                                }
                            ).show()
                        }

                        // Choice 2 skips the offer and opens the full recharge dialog with the
                        // same package list.
                        2 -> {
                            showRechargeDialog(list)
                        }
                    }
                }.show()
            }
            ?: run { showRechargeDialog(list) }
    }

    /**充值底部弹窗*/
    fun showRechargeDialog(list: MutableList<GoldSetMealItemBean>?) {
        // A null list opens the dialog with no packages; picking a package stores SubPayParams
        // with its price and pay type and then creates the wallet order, whose reply drives the
        // payment.
        RechargeBeanBottomDialog(
            mContext,
            list ?: mutableListOf(),
            rechargeListener = { bean, it ->
                subPayParams = SubPayParams(loginInfo.userId, bean.price, 1, "", it)
                mViewModel.requestWalletCreateOrder(bean.id, it)
            },
            cancelListener = {},
        ).apply {
            // The balance is queried again as the dialog opens; with activeQuery false the reply
            // only updates userBeanBalance.
            mViewModel.requestCheckBalanceGold()
            // Kept so the screen holds a reference to the open recharge dialog.
            rechargeBeanBottomDialog = this
            show()
        }
    }
}
