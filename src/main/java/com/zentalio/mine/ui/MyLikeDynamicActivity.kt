/*
 * Shows a paged list of dynamics from requestGetMyCenterDynamicList in a pull-to-refresh
 * RecyclerView and handles taps on each item's child views: open details, send a fabulous request,
 * give a gift, start a chat or delete. Every request goes through CommonViewModel, and the answer
 * arrives in a LiveData observer set up in initViewModel. Fields such as currentPosition,
 * dynamicItemBean, myGiftBean, myGiftNumber and subPayParams are written before a request and read
 * back by its observer, so they must be set before the matching response comes. Giving a gift runs
 * balance query, gift dialog, gift order, custom IM message and a new balance query. When gold is
 * short, it runs package list, first-recharge or recharge dialog, wallet order, sub pay and then
 * WeChat or Alipay.
 */
package com.zentalio.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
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
import com.zentalio.mine.databinding.ActivityMyLikeDynamicBinding
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import java.util.Collections
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/MyLikeDynamicActivity")
class MyLikeDynamicActivity : BaseActivity<ActivityMyLikeDynamicBinding>() {

    /**
     * Koin supplies the shared view model; every request below is sent through it and answered
     * through its LiveData fields.
     */
    private val mViewModel: CommonViewModel by viewModel()
    private val mAdapter: DynamicAdapter by lazy { DynamicAdapter(mutableListOf()) }
    private var giftBottomDialog: GiftBottomDialog? = null
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null
    /**
     * Adapter position of the last tapped item, kept at -1 until the first tap; the fabulous and
     * delete observers remove the row at this position.
     */
    private var currentPosition: Int = -1
    /**
     * Gold balance as text, updated by every successful balance query and passed to the gift
     * dialog when it opens.
     */
    private var userBeanBalance: String = "0.0"
    /**
     * Set only by a gift tap, so the balance observer opens the gift dialog for that query alone
     * and not for the balance refreshes made after a gift or by the recharge dialog.
     */
    private var activeQuery = false
    /**
     * Item chosen for a gift; set at the gift tap and read when the gift order is built and when
     * the IM message is sent.
     */
    private lateinit var dynamicItemBean: DynamicItemBean
    /**
     * Gift and count chosen in the gift dialog; the gift order observer reads both, so reading
     * them before a gift is sent throws UninitializedPropertyAccessException.
     */
    private lateinit var myGiftBean: GiftBean
    /**
     * Payment parameters built when a package and pay type are picked; the wallet order and sub
     * pay observers fill in and read them.
     */
    private lateinit var subPayParams: SubPayParams
    private var myGiftNumber: Int = 0
    override fun getLayoutId(): Int = R.layout.activity_my_like_dynamic

