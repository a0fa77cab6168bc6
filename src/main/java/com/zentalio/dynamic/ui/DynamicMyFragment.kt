/*
 * Shows the signed-in user's own posts as a paged, refreshable list, and handles the per-item
 * actions: opening details, liking, deleting, chatting with the poster and sending a gift. Every
 * action goes through the shared CommonViewModel, and the results come back through LiveData
 * observers registered in initViewModel. The observers update the list in place or start the next
 * step of a flow. The gift flow runs in this order: balance check, gift dialog, gift order, a
 * custom chat message, then a balance refresh. A shortage of gold leads to recharge dialogs and a
 * WeChat or Alipay payment. State such as the clicked position, the chosen item, gift and payment
 * parameters is kept in fields that later observer callbacks read.
 */
package com.zentalio.dynamic.ui

import android.view.LayoutInflater
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.HisPageDynListBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.NewGiveGiftBean
import com.zentalio.common.bean.SubPayBean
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
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.FragmentDynamicMyBinding
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class DynamicMyFragment : BaseFragment<FragmentDynamicMyBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_dynamic_my
    }

    override fun init() {
    }

    override fun initView() {
        // Gives the layout's data-binding variable a reference to this fragment.
        mBinding?.fragment = this
        mBinding?.also {
            val rv = mBinding?.recyclerView

            rv?.addItemDecoration(AllPaddingDecoration(mContext, R.dimen.dp_1_5))
            rv?.adapter = mAdapter
            // Registers the views inside each item whose taps reach the child-click listener
            // below.
            mAdapter.addChildClickViewIds(
                R.id.clItem,
                R.id.tvLove,
                R.id.tvGift,
                R.id.tvChat,
                R.id.ivDelete
            )
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                view.determineTriggerSingleClick {
                    // Stores the tapped row so that the like and delete observers know which row
                    // to update when their responses arrive.
                    currentPosition = position
                    val itemBean = mAdapter.getItem(position)
                    when (view.id) {
                        R.id.clItem -> {
                            // Posts of type 3 open the video detail screen and all other types
                            // open the generic detail screen; both receive the post id as
                            // "detailsId".
                            if (itemBean.type == 3) {
                                ARouter.getInstance()
                                    .build("/dynamic/DynamicVideoDetailsActivity")
                                    .withInt(
                                        "detailsId",
                                        itemBean.id
                                    )
                                    .navigation()
                            } else {
                                ARouter.getInstance()
                                    .build("/dynamic/DynamicDetailsActivity")
                                    .withInt(
                                        "detailsId",
                                        itemBean.id
                                    )
                                    .navigation()
                            }
                        }
                        R.id.tvLove -> {
                            mCommonViewModel.requestDynamicFabulous(itemBean.id)
                        }
                        R.id.tvComment -> {
                            CommentEmojiBottomDialog(mContext) {
                                mCommonViewModel.requestCommentDynamic(itemBean.id, it)
                            }.show()
                        }
                        R.id.tvGift -> {
                            // Starts the gift flow. The balance request is sent first, and the
                            // gift dialog only opens in the checkBalanceGoldData observer when
                            // activeQuery is true. The remembered item later gives the receiver
                            // for the gift order and the chat message.
                            activeQuery = true
                            dynamicItemBean = itemBean
                            mCommonViewModel.requestCheckBalanceGold()
                        }
                        R.id.tvChat -> {
                            val chatInfo = ChatInfo()
                            chatInfo.type = 1
                            // The chat is opened with the poster's user id turned into a string,
                            // and the nickname is used as the title.
                            chatInfo.id = itemBean.userId.toString()
                            chatInfo.chatName = itemBean.nickName

                            ARouter.getInstance()
                                .build("/message/ChatActivity")
                                .withSerializable("chatInfo", chatInfo)
                                .navigation()
                        }
                        R.id.ivDelete -> {
                            PublicDialog(mContext) {
                                // The dialog callback deletes only when it reports 2; any other
                                // value leaves the post in place.
                                if (it == 2) {
                                    mCommonViewModel.requestDelMyDynamic(itemBean.id)
                                }
                            }.setTitle("删除后将不可恢复").show()
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        mBinding?.also {
            it.smartRefreshLayout?.setOnRefreshListener {
                // A refresh always restarts at page 1, while load-more moves to the next page. The
                // observer then tells the two cases apart by asking whether the layout is
                // currently refreshing.
                pageIndex = 1
                getPushDynamic()
            }
            it.smartRefreshLayout?.setOnLoadMoreListener {
                pageIndex++
                getPushDynamic()
            }
        }
    }

    override fun lazyInit() {
        // autoRefresh shows the refresh header and fires the refresh listener above, so the first
        // page loads when the fragment first becomes visible.
        mBinding?.smartRefreshLayout?.autoRefresh()
    }

    private fun getPushDynamic() {
        mCommonViewModel.requestGetMyDynList(pageIndex)
    }

    /**
     * Stays at -1 until a row is tapped. It always holds the most recently tapped row, even if a
     * request for an earlier row is still pending.
     */
    private var currentPosition = -1

    private val mAdapter: DynamicAdapter by lazy { DynamicAdapter(mutableListOf()) }

    /**
     * Obtained through Koin, with this fragment as its scope.
     */
    internal val mCommonViewModel by viewModel<CommonViewModel>()

    override fun initViewModel() {
        mBinding?.also {
            // When needLoading is false the spinner is hidden, whatever the loading value is.
            mCommonViewModel.loadingLiveData.observe(
                this,
                { needLoading: LoadingInfo ->
                    if (needLoading.needLoading) {
                        showLoading(needLoading.loading)
                    } else {
                        showLoading(false)
                    }
                })
            mCommonViewModel.myDynListData.observe(this, {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // A successful refresh replaces the list. A successful load-more appends the
                    // new items. For example, a page-2 request that returns an empty list appends
                    // nothing and marks the footer as having no more data. On failure the refresh
                    // is closed, or load-more is marked finished with no more data.
                    if (mBinding?.smartRefreshLayout!!.isRefreshing) {
                        mAdapter.setList((it.result as HisPageDynListBean?)?.dynamicNewResp)
                        mBinding?.smartRefreshLayout?.finishRefresh()
                    } else {
                        if ((it.result as HisPageDynListBean?)?.dynamicNewResp.isNullOrEmpty()) {
                            mBinding?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            mAdapter.addData((it.result as HisPageDynListBean?)?.dynamicNewResp!!)
                            mBinding?.smartRefreshLayout?.finishLoadMore()
                        }
                    }
                } else {
                    if (mBinding?.smartRefreshLayout!!.isRefreshing) {
                        mBinding?.smartRefreshLayout?.finishRefresh()
                    } else {
                        mBinding?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
                // Runs after every response, successful or not. The empty view is shown whenever
                // the adapter has no rows left.
                if (mAdapter.data.size <= 0) {
                    val emptyView = LayoutInflater.from(mContext)
                        .inflate(R.layout.empty_view, mBinding?.recyclerView, false)
                    emptyView.findViewById<TextView>(R.id.tvEmpty).text = "暂无相关动态"
                    mAdapter.setEmptyView(emptyView)
                }
            })
            mCommonViewModel.delMyDynamicData.observe(this, {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    mCommonViewModel.showToast("该动态已被删除")
                    // Removes the last tapped row. If that leaves the list empty, a new refresh
                    // reloads from page 1.
                    mAdapter.removeAt(currentPosition)
                    if (mAdapter.itemCount <= 0) {
                        mBinding?.smartRefreshLayout?.autoRefresh()
                    }
                }
            })
            mCommonViewModel.dynamicFabulousData.observe(this, {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    //点赞成功后不调用接口 本地自己更新ui
                    val dynamicItemBean = mAdapter.getItem(currentPosition)
                    // Toggles the like state locally. For example, isFabulous 1 with fabulousNum 5
                    // becomes 0 with 4. The change is sent with the payload "fabulous" so the
                    // adapter can rebind just that part of the row.
                    if (dynamicItemBean.isFabulous == 1) {
                        dynamicItemBean.isFabulous = 0
                        //点赞数-1
                        dynamicItemBean.fabulousNum = dynamicItemBean.fabulousNum - 1
                    } else {
                        dynamicItemBean.isFabulous = 1
                        dynamicItemBean.fabulousNum = dynamicItemBean.fabulousNum + 1
                    }
                    mAdapter.notifyItemChanged(currentPosition, "fabulous")
                }
            })
            mCommonViewModel.checkBalanceGoldData.observe(this, {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // Falls back to "0" when the result or its data is null. Balance checks
                    // started after a gift or by the recharge dialog also land here, but only
                    // update userBeanBalance, because activeQuery is false then.
                    userBeanBalance = (it.result as DataBean?)?.data ?: "0"
                    if (activeQuery) {
                        // Clears the flag before building the dialog, so a later balance check
                        // does not open a second gift dialog.
                        activeQuery = false
                        giftBottomDialog = GiftBottomDialog(mContext, userBeanBalance, false, {
                            // Asks for the gift configuration; the giftConfData observer then
                            // fills this dialog's gift list.
                            mCommonViewModel.requestGetGiftConf(it)
                        }, { giftBean, giftNumber ->
                            myGiftBean = giftBean
                            myGiftNumber = giftNumber

                            mCommonViewModel.requestCreateGiftOrder(
                                dynamicItemBean.userId,
                                giftNumber,
                                giftBean.goldCount.times(giftNumber).toDouble(),
                                1,
                                giftBean.id,
                                dynamicItemBean.id
                            )
                        }, {
                            // Loads the gold packages; the goldQueryListData observer then opens
                            // the first-recharge or regular recharge dialog.
                            mCommonViewModel.requestGoldQueryList(1)
                        }, {
                        }, {
                            // Opens the VIP tip dialog, which routes to the VIP privilege screen.
                            // It passes the stored "myInfo" string, or an empty string if there is
                            // none.
                            VipGiftTipDialog(mContext) {
                                ARouter.getInstance()
                                    .build("/mine/VipPrivilegeActivity")
                                    .withString("result", SpUtils.getString("myInfo", "") ?: "")
                                    .navigation()
                            }.show()
                        })
                        giftBottomDialog?.show()
                    }
                }
            })
            mCommonViewModel.giftConfData.observe(this, {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    giftBottomDialog?.setGiftList(it.result as MutableList<GiftBean>?)
                }
            })
            mCommonViewModel.newGiveGiftOrderData.observe(this, {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // On success, the gift is delivered as a custom one-to-one chat message to the
                    // post's author, its animation is played, and the balance is fetched again. A
                    // STATE_NO_BEAN result instead leads into the recharge flow.
                    val resultBean = it.result as NewGiveGiftBean?
                    resultBean?.let { newGiveGiftBean ->

                        val customNoAwardGiftMessage = CustomNoAwardGiftMessage().apply {
                            // Every field is read from myGiftBean, myGiftNumber and
                            // dynamicItemBean. These are lateinit and are only set in the gift
                            // dialog callbacks, so this observer needs a gift to have been chosen
                            // in this fragment first.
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
                            orderNo = newGiveGiftBean.orderNo
                            giftGold = myGiftBean.goldCount.toString()
                            giftAmt = myGiftBean.amt.toString()
                            sendType = "2"
                        }
                        val mConversionInfo = ConversationInfo()
                        mConversionInfo.isGroup = false
                        // The receiver's conversation id is "c2c_" followed by their user id.
                        mConversionInfo.id = "c2c_" + dynamicItemBean.userId
                        val sendUtil = MessageCustomUtils()
                        // The message body is the JSON form of the gift message, and the gift name
                        // is passed as the display text.
                        val msgData = Gson().toJson((customNoAwardGiftMessage))
                        val customInfo = MessageInfoUtil.buildCustomMessage(
                            msgData, myGiftBean.name, null
                        )
                        sendUtil.sendCustomMessage(customInfo, "", mConversionInfo)

                        GiveGiftPlayDialog(mContext, myGiftBean.animation) {}.show()

                        mCommonViewModel.requestCheckBalanceGold()
                    }
                } else if (it.dataState == DataState.STATE_NO_BEAN) {
                    mCommonViewModel.requestGoldQueryList(1)
                }
            })
            // The gold package list goes to showFirstRechargeDialog, which decides between the
            // first-recharge offer and the regular recharge sheet.
            mCommonViewModel.goldQueryListData.observe(this, {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    val resultBean = it.result as MutableList<GoldSetMealItemBean>?
                    resultBean?.let {
                        showFirstRechargeDialog(it)
                    }
                }
            })
            mCommonViewModel.walletCreateOrderData.observe(
                this
            ) {
                // Creating the wallet order returns the merchant order number in data. That number
                // is written into the subPayParams set by the dialog callbacks, and then the
                // payment request is sent.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    (it.result as DataBean?)?.let { resultBean ->
                        subPayParams.merchantOrderNo = resultBean.data
                        mCommonViewModel.requestSubPay(subPayParams)
                    }
                }
            }
            mCommonViewModel.subPayData.observe(this@DynamicMyFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    (it.result as SubPayBean?)?.let {
                        // Records this fragment in Constants.wechatPay before either payment path
                        // starts.
                        Constants.wechatPay = WechatPay.DynamicMyFragment
                        // A payType of 1 launches WeChat Pay with the signed prepay fields, and 2
                        // launches Alipay with the order body. Any other value starts no payment.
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
                                alipayPay(requireActivity(), it.body)
                            }
                        }
                    }
                }
            }
        }
    }

    //首充礼包弹窗
    private fun showFirstRechargeDialog(rechargeSetBeans: MutableList<GoldSetMealItemBean>) {
        // Keeps the last package with saleType 3 and isShowSale 1, because each match overwrites
        // the earlier one. If none matches, the regular recharge dialog opens instead.
        var goldSetMealItemBean: GoldSetMealItemBean? = null
        rechargeSetBeans.forEach {
            if (it.saleType == 3 && it.isShowSale == 1) {
                goldSetMealItemBean = it
            }
        }
        goldSetMealItemBean?.let { g ->
            FirstRechargeDialog(mContext, g) { alertDialog, which ->
                when (which) {
                    // Choice 1 opens a payment sheet for the package price, offering WeChat Pay
                    // (1) and Alipay (2). The chosen value becomes payType and is later matched
                    // against those same numbers in the subPayData observer.
                    1 -> {
                        //立即开通
                        PayBottomDialog(
                            mContext, g.price.toString(), arrayListOf(
                                DialogPayBean("微信支付", R.drawable.ic_pay_wechat, 1, true),
                                DialogPayBean("支付宝", R.drawable.ic_pay_alipay, 2, false)
                            )
                        ) {
                            // Closes the offer dialog, then stores the payment parameters before
                            // creating the order, because the walletCreateOrderData observer reads
                            // them.
                            alertDialog.dismiss()
                            subPayParams = SubPayParams(
                                loginInfo.userId,
                                g.price,
                                1,
                                "",
                                payType = it
                            )
                            mCommonViewModel.requestWalletCreateOrder(g.id, it)
                        }.show()
                    }
                    // Choice 2 skips the offer and shows the regular recharge sheet with the same
                    // package list.
                    2 -> {
                        //继续操作
                        showRechargeDialog(rechargeSetBeans)
                    }
                }
            }.show()
        }
            ?: showRechargeDialog(rechargeSetBeans)
    }

    /**
     * Opens a bottom sheet of gold packages. Choosing one stores the payment parameters and
     * creates the wallet order, which continues through the walletCreateOrderData and subPayData
     * observers.
     */
    internal fun showRechargeDialog(beanPurchaseSetBeans: MutableList<GoldSetMealItemBean>) {
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(
            mContext,
            beanPurchaseSetBeans,
            { beanPurchaseSetBean, it ->
                subPayParams = SubPayParams(
                    loginInfo.userId,
                    beanPurchaseSetBean.price,
                    1,
                    "",
                    payType = it
                )

                mCommonViewModel.requestWalletCreateOrder(beanPurchaseSetBean.id, it)
            }, {
            }
        )
        // Fetches the balance again while the sheet opens. activeQuery is false at this point, so
        // the result only updates userBeanBalance.
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null

    /**
     * Kept so that the giftConfData observer can fill the list of the dialog that is currently
     * open.
     */
    private var giftBottomDialog: GiftBottomDialog? = null

    /**
     * Replaced by each successful balance check and passed to the gift dialog when it opens.
     */
    private var userBeanBalance = "0.0"

    /**
     * True only between a gift tap and the balance response it causes.
     */
    private var activeQuery = false
    /**
     * Set when the gift button is tapped; read when creating the gift order and building its chat
     * message.
     */
    lateinit var dynamicItemBean: DynamicItemBean
    /**
     * Set by the recharge dialog callbacks just before the wallet order request. Its
     * merchantOrderNo is filled in from that order's result.
     */
    lateinit var subPayParams: SubPayParams
    lateinit var myGiftBean: GiftBean
    /**
     * Number of gifts chosen in the last confirmed gift dialog; copied into the chat message as a
     * string.
     */
    var myGiftNumber: Int = 0
}
