/*
 * Shows the user's collected dynamics in a paged list and runs the like, comment, delete, chat,
 * gift and gold-recharge actions for each item. The list is loaded through the refresh layout's
 * refresh and load-more callbacks. Every server call goes through CommonViewModel, and its
 * LiveData observers in initViewModel apply the results. Several fields carry state between a
 * click and its later observer: currentPosition for like and delete, and dynamicItemBean,
 * myGiftBean and myGiftNumber for the gift message. The gift path runs as a chain: balance check,
 * gift dialog, gift order, then recharge packages, wallet order, payment parameters and finally
 * the WeChat or Alipay SDK call.
 */
package com.zentalio.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ktx.immersionBar
import com.zentalio.common.base.BaseActivity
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
import com.zentalio.common.widget.AllPaddingDecoration
import com.zentalio.common.widget.dialog.CommentEmojiBottomDialog
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.GiftBottomDialog
import com.zentalio.common.widget.dialog.GiveGiftPlayDialog
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.common.widget.dialog.VipGiftTipDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityMyCollectDynamicBinding
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registered under this ARouter path so other modules can open the screen by path string rather
 * than by class.
 */
@Route(path = "/mine/MyCollectDynamicActivity")
class MyCollectDynamicActivity : BaseActivity<ActivityMyCollectDynamicBinding>() {

    /**
     * Koin supplies this view model. Every request below is fired through it, and its results come
     * back only through the LiveData observed in initViewModel.
     */
    private val mViewModel: CommonViewModel by viewModel()

    /**
     * Starts empty and is filled by the list observer. It is lazy so that initView and
     * initViewModel share the same instance.
     */
    private val mAdapter: DynamicAdapter by lazy { DynamicAdapter(mutableListOf()) }
    /**
     * Adapter index of the item last clicked, and -1 until any item is clicked. The like and
     * delete observers read it when the response arrives, so they act on whichever item was
     * clicked most recently.
     */
    private var currentPosition = -1
    /**
     * Kept so that the giftConfData observer can push gift lists into the dialog that is already
     * open.
     */
    private var giftBottomDialog: GiftBottomDialog? = null
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null
    /**
     * Balance as the server's string. It is shown in the gift dialog and refreshed by every
     * successful balance check.
     */
    private var userBeanBalance = "0.0"
    /**
     * Set only by a gift click. The balance observer opens the gift dialog only while this is
     * true, so balance refreshes after a gift or from the recharge dialog just update
     * userBeanBalance.
     */
    private var activeQuery = false
    /**
     * Assigned on the gift click before any gift order can be created. The gift-order observer
     * reads it to address the message, and reading it before any gift click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dynamicItemBean: DynamicItemBean
    /**
     * The gift and count the user picked in the gift dialog. They are kept until the order
     * succeeds so the chat message can describe them.
     */
    lateinit var myGiftBean: GiftBean
    var myGiftNumber = 0
    /**
     * Built when a recharge package and pay type are chosen, before requestWalletCreateOrder. The
     * wallet-order and sub-pay observers fill in and read it, so it must be assigned before either
     * of them fires.
     */
    lateinit var subPayParams: SubPayParams
    override fun getLayoutId() = R.layout.activity_my_collect_dynamic

    /**
     * Sets up the immersive status bar around the toolbar, and the back icon closes the screen.
     */
    override fun init() {
        initImmersionBar()
        immersionBar {
            mBinding?.toolbarLayout?.apply {
                titleBar(clToolbar)
                toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
                toolbar.setNavigationOnClickListener {
                    finish()
                }
                tvTitle.text = getString(R.string.mine_my_collect_dynamic_title)
            }
        }
    }