    /**
     * Lays the toolbar under the immersion status bar, and its back arrow closes the screen.
     */
    override fun init() {
        initImmersionBar()
        val immersionBar = ImmersionBar.with(this)
        mBinding?.toolbarLayout?.apply {
            immersionBar.titleBar(clToolbar)
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_arrow_black)
                setNavigationOnClickListener {
                    finish()
                }
            }
            tvTitle.text = getString(R.string.mine_my_like_dynamic_title)
        }
        immersionBar.init()
    }

    override fun initView() {
        val binding = mBinding ?: return
        // Gives the data-binding layout this activity as its activity variable.
        binding.activity = this
        binding.recyclerView.apply {
            addItemDecoration(AllPaddingDecoration(mContext, R.dimen.dp_1_5))
            adapter = mAdapter
        }
        mAdapter.apply {
            // The adapter reports clicks only for the view ids registered here.
            addChildClickViewIds(
                R.id.clItem,
                R.id.tvLove,
                R.id.tvGift,
                R.id.tvChat,
                R.id.ivDelete
            )
            setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    // Kept so the fabulous and delete observers know which row to remove once
                    // their request succeeds.
                    currentPosition = position
                    val item = getItem(position)
                    when (view.id) {
                        R.id.clItem -> {
                            // Items with type 3 open the video details page; all other types open
                            // the regular details page, in both cases keyed by the item id.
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
                            // No list change here; the row is removed only when
                            // dynamicFabulousData reports success.
                            mViewModel.requestDynamicFabulous(item.id)
                        }

                        R.id.tvComment -> {
                            CommentEmojiBottomDialog(mContext) {
                                mViewModel.requestCommentDynamic(item.id, it)
                            }.show()
                        }

                        R.id.tvGift -> {
                            // The gift dialog is not shown yet; it opens in the checkBalanceGold
                            // observer once the balance is known.
                            activeQuery = true
                            dynamicItemBean = item
                            mViewModel.requestCheckBalanceGold()
                        }

                        R.id.tvChat -> {
                            // Opens a one-to-one chat with the item's author, using the user id as
                            // the conversation id and the nickname as the title.
                            val chatInfo = ChatInfo()
                            chatInfo.type = V2TIMConversation.V2TIM_C2C
                            chatInfo.id = item.userId.toString()
                            chatInfo.chatName = item.nickName
                            ARouter.getInstance().build("/message/ChatActivity")
                                .withSerializable("chatInfo", chatInfo)
                                .navigation()
                        }

                        R.id.ivDelete -> {

                            PublicDialog(mContext) {
                                // The dialog passes 2 to this callback for the choice that
                                // deletes; any other value closes it and nothing is sent.
                                if (it == 2) {
                                    mViewModel.requestDelMyDynamic(item.id)
                                }
                            }.setTitle("删除后将不可恢复").show()
                        }

                    }
                }
            }
        }
    }

    override fun initListener() {
        val binding = mBinding ?: return
        binding.smartRefreshLayout.apply {
            // Starts the first load; the refresh listener registered just after it handles the
            // request.
            autoRefresh()
            setOnRefreshListener {
                // A refresh always starts again at page 1, and the observer then replaces the list
                // instead of adding to it.
                pageIndex = 1
                getMyCenterDynamicList()
            }
            setOnLoadMoreListener {
                // Load-more moves to the next page before the request, so a page that fails is not
                // asked for again.
                pageIndex++
                getMyCenterDynamicList()
            }
        }
    }


    private fun getMyCenterDynamicList() {
        // Every page is requested with 1 as the first argument and the current pageIndex.
        mViewModel.requestGetMyCenterDynamicList(1, pageIndex)
    }

    override fun initViewModel() {
        val binding = mBinding ?: return
        mViewModel.apply {
            loadingLiveData.observe(this@MyLikeDynamicActivity) {
                // The loading overlay shows only when the state asks for it; otherwise it is
                // hidden whatever the loading flag says.
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }
            getMyCenterDynamicListData.observe(this@MyLikeDynamicActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // Whether the layout is refreshing decides between replacing the list and
                    // adding to it.
                    if (binding.smartRefreshLayout.isRefreshing) {
                        mAdapter.setList(it.result?.dynamics)
                        binding.smartRefreshLayout.finishRefresh()
                    } else {
                        if (!it.result?.dynamics.isNullOrEmpty()) {
                            // The check above ensures dynamics is neither null nor empty, so the
                            // !! cannot throw here.
                            mAdapter.addData(it.result?.dynamics!!)
                            binding.smartRefreshLayout.finishLoadMore()
                        } else {
                            // An empty page during load-more means there are no more pages, so
                            // load-more is turned off.
                            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                } else {
                    // On failure the running refresh or load-more is ended; a failed load-more is
                    // also marked as having no more data.
                    if (binding.smartRefreshLayout.isRefreshing) {
                        binding.smartRefreshLayout.finishRefresh()
                    } else {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                // After any response the empty view is set if the adapter holds no items.
                if (mAdapter.data.size <= 0) {
                    mAdapter.setEmptyView(R.layout.empty_view)
                }
            }
            dynamicFabulousData.observe(this@MyLikeDynamicActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // Removes the row recorded at tap time; if this empties the list, a refresh
                    // fetches a new first page.
                    mAdapter.removeAt(currentPosition)
                    if (mAdapter.itemCount <= 0) {
                        binding.smartRefreshLayout.autoRefresh()
                    }
                }
            }
            delMyDynamicData.observe(this@MyLikeDynamicActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    showToast("该动态已被删除")
                    // Same removal as the fabulous observer: the row at currentPosition goes, and
                    // an empty list triggers a refresh.
                    mAdapter.removeAt(currentPosition)
                    if (mAdapter.itemCount <= 0) {
                        binding.smartRefreshLayout.autoRefresh()
                    }
                }
            }

            checkBalanceGoldData.observe(this@MyLikeDynamicActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // Every successful balance query updates the stored balance, falling back to
                    // "0" when the result has no data.
                    userBeanBalance = it.result?.data ?: "0"
                    if (activeQuery) {
                        activeQuery = false
                        // Built anew for each gift tap with the current balance; its callbacks
                        // fetch gift lists, create gift orders, start recharge or show the VIP
                        // prompt.
                        giftBottomDialog = GiftBottomDialog(
                            mContext,
                            userBeanBalance,
                            false,
                            getGiftConfigListener = {
                                mViewModel.requestGetGiftConf(it)
                            },
                            sendGiftListener = { giftBean, number ->

                                myGiftBean = giftBean
                                myGiftNumber = number
                                mViewModel.requestCreateGiftOrder(
                                    dynamicItemBean.userId,
                                    number,
                                    giftBean.goldCount * number.toDouble(),
                                    1,
                                    giftBean.id,
                                    dynamicItemBean.id
                                )

                            },
                            rechargeListener = {
                                mViewModel.requestGoldQueryList(1)
                            },
                            initiativeListener = {

                            },
                            needVipListener = {
                                VipGiftTipDialog(mContext) {
                                    // Opens the VIP page with the saved myInfo string, or an empty
                                    // string when none is saved.
                                    ARouter.getInstance().build("/mine/VipPrivilegeActivity")
                                        .withString("result", SpUtils.getString("myInfo", "") ?: "")
                                        .navigation()
                                }.show()
                            })
                        giftBottomDialog?.show()
                    }

                }
            }
            giftConfData.observe(this@MyLikeDynamicActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // Fills the open gift dialog with the gift list asked for through its
                    // getGiftConfigListener; nothing happens if no dialog exists.
                    giftBottomDialog?.setGiftList(it.result)
                }
            }
            // A successful gift order is followed by a custom IM message to the receiver built
            // from myGiftBean, myGiftNumber and dynamicItemBean, so those fields must still
            // describe this gift when the response comes.
            newGiveGiftOrderData.observe(this@MyLikeDynamicActivity, Observer {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { orderItem ->
                        // 送出的礼物消息，按照指定格式发送自定义消息
                        val customMessage =
                            CustomNoAwardGiftMessage()
                        customMessage.giftId = myGiftBean.id.toString()
                        customMessage.giftType = myGiftBean.type.toString()
                        customMessage.giftType = myGiftBean.type.toString()
                        customMessage.giftName = myGiftBean.name
                        customMessage.giftAnimation = myGiftBean.animation
                        customMessage.giftImage = myGiftBean.iconUrl
                        customMessage.giftNumber = myGiftNumber.toString()
                        customMessage.sendUserId = loginInfo.userId.toString()
                        // 接收人昵称
                        customMessage.receiveUserName =
                            dynamicItemBean.nickName
                        customMessage.receiveUserId = dynamicItemBean.userId.toString()
                        // 接收人头像
                        customMessage.receiveUserFaceUrl = dynamicItemBean.headPortrait
                        // 赠送人会员等级
                        customMessage.giftCover = loginInfo.lvMember

                        // The order number from the server travels in the message alongside the
                        // gift details.
                        customMessage.orderNo = orderItem.orderNo

                        // Unit gold and amount of one gift; the count travels separately in
                        // giftNumber.
                        customMessage.giftGold = myGiftBean.goldCount.toString()

                        customMessage.giftAmt = myGiftBean.amt.toString()
                        customMessage.sendType = "2"
                        val conversationInfo = ConversationInfo().apply {
                            this.isGroup = false
                            // The C2C conversation id is "c2c_" plus the receiver's user id, for
                            // example user 42 gives "c2c_42".
                            this.id = "c2c_" + dynamicItemBean.userId
                        }
                        val messageCustomUtils = MessageCustomUtils()
                        // The message is the Gson JSON of the gift object, sent as a custom
                        // message with the gift name as its description.
                        val sendData = Gson().toJson(customMessage)
                        val sendMessageInfo = MessageInfoUtil.buildCustomMessage(
                            sendData,
                            myGiftBean.name, null
                        )
                        messageCustomUtils.sendCustomMessage(
                            sendMessageInfo, "", conversationInfo
                        )
                        // Plays the gift animation locally once the message has been handed to the
                        // sender.
                        GiveGiftPlayDialog(
                            mContext,
                            myGiftBean.animation,
                            dismissListener = {
                            }).show()
                        //赠送成功后查询用户金豆余额
                        mViewModel.requestCheckBalanceGold()
                    }
                } else if (it.dataState == DataState.STATE_NO_BEAN) {
                    // When the order fails for lack of gold, the gold package list is requested,
                    // and its observer opens a recharge dialog.
                    mViewModel.requestGoldQueryList(1)
                }

            })

            // A package list leads to the first-recharge dialog if a matching package exists,
            // otherwise straight to the recharge dialog.
            goldQueryListData.observe(this@MyLikeDynamicActivity, Observer {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { goldSetMealItemBeans ->
                        showFirstRechargeDialog(goldSetMealItemBeans)
                    }
                }
            })
            // The server's order number is written into the subPayParams saved when the package
            // was picked, and then the sub pay request is sent.
            walletCreateOrderData.observe(this@MyLikeDynamicActivity, Observer {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { result ->
                        subPayParams.merchantOrderNo = result.data
                        mViewModel.requestSubPay(subPayParams)
                    }

                }
            })
            subPayData.observe(this@MyLikeDynamicActivity, Observer {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { subPayBean ->
                        Constants.wechatPay = WechatPay.MyLikeDynamicActivity
                        // payType 1 starts WeChat Pay with the returned signing fields, 2 starts
                        // Alipay with the returned body, and any other value starts nothing.
                        when (subPayParams.payType) {
                            1 -> {
                                val bean = subPayBean
                                wxPay(
                                    mContext,
                                    bean.partnerid,
                                    bean.prepayid,
                                    bean.noncestr,
                                    bean.timestamp,
                                    bean.sign
                                )
                            }

                            2 -> {
                                alipayPay(this@MyLikeDynamicActivity, subPayBean.body)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Offers the first-recharge package if the list has one, otherwise the regular recharge
     * dialog.
     */
    private fun showFirstRechargeDialog(
        goldSetMealItemBeans: List<GoldSetMealItemBean>,
    ) {
        var firstGoldSetMealItemBean: GoldSetMealItemBean? = null
        // Looks for a package with saleType 3 and isShowSale 1; return@forEach only ends the
        // current call, so the scan goes on and the last match is kept.
        goldSetMealItemBeans.forEach {
            if (it.saleType == 3) {
                if (it.isShowSale == 1) {
                    firstGoldSetMealItemBean = it
                    return@forEach
                }
            }
        }

        // The !! uses below depend on this null check; the var is captured by lambdas, so Kotlin
        // cannot smart-cast it.
        if (firstGoldSetMealItemBean != null) {
            FirstRechargeDialog(mContext, firstGoldSetMealItemBean!!) { dialog, type ->
                when (type) {
                    // Callback type 1 pays for the first-recharge package, type 2 switches to the
                    // full recharge dialog.
                    1 -> {
                        // Two pay choices with WeChat selected first; their click types 1 and 2
                        // match the payType branches in the subPay observer.
                        val list = arrayListOf<DialogPayBean>()
                        val wxPayItem = DialogPayBean(
                            name = "微信支付",
                            icon = R.drawable.ic_pay_wechat,
                            clickType = 1,
                            select = true
                        )
                        val aliPayItem =
                            DialogPayBean("支付宝", R.drawable.ic_pay_alipay, 2, false)
                        Collections.addAll(list, wxPayItem, aliPayItem)
                        val payBottomDialog = PayBottomDialog(
                            mContext,
                            firstGoldSetMealItemBean!!.price.toString(),
                            list
                        ) { payType ->
                            dialog.dismiss()
                            // Saves the parameters before the wallet order request, since the
                            // order observer completes and sends them.
                            subPayParams = SubPayParams(
                                loginInfo.userId,
                                firstGoldSetMealItemBean!!.price,
                                1,
                                "",
                                payType
                            )
                            // Creates the wallet order for this package; the pay type chosen here
                            // also decides the SDK branch later.
                            mViewModel.requestWalletCreateOrder(
                                firstGoldSetMealItemBean!!.id,
                                payType
                            )
                        }
                        payBottomDialog.show()
                    }
                    2 -> {
                        // Declining the first-recharge offer shows the full list of packages.
                        showRechargeDialog(goldSetMealItemBeans)
                    }
                }
            }.show()
        } else {
            showRechargeDialog(goldSetMealItemBeans)
        }
    }

    private fun showRechargeDialog(list: List<GoldSetMealItemBean>) {
        // Each package picked here goes through the same wallet order and sub pay chain as the
        // first-recharge path.
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(mContext,
            list.toMutableList(),
            rechargeListener = { goldItem, payType ->
                subPayParams =
                    SubPayParams(loginInfo.userId, goldItem.price, 1, "", payType)
                mViewModel.requestWalletCreateOrder(goldItem.id, payType)
            }, cancelListener = {

            })
        // Refreshes the stored balance; activeQuery is false here, so the balance observer does
        // not open the gift dialog.
        mViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

}
