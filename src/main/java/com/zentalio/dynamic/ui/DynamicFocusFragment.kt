/*
 * Shows a paged list of dynamic posts for the user's province and city, and handles actions on
 * each row: opening details, liking, deleting, chatting and sending gifts. A row click stores
 * currentPosition and calls a CommonViewModel request method. Results come back through the
 * LiveData observers registered in initViewModel, which update the adapter row at currentPosition.
 * Gifting runs as a chain: a balance check opens the gift dialog, a created gift order sends a
 * custom IM message, and a no-bean result leads into recharge, where a wallet order is created and
 * then paid through sub-pay. The fields at the end of the class carry state between these
 * asynchronous steps, so each step relies on an earlier step having set them.
 */
package com.zentalio.dynamic.ui

import android.view.LayoutInflater
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.helper.noAwardGift.CustomNoAwardGiftMessage
import com.zentalio.common.network.DataState
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.locationInfo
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
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.common.widget.dialog.VipGiftTipDialog
import com.zentalio.common.bean.DialogPayBean
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.FragmentDynamicFocusBinding
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class DynamicFocusFragment : BaseFragment<FragmentDynamicFocusBinding>() {
    /**
     * Adapter index of the last clicked row, or -1 before any click. The like and delete observers
     * read it when their result arrives, so the result is applied to whichever row was clicked
     * most recently.
     */
    private var currentPosition = -1
    private val mCommonViewModel: CommonViewModel by viewModel()
    /**
     * Starts with an empty list and is filled only by the dynamicListData observer.
     */
    private val mAdapter: DynamicAdapter by lazy {
        DynamicAdapter(mutableListOf())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dynamic_focus
    }

    override fun initView() {
        mBinding?.fragment = this
        mBinding?.recyclerView?.let {
            it.addItemDecoration(AllPaddingDecoration(mContext, R.dimen.dp_1_5))
            it.adapter = mAdapter
            // Only these view ids are routed to the child-click listener below.
            mAdapter.addChildClickViewIds(
                R.id.clItem,
                R.id.tvLove,
                R.id.tvGift,
                R.id.tvChat,
                R.id.ivDelete,
                R.id.ivChat,
            )
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                view.determineTriggerSingleClick {
                    // The position is stored before branching so the like and delete observers can
                    // find this row later.
                    currentPosition = position
                    val item = mAdapter.getItem(position)
                    when (view.id) {
                        R.id.clItem -> {
                            // Video items open the video details route and return early; every
                            // other type falls through to the generic details route. Both routes
                            // pass item.id as detailsId.
                            if (item.type == 3) { // 视频
                                ARouter.getInstance().build("/dynamic/DynamicVideoDetailsActivity")
                                    .withInt("detailsId", item.id).navigation()
                                return@determineTriggerSingleClick
                            }
                            ARouter.getInstance().build("/dynamic/DynamicDetailsActivity")
                                .withInt("detailsId", item.id).navigation()
                        }

                        R.id.tvLove -> {
                            // This only sends the request; the like flag and count change locally
                            // once dynamicFabulousData reports success.
                            mCommonViewModel.requestDynamicFabulous(item.id)
                        }

                        R.id.tvComment -> {
                            CommentEmojiBottomDialog(mContext) {
                                mCommonViewModel.requestCommentDynamic(item.id, it)
                            }.show()
                        }

                        R.id.tvGift -> {
                            // Marks the next balance result as coming from a gift click. The
                            // balance observer opens the gift dialog only while this flag is set.
                            // Balance checks issued after a gift is sent or when the recharge
                            // dialog opens therefore only refresh userBeanBalance.
                            activeQuery = true
                            // Kept for gift order creation and for the gift message; it is
                            // lateinit, so it must be set here before those observers read it.
                            dynamicItemBean = item
                            mCommonViewModel.requestCheckBalanceGold()
                        }

                        R.id.tvChat, R.id.ivChat -> {
                            val chatInfo = ChatInfo()
                            chatInfo.type = 1
                            chatInfo.id = "${item.userId}" //单聊的 userID
                            chatInfo.chatName = item.nickName //会话的名字
                            ARouter.getInstance().build("/message/ChatActivity")
                                .withSerializable("chatInfo", chatInfo).navigation()
                        }

                        R.id.ivDelete -> {
                            // The dialog callback receives a code, and only 2 sends the delete
                            // request; the row is removed later by the delMyDynamicData observer.
                            PublicDialog(mContext) {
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

    override fun init() {

    }

    override fun initListener() {
        mBinding?.smartRefreshLayout?.let {
            // Refresh resets pageIndex to 1, while load-more increments it before fetching. For
            // example, a refresh followed by two load-mores requests pages 1, 2 and 3.
            it.setOnRefreshListener {
                pageIndex = 1
                getPushDynamic()
            }
            it.setOnLoadMoreListener {
                pageIndex++
                getPushDynamic()
            }
        }
    }

    override fun lazyInit() {
        // autoRefresh fires the refresh listener, so the first page loads through the same path as
        // a manual pull-to-refresh.
        mBinding?.smartRefreshLayout?.autoRefresh()
    }

    private fun getPushDynamic() {
        // Province names are looked up at level 1 and city names at level 2, and both codes are
        // passed as strings. The other arguments stay fixed for this list, and only pageIndex
        // varies.
        val provinceCode = Constants.getCityCodeForName(locationInfo.province, 1)
        val cityCode = Constants.getCityCodeForName(locationInfo.city, 2)
        mCommonViewModel.requestGetDynamicList(
            1, "$provinceCode", "$cityCode", "", 0, pageIndex, false
        )

    }

    override fun initViewModel() {
        mBinding?.let { binding ->
            mCommonViewModel.loadingLiveData.observe(this) { loadingInfo ->
                if (loadingInfo.needLoading) {
                    showLoading(loadingInfo.loading)
                } else {
                    showLoading(false)
                }
            }
            mCommonViewModel.dynamicListData.observe(this) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // isRefreshing separates a first page, which replaces the list, from a
                    // load-more page, which is appended. An empty load-more page ends paging with
                    // the no-more-data state.
                    if (binding.smartRefreshLayout.isRefreshing) {
                        mAdapter.setList(it.result?.dynamics)
                        binding.smartRefreshLayout.finishRefresh()
                    } else {
                        if (it.result?.dynamics.isNullOrEmpty()) {
                            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            // The list was checked to be non-empty just above.
                            mAdapter.addData(it.result?.dynamics!!)
                            binding.smartRefreshLayout.finishLoadMore()
                        }
                    }
                } else {
                    // A failed refresh just stops the spinner, but a failed load-more sets
                    // no-more-data, so paging stays off until the next refresh.
                    if (binding.smartRefreshLayout.isRefreshing) {
                        binding.smartRefreshLayout.finishRefresh()
                    } else {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                // Checked after every list result, whether it succeeded or failed, so an empty
                // adapter always gets the empty view.
                if (mAdapter.data.size <= 0) {
                    val emptyView = LayoutInflater.from(mContext)
                        .inflate(R.layout.empty_view, binding.recyclerView, false)
                    emptyView.findViewById<TextView>(R.id.tvEmpty).text = "暂无关注"
                    mAdapter.setEmptyView(emptyView)
                }
            }
            mCommonViewModel.delMyDynamicData.observe(this) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    mCommonViewModel.showToast("该动态已被删除")
                    // Removes the row at currentPosition. If that empties the list, autoRefresh
                    // reloads from page 1.
                    mAdapter.removeAt(currentPosition)
                    if (mAdapter.itemCount <= 0) {
                        binding.smartRefreshLayout.autoRefresh()
                    }
                }
            }
            mCommonViewModel.dynamicFabulousData.observe(this) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    val item = mAdapter.getItem(currentPosition)
                    // Toggles the like state. For example, a liked post with 5 likes becomes
                    // unliked with 4, and an unliked post with 5 becomes liked with 6. The
                    // "fabulous" payload is passed to notifyItemChanged instead of requesting a
                    // plain rebind.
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
            mCommonViewModel.checkBalanceGoldData.observe(this) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // Falls back to "0" when the response has no data.
                    userBeanBalance = it.result?.data ?: "0"
                    if (activeQuery) {
                        activeQuery = false
                        // The first callback requests the gift list for a type, which giftConfData
                        // then pushes into this dialog. The second creates the gift order. The
                        // third starts the recharge flow, the fourth does nothing, and the fifth
                        // shows the VIP tip. The dialog is stored so the giftConfData observer can
                        // reach it.
                        giftBottomDialog = GiftBottomDialog(
                            mContext,
                            userBeanBalance,
                            false,
                            { giftType ->
                                mCommonViewModel.requestGetGiftConf(giftType)
                            },
                            { bean, number ->
                                myGiftBean = bean
                                // The gift and count are saved because the order result observer
                                // builds the IM message from them.
                                myGiftNumber = number
                                // The total gold is goldCount times number; for example, a 10-gold
                                // gift sent 3 times is 30.0. The receiver is the post author, and
                                // the post id is passed last.
                                mCommonViewModel.requestCreateGiftOrder(
                                    dynamicItemBean.userId,
                                    number,
                                    (bean.goldCount * number).toDouble(),
                                    1,
                                    bean.id,
                                    dynamicItemBean.id
                                )
                            },
                            {
                                mCommonViewModel.requestGoldQueryList(1)
                            },
                            {

                            }, {
                                // Confirming opens the VIP page and passes the stored "myInfo"
                                // string, or an empty string if that value is null.
                                VipGiftTipDialog(mContext) {
                                    ARouter.getInstance().build("/mine/VipPrivilegeActivity")
                                        .withString("result", SpUtils.getString("myInfo", "") ?: "")
                                        .navigation()
                                }.show()
                            }
                        )
                        giftBottomDialog?.show()
                    }
                }
            }
            mCommonViewModel.giftConfData.observe(this) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // Does nothing if no gift dialog has been created yet.
                    giftBottomDialog?.setGiftList(it.result)
                }

            }
            mCommonViewModel.newGiveGiftOrderData.observe(this) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    val dataBean = it.result
                    if (dataBean != null) {
                        // The message is built from the gift and count saved when the order was
                        // requested, the clicked post's author, and the orderNo returned by the
                        // server.
                        val customNoAwardGiftMessage = CustomNoAwardGiftMessage().apply {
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
                            orderNo = dataBean.orderNo
                            giftGold = myGiftBean.goldCount.toString()
                            giftAmt = myGiftBean.amt.toString()
                            sendType = "2" //2.动态
                        }
                        val conversationInfo = ConversationInfo()
                        conversationInfo.isGroup = false
                        // A single-chat conversation addressed as "c2c_" followed by the
                        // receiver's userId.
                        conversationInfo.id = "c2c_" + dynamicItemBean.userId
                        val customUtils = MessageCustomUtils()
                        // The message object is serialized to JSON with Gson and used as custom
                        // message data, with the gift name as its description.
                        val message = MessageInfoUtil.buildCustomMessage(
                            Gson().toJson(customNoAwardGiftMessage), myGiftBean.name, null
                        )
                        customUtils.sendCustomMessage(message, "", conversationInfo)
                        GiveGiftPlayDialog(mContext, myGiftBean.animation) {
                        }.show()
                        // Refreshes the balance after sending; activeQuery is false now, so the
                        // gift dialog does not open again.
                        mCommonViewModel.requestCheckBalanceGold()
                    }
                } else if (it.dataState == DataState.STATE_NO_BEAN) {
                    // When there are not enough beans, the observer requests the gold package
                    // list, which leads into the recharge dialogs.
                    mCommonViewModel.requestGoldQueryList(1)
                }
            }
            mCommonViewModel.goldQueryListData.observe(this) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { list ->
                        showFirstRechargeDialog(list)
                    }
                }
            }

            mCommonViewModel.walletCreateOrderData.observe(this) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { dataBean ->
                        subPayParams.merchantOrderNo = dataBean.data
                        mCommonViewModel.requestSubPay(subPayParams)
                    }
                }
            }
            mCommonViewModel.subPayData.observe(this) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { it1 ->
                        Constants.wechatPay = WechatPay.DynamicFocusFragment
                        // Pay type 1 calls wxPay with the prepay fields, and 2 calls alipayPay
                        // with the order body; any other value launches nothing.
                        when (subPayParams.payType) {
                            1 -> {
                                wxPay(
                                    mContext,
                                    it1.partnerid,
                                    it1.prepayid,
                                    it1.noncestr,
                                    it1.timestamp,
                                    it1.sign
                                )
                            }

                            2 -> {
                                alipayPay(requireActivity(), it1.body)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showFirstRechargeDialog(datas: List<GoldSetMealItemBean>) {
        // Picks the last package with saleType 3 and isShowSale 1. For example, if items 1 and 4
        // both match, item 4 is offered. If nothing matches, the regular recharge list is shown
        // instead.
        val firstBean = datas.lastOrNull { it.saleType == 3 && it.isShowSale == 1 }
        if (firstBean != null) {
            // Choice 1 opens a pay dialog for the package price, with pay type 1 preselected and
            // pay type 2 as the alternative. Choice 2 shows the regular recharge list.
            FirstRechargeDialog(mContext, firstBean) { bottomDialog, i ->
                when (i) {
                    1 -> {
                        PayBottomDialog(
                            mContext,
                            firstBean.price.toString(),
                            arrayListOf(
                                DialogPayBean("微信支付", R.drawable.ic_pay_wechat, 1, true),
                                DialogPayBean("支付宝", R.drawable.ic_pay_alipay, 2, false)
                            )
                        ) {
                            bottomDialog.dismiss()
                            // The callback's value is the chosen pay type. The params are saved
                            // before the order request because the walletCreateOrderData observer
                            // reads them.
                            subPayParams = SubPayParams(loginInfo.userId, firstBean.price, 1, "", it)
                            mCommonViewModel.requestWalletCreateOrder(firstBean.id, it)
                        }.show()
                    }

                    2 -> {
                        showRechargeDialog(datas)
                    }
                }

            }.show()
        } else {
            showRechargeDialog(datas)
        }
    }

    /**
     * Receives a mutable copy of the packages. Picking one stores the pay params and creates a
     * wallet order, while the second callback does nothing. The balance check issued here only
     * refreshes userBeanBalance unless activeQuery is set.
     */
    fun showRechargeDialog(data: List<GoldSetMealItemBean>) {
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(
            mContext,
            data.toMutableList(),
            { bean, i ->
                subPayParams = SubPayParams(loginInfo.userId, bean.price, 1, "", i)
                mCommonViewModel.requestWalletCreateOrder(bean.id, i)
            },
            {

            }
        )
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    private var giftBottomDialog: GiftBottomDialog? = null
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null
    /**
     * Replaced by every successful balance response and passed into the gift dialog.
     */
    private var userBeanBalance = "0.0"
    private var activeQuery = false
    /**
     * Must be set by a gift click before the gift order or message observers run.
     */
    lateinit var dynamicItemBean: DynamicItemBean
    var myGiftNumber = 0
    lateinit var myGiftBean: GiftBean
    /**
     * Set only inside the recharge dialogs; sub-pay requests and the payment-type switch depend on
     * it.
     */
    lateinit var subPayParams: SubPayParams
}