    /**
     * Binds this activity into the layout, attaches the adapter and routes child clicks by view
     * id.
     */
    override fun initView() {
        mBinding?.apply {
            activity = this@MyCollectDynamicActivity
            //列表
            recyclerView.addItemDecoration(
                AllPaddingDecoration(mContext, R.dimen.dp_1_5)
            )
            recyclerView.adapter = mAdapter
            // Only the ids registered here trigger the child-click listener below.
            mAdapter.addChildClickViewIds(
                R.id.clItem,
                R.id.tvLove,
                R.id.tvGift,
                R.id.tvChat,
                R.id.ivDelete
            )
            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    currentPosition = position
                    val data = mAdapter.getItem(currentPosition)
                    when (view.id) {
                        R.id.clItem -> {
                            // Items of type 3 open the video details route and all others open the
                            // normal details route. Both pass the item id as "detailsId".
                            if (data.type == 3) {
                                ARouter.getInstance().build("/dynamic/DynamicVideoDetailsActivity")
                                    .withInt("detailsId", data.id)
                                    .navigation()
                            } else {
                                ARouter.getInstance().build("/dynamic/DynamicDetailsActivity")
                                    .withInt("detailsId", data.id)
                                    .navigation()
                            }
                        }
                        R.id.tvLove -> {
                            // The result is applied to the item in dynamicFabulousData's observer,
                            // not here.
                            mViewModel.requestDynamicFabulous(data.id)
                        }
                        R.id.tvComment -> {
                            CommentEmojiBottomDialog(mContext) {
                                mViewModel.requestCommentDynamic(data.id, it)
                            }.show()
                        }
                        R.id.tvGift -> {
                            // The gift dialog is only built after the balance comes back, so the
                            // flag and the target item are stored first.
                            activeQuery = true
                            dynamicItemBean = data
                            mViewModel.requestCheckBalanceGold()
                        }

                        R.id.tvChat -> {
                            // A one-to-one chat with the item's author: type 1, with the author's
                            // user id as a string and the nickname as the title.
                            val chatInfo = ChatInfo()
                            chatInfo.type = 1
                            chatInfo.id = data.userId.toString()
                            chatInfo.chatName = data.nickName
                            ARouter.getInstance().build("/message/ChatActivity")
                                .withSerializable("chatInfo", chatInfo)
                                .navigation()
                        }
                        R.id.ivDelete -> {
                            // The dialog callback's argument shadows the list position. A value of
                            // 2 is taken as confirmation, and any other value leaves the item in
                            // place.
                            PublicDialog(mContext) { position ->
                                if (position == 2) {
                                    mViewModel.requestDelMyDynamic(data.id)
                                }
                            }.setTitle("删除后将不可恢复").show()
                        }
                    }
                }
            }
        }

    }

    /**
     * autoRefresh starts the first load by firing the refresh listener, so no separate initial
     * request is made.
     */
    override fun initListener() {
        mBinding?.apply {
            //刷新加载
            smartRefreshLayout?.apply {
                autoRefresh()
                setOnRefreshListener {
                    // A refresh always starts over from page 1, and load-more advances the page by
                    // one before requesting it.
                    pageIndex = 1
                    getMyCenterDynamicList()
                }
                setOnLoadMoreListener {
                    pageIndex++
                    getMyCenterDynamicList()
                }
            }
        }
    }

    /**
     * 获取我的动态列表
     */
    private fun getMyCenterDynamicList() {
        // Asks for page pageIndex. The page arrives in getMyCenterDynamicListData, where it either
        // replaces or extends the list.
        mViewModel.requestGetMyCenterDynamicList(2, pageIndex)
    }

    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.apply {
                // The spinner follows the loading flag only when the request asked for loading.
                // Otherwise it is forced off.
                loadingLiveData.observe(this@MyCollectDynamicActivity) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }
                //获取我的动态列表
                getMyCenterDynamicListData.observe(this@MyCollectDynamicActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // isRefreshing tells a refresh (replace the list) apart from a load-more
                        // (append). An empty load-more page ends paging with "no more data".
                        if (smartRefreshLayout.isRefreshing) {
                            mAdapter.setList(it.result?.dynamics)
                            smartRefreshLayout.finishRefresh()
                        } else {
                            if (it.result?.dynamics?.isNotEmpty() == true) {
                                mAdapter.addData(it.result?.dynamics!!)
                                smartRefreshLayout.finishLoadMore()
                            } else {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    } else {
                        //数据请求失败
                        if (smartRefreshLayout.isRefreshing) {
                            smartRefreshLayout.finishRefresh()
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // Checked after every response, success or failure, so an empty or failed
                    // first load shows the empty layout.
                    if (mAdapter.data.size <= 0) {
                        mAdapter.setEmptyView(R.layout.empty_view)
                    }
                }
                //动态点赞
                dynamicFabulousData.observe(this@MyCollectDynamicActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // Toggles the local state instead of reloading. For example, isFabulous 1
                        // with fabulousNum 5 becomes 0 and 4, and 0 with 5 becomes 1 and 6.
                        val data = mAdapter.getItem(currentPosition)
                        if (data.isFabulous == 1) {
                            data.isFabulous = 0
                            data.fabulousNum = data.fabulousNum - 1
                        } else {
                            data.isFabulous = 1
                            data.fabulousNum = data.fabulousNum + 1
                        }
                        // The "fabulous" payload is passed to the adapter as a partial-update
                        // payload for this item.
                        mAdapter.notifyItemChanged(currentPosition, "fabulous")
                    }
                }
                //删除我的动态
                delMyDynamicData.observe(this@MyCollectDynamicActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        showToast("该动态已被删除")
                        // Removes the row at the last clicked position. If the list becomes empty,
                        // a refresh reloads from page 1 to get any remaining items.
                        mAdapter.removeAt(currentPosition)
                        if (mAdapter.itemCount <= 0) {
                            smartRefreshLayout.autoRefresh()
                        }
                    }
                }
                //获取账户情况
                checkBalanceGoldData.observe(this@MyCollectDynamicActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // Uses "0" when the response carries no data.
                        userBeanBalance = it.result?.data ?: "0"
                        if (activeQuery) {
                            activeQuery = false
                            // The dialog's callbacks, in order: load a gift list for a type,
                            // create a gift order, open recharge packages, an empty hook, and a
                            // VIP tip that routes to the privilege screen with the stored "myInfo"
                            // string.
                            giftBottomDialog = GiftBottomDialog(
                                mContext,
                                userBeanBalance,
                                false, { type ->
                                    requestGetGiftConf(type)
                                },
                                { it2, number ->
                                    myGiftBean = it2
                                    myGiftNumber = number
                                    // The total is gold per gift times the count. For example,
                                    // goldCount 10 and number 3 send 30.0 for dynamicItemBean's
                                    // author and item.
                                    mViewModel.requestCreateGiftOrder(
                                        dynamicItemBean.userId,
                                        number,
                                        (it2.goldCount * number).toDouble(),
                                        1,
                                        it2.id,
                                        dynamicItemBean.id
                                    )
                                },
                                {
                                    // Loads recharge packages, whose result opens the
                                    // first-recharge or recharge dialog in goldQueryListData's
                                    // observer.
                                    requestGoldQueryList(1)
                                },
                                {

                                }, {
                                    VipGiftTipDialog(mContext) {
                                        ARouter.getInstance().build("/mine/VipPrivilegeActivity")
                                            .withString(
                                                "result",
                                                SpUtils.getString("myInfo", "") ?: ""
                                            )
                                            .navigation()
                                    }.show()
                                }
                            )
                            giftBottomDialog?.show()
                        }
                    }
                }
                // Fills the gift dialog that is currently open. Nothing happens if no dialog has
                // been created yet.
                giftConfData.observe(this@MyCollectDynamicActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        giftBottomDialog?.setGiftList(it.result)
                    }
                }
                //新版创建打赏接口
                newGiveGiftOrderData.observe(this@MyCollectDynamicActivity) {
                    // A successful order with a result sends the gift as a custom chat message,
                    // plays its animation and refreshes the balance. A "no bean" state sends the
                    // user to recharge instead.
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        if (it.result != null) {//打赏成功
                            // Everything except the order number comes from values stored when the
                            // gift was chosen, not from the response. sendType "2" marks the gift
                            // as given on a dynamic.
                            val customNoAwardGiftMessage = CustomNoAwardGiftMessage()
                            customNoAwardGiftMessage.giftId = myGiftBean.id.toString()
                            customNoAwardGiftMessage.giftType = myGiftBean.type.toString()
                            customNoAwardGiftMessage.giftType = myGiftBean.type.toString()
                            customNoAwardGiftMessage.giftName = myGiftBean.name
                            customNoAwardGiftMessage.giftAnimation = myGiftBean.animation
                            customNoAwardGiftMessage.giftImage = myGiftBean.iconUrl
                            customNoAwardGiftMessage.giftNumber = myGiftNumber.toString()
                            customNoAwardGiftMessage.sendUserId = loginInfo.userId.toString()
                            customNoAwardGiftMessage.receiveUserName = dynamicItemBean.nickName
                            customNoAwardGiftMessage.receiveUserId = dynamicItemBean.userId.toString()
                            customNoAwardGiftMessage.receiveUserFaceUrl = dynamicItemBean.headPortrait
                            customNoAwardGiftMessage.giftCover = loginInfo.lvMember
                            customNoAwardGiftMessage.orderNo = it.result?.orderNo ?: ""
                            customNoAwardGiftMessage.giftGold = myGiftBean.goldCount.toString()
                            customNoAwardGiftMessage.giftAmt = myGiftBean.amt.toString()
                            customNoAwardGiftMessage.sendType = "2"//动态打赏

                            //c2c的消息只发给对方
                            val groupChatInfo = ConversationInfo()
                            groupChatInfo.isGroup = false
                            // Private conversation addressed to the receiver as "c2c_" plus their
                            // user id, so only the author receives the message.
                            groupChatInfo.id = "c2c_" + dynamicItemBean.userId
                            val messageCustomUtils = MessageCustomUtils()

                            // The message body is the JSON of the gift message, with the gift name
                            // passed as the second argument.
                            val booleanMessageInfo =
                                MessageInfoUtil.buildCustomMessage(
                                    Gson().toJson(customNoAwardGiftMessage),
                                    myGiftBean.name, null
                                )


                            messageCustomUtils.sendCustomMessage(
                                booleanMessageInfo,
                                "",
                                groupChatInfo
                            )

                            GiveGiftPlayDialog(
                                mContext,
                                myGiftBean.animation,
                                {

                                }
                            ).show()
                            // activeQuery is false here, so this only updates userBeanBalance and
                            // does not reopen the gift dialog.
                            mViewModel.requestCheckBalanceGold()
                        }
                    } else if (it.dataState == DataState.STATE_NO_BEAN) {
                        // Loads recharge packages so the user can top up, using the same request
                        // as the gift dialog's recharge button.
                        requestGoldQueryList(
                            1
                        )
                    }
                }
                //获取充值金币套餐
                goldQueryListData.observe(this@MyCollectDynamicActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        if (it.result != null) {
                            // Either a first-recharge offer or the full package list is shown,
                            // depending on the packages returned.
                            showFirstRechargeDialog(it.result!!)
                        }
                    }
                }

                //创建金币充值订单
                walletCreateOrderData.observe(this@MyCollectDynamicActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        if (it.result != null) {
                            // Stores the order number from the response in the parameters built
                            // when the package was chosen, then submits them to get payment
                            // credentials.
                            subPayParams.merchantOrderNo =
                                it.result?.data ?: ""

                            requestSubPay(subPayParams)
                        }
                    }
                }
                //提交支付申请
                subPayData.observe(this@MyCollectDynamicActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        if (it.result != null) {

                            // Marks this screen in Constants.wechatPay before the SDK call is
                            // launched.
                            Constants.wechatPay = WechatPay.MyCollectDynamicActivity
                            //选择支付方式1微信 2支付宝
                            when (subPayParams.payType) {
                                1 -> {
                                    wxPay(
                                        mContext,
                                        it.result!!.partnerid,
                                        it.result!!.prepayid,
                                        it.result!!.noncestr,
                                        it.result!!.timestamp,
                                        it.result!!.sign
                                    )
                                }
                                2 -> {
                                    alipayPay(
                                        this@MyCollectDynamicActivity,
                                        it.result!!.body
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Shows a first-recharge offer if the list contains one, and the regular recharge dialog
     * otherwise.
     */
    private fun showFirstRechargeDialog(it: List<GoldSetMealItemBean>) {
        var goldSetMealItemBean: GoldSetMealItemBean? = null
        // The loop does not stop at the first hit, so if several packages have saleType 3 and
        // isShowSale 1, the last one is offered.
        it.forEach {
            if (it.saleType == 3 && it.isShowSale == 1) {
                goldSetMealItemBean = it
            }
        }
        if (goldSetMealItemBean != null) {
            FirstRechargeDialog(mContext, goldSetMealItemBean!!) { dialog, type ->
                when (type) {
                    // Dialog result 1 means pay for the offer directly. The pay sheet lists WeChat
                    // (pre-selected) and Alipay, and their type values 1 and 2 match the branches
                    // in subPayData's observer.
                    1 -> {
                        PayBottomDialog(
                            mContext,
                            goldSetMealItemBean!!.price.toString(),
                            arrayListOf(
                                DialogPayBean(
                                    "微信支付",
                                    R.drawable.ic_pay_wechat,
                                    1,
                                    true
                                ),
                                DialogPayBean(
                                    "支付宝",
                                    R.drawable.ic_pay_alipay,
                                    2,
                                    false
                                ),
                            )
                        ) { payType ->
                            dialog.dismiss()
                            // The parameters are built before the order request because
                            // walletCreateOrderData's observer fills in and reuses this object.
                            subPayParams = SubPayParams(
                                loginInfo.userId,
                                goldSetMealItemBean!!.price,
                                1,
                                "",
                                payType
                            )
                            mViewModel.requestWalletCreateOrder(
                                goldSetMealItemBean!!.id,
                                payType
                            )
                        }.show()
                    }
                    // Dialog result 2 falls back to the full package list.
                    2 -> {
                        showRechargeDialog(it)
                    }
                }
            }.show()
        } else {
            showRechargeDialog(it)
        }

    }

    /**
     * Lets the user pick any package. The choice builds subPayParams and then creates the wallet
     * order, in the same order as the first-recharge path.
     */
    private fun showRechargeDialog(it: List<GoldSetMealItemBean>) {
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(
            mContext,
            it.toMutableList(),
            { it2, payType ->
                subPayParams =
                    SubPayParams(
                        loginInfo.userId,
                        it2.price,
                        1,
                        "",
                        payType
                    )
                mViewModel.requestWalletCreateOrder(it2.id, payType)
            },
            {

            }
        )
        // Refreshes userBeanBalance when the dialog opens. activeQuery is false here, so no gift
        // dialog is opened by this check.
        mViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

}
