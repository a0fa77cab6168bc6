/*
 * Shows a paged list of dynamic posts that match a search keyword, and handles what the user does
 * on each item: opening details, liking, commenting, chatting, deleting and sending gifts. Click
 * handlers only call request methods on the shared CommonViewModel, and the observers registered
 * in initViewModel react to the responses, so fields such as currentPosition, dynamicItemBean,
 * myGiftBean, myGiftNumber and subPayParams carry context from the click to the later response.
 * Sending a gift runs as a chain: a balance check opens the gift dialog, then a gift order is
 * created, then a custom chat message is sent. When gold runs short, the chain turns to recharge
 * packages, then a wallet order and a sub-pay request, and ends in a WeChat or Alipay launch.
 */
package com.zentalio.home.ui.search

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
import com.zentalio.common.support.locationInfo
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
import com.zentalio.home.R
import com.zentalio.home.databinding.FragmentSearchResultDynamicBinding
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchResultDynamicFragment : BaseFragment<FragmentSearchResultDynamicBinding>() {

    /**
     * Koin supplies one CommonViewModel for this fragment, and every request and every observed
     * result in this file goes through it.
     */
    private val mViewModel by viewModel<CommonViewModel>()
    /**
     * Starts with an empty list, which the dynamicListData observer fills on refresh and extends
     * on load-more.
     */
    private val mAdapter by lazy {
        DynamicAdapter(mutableListOf())
    }
    /**
     * Set on every child click before the action is dispatched, so the like observer can find the
     * same item later; -1 means no item has been clicked yet.
     */
    private var currentPosition = -1

    /**
     * 充值弹窗
     * */
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null

    /**
     *赠送礼物
     * */
    private var giftBottomDialog: GiftBottomDialog? = null

    /**
     *支付
     * */
    private lateinit var subPayParams: SubPayParams

    /**
     *赠送礼物类
     * */
    private lateinit var myGiftBean: GiftBean

    /**
     *礼物数量
     * */
    private var myGiftNumber = 0

    /**
     * 动态bean
     * */
    private lateinit var dynamicItemBean: DynamicItemBean

    /**
     *是否需要数据
     * */
    private var activeQuery = false

    /**
     * Balance text from the last successful balance check; it is passed to GiftBottomDialog and
     * becomes "0" when the result carries no data.
     */
    private var userBeanBalance = "0.0"

    /**
     * Keyword sent with every list request; it comes from the "result" argument and is replaced by
     * each "toSearch" event.
     */
    private var search = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_result_dynamic
    }

    override fun init() {
    }

    override fun initView() {
        mBinding?.let {
            it.recyclerView.adapter = mAdapter
            // Clicks reach the handler below only for the ids registered here; the when block then
            // picks the action by the id of the clicked view.
            mAdapter.addChildClickViewIds(R.id.clItem, R.id.tvLove, R.id.tvGift,R.id.tvChat,R.id.ivDelete)
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                view.determineTriggerSingleClick {
                    // Recorded first because the like result arrives asynchronously and is applied
                    // to the item at this position.
                    currentPosition = position
                    val itemBean = mAdapter.getItem(position)
                    when (view.id) {
                        R.id.clItem -> {
                            // Items of type 3 open the video details route, and every other type
                            // opens the plain details route; both pass the item id as "detailsId".
                            if (itemBean.type == 3) {
                                ARouter
                                    .getInstance()
                                    .build("/dynamic/DynamicVideoDetailsActivity")
                                    .withInt("detailsId", itemBean.id)
                                    .navigation()
                            } else {
                                ARouter
                                    .getInstance()
                                    .build("/dynamic/DynamicDetailsActivity")
                                    .withInt("detailsId", itemBean.id)
                                    .navigation()
                            }

                        }

                        R.id.tvLove -> {
                            // The like toggle is applied locally only after the request succeeds,
                            // in the dynamicFabulousData observer.
                            mViewModel.requestDynamicFabulous(itemBean.id)
                        }

                        R.id.tvComment -> {
                            // The dialog callback receives the entered text, which is sent as the
                            // comment for this item's id.
                            CommentEmojiBottomDialog(mContext) {
                                mViewModel.requestCommentDynamic(itemBean.id, it)
                            }.show()
                        }

                        R.id.tvGift -> {//礼物
                            // Marks this balance check as started by the gift button; other
                            // balance checks in this file only update userBeanBalance and do not
                            // open the gift dialog.
                            activeQuery = true
                            // Kept because the gift order, the chat message and its conversation
                            // id are built later from this item inside the observers.
                            dynamicItemBean = itemBean
                            mViewModel.requestCheckBalanceGold()
                        }

                        R.id.tvChat -> {
                            val chatInfo = ChatInfo().apply {
                                // A one-to-one chat (type 1) keyed by the author's user id as a
                                // string and titled with the author's nickname.
                                type = 1
                                id = itemBean.userId.toString()
                                chatName = itemBean.nickName
                            }
                            ARouter.getInstance().build("/message/ChatActivity")
                                .withSerializable("chatInfo", chatInfo)
                                .navigation()
                        }

                        R.id.ivDelete -> {
                            PublicDialog(mContext) {
                                // Only the callback value 2 deletes the item; any other value
                                // leaves it as it is.
                                if (it == 2) {
                                    mViewModel.requestDelMyDynamic(itemBean.id)
                                }
                            }.setTitle("删除后将不可恢复").show()
                        }

                        else -> {

                        }
                    }

                }

            }


        }
    }

    override fun initData() {
        arguments?.apply {
            // The trailing ?: "" keeps search non-null even if getString returns null.
            search = getString("result","") ?: ""
        }

        LiveEventBus
            .get("toSearch", String::class.java)
            .observe(this) {
                // A new keyword replaces the current one, and autoRefresh starts a fresh query
                // through the refresh listener, which resets pageIndex to 1.
                search = it
                mBinding?.smartRefreshLayout?.autoRefresh()
            }
    }


    override fun initListener() {
        mBinding?.smartRefreshLayout?.let{
            // Starts the first load. Refresh resets pageIndex to 1 and load-more increments it;
            // both then call getDynamicList, and the list observer decides from isRefreshing
            // whether to replace the list or append to it.
            it.autoRefresh()
            it.setOnRefreshListener {
                pageIndex = 1
                getDynamicList()
            }
            it.setOnLoadMoreListener {
                pageIndex++
                getDynamicList()
            }
        }

    }

    private fun getDynamicList(){
        // The province and city names from locationInfo are turned into codes by
        // Constants.getCityCodeForName at levels 1 and 2. The current keyword and pageIndex go
        // with every request; the other literal arguments stay fixed.
        mViewModel.requestGetDynamicList(
            0,
            Constants.getCityCodeForName(locationInfo.province,1).toString(),
            Constants.getCityCodeForName(locationInfo.city,2).toString(),
            search,
            0,
            pageIndex,
            false
        )
    }

    override fun initViewModel() {
        mBinding?.let { binding ->
            mViewModel.loadingLiveData.observe(this) {
                // The spinner follows the loading flag only when the response asks for loading;
                // otherwise it is hidden.
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            mViewModel.dynamicListData.observe(this) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        // During a refresh the page replaces the adapter list. During load-more, a
                        // null or empty page ends paging with no-more-data; for example, if page 3
                        // comes back empty, nothing is appended and pageIndex stays 3.
                        if(binding.smartRefreshLayout.isRefreshing) {
                            mAdapter.setList(it.result?.dynamics)
                            binding.smartRefreshLayout.finishRefresh()
                        }else{
                            if (it.result?.dynamics.isNullOrEmpty()){
                                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            }else{
                                mAdapter.addData(it.result?.dynamics!!)
                                binding.smartRefreshLayout.finishLoadMore()
                            }
                        }
                    }

                    else -> {
                        // On failure the refresh simply stops, while a failed load-more is closed
                        // as no-more-data.
                        if (binding.smartRefreshLayout.isRefreshing) {
                            binding.smartRefreshLayout.finishRefresh()
                        } else {
                            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
                // Checked after every response, success or failure, so an empty result shows the
                // empty layout.
                if (mAdapter.data.size <= 0) {
                    mAdapter.setEmptyView(R.layout.empty_view)
                }
            }

            mViewModel.dynamicFabulousData.observe(this){
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        // Flips isFabulous between 1 and 0 and moves the count with it; for
                        // example, a liked item with 5 likes becomes 0 and 4. The "fabulous"
                        // payload lets the adapter rebind only that part of the row.
                        val itemBean = mAdapter.getItem(currentPosition)
                        if (itemBean.isFabulous == 1) {
                            itemBean.isFabulous = 0
                            itemBean.fabulousNum--
                        } else {
                            itemBean.isFabulous = 1
                            itemBean.fabulousNum++
                        }

                        mAdapter.notifyItemChanged(currentPosition,"fabulous")
                    }

                    else -> {

                    }
                }

            }



            mViewModel.checkBalanceGoldData.observe(this) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        // Stored on every successful balance check, whoever asked for it.
                        userBeanBalance = it.result?.data ?: "0"
                        if (activeQuery) {
                            // Cleared at once so that later balance checks, after a gift or in the
                            // recharge list, do not open a second gift dialog.
                            activeQuery = false
                            // The callbacks are passed in order: request the gift configuration,
                            // create a gift order for the chosen gift and count, request the gold
                            // package list, an empty one, and show the VIP tip dialog.
                            giftBottomDialog = GiftBottomDialog(
                                mContext,
                                userBeanBalance,
                                false,
                                { mViewModel.requestGetGiftConf(it) },
                                { it, number ->
                                    myGiftBean = it
                                    myGiftNumber = number
                                    // The order total is the gift's goldCount times the count as a
                                    // Double; for example, goldCount 10 and number 3 give 30.0. It
                                    // is tied to the receiving user and this dynamic's id.
                                    mViewModel.requestCreateGiftOrder(
                                        dynamicItemBean.userId,
                                        number,
                                        it.goldCount * number.toDouble(),
                                        1,
                                        it.id,
                                        dynamicItemBean.id
                                    )
                                },
                                { mViewModel.requestGoldQueryList(1) },
                                {},
                                {
                                    VipGiftTipDialog(mContext) {
                                        // The VIP page receives the "myInfo" string saved in
                                        // SpUtils, or "" when it is absent.
                                        ARouter
                                            .getInstance()
                                            .build("/mine/VipPrivilegeActivity")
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

                    else -> {

                    }
                }
            }

            mViewModel.giftConfData.observe(this) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        // Fills whichever gift dialog was last created; nothing happens if none
                        // exists yet.
                        giftBottomDialog?.setGiftList(it.result)
                    }

                    else -> {
                    }
                }
            }

            mViewModel.newGiveGiftOrderData.observe(this) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        // On a successful order, the message is built from the saved gift and
                        // count, the receiver taken from dynamicItemBean, the sender's login info
                        // and the returned order number.
                        it.result?.let { it2 ->
                            val mCustomGiftMsg =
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
                                    orderNo = it2.orderNo
                                    giftGold = myGiftBean.goldCount.toString()
                                    giftAmt = myGiftBean.amt.toString()
                                    sendType = "2"
                                }


                            // A one-to-one conversation whose id is "c2c_" plus the receiver's
                            // user id; for example, user 42 gives "c2c_42".
                            val chatInfo = ConversationInfo()
                                .apply {
                                    isGroup = false
                                    id = "c2c_${dynamicItemBean.userId}"
                                }
                            // The gift message goes out as a custom message whose payload is the
                            // Gson JSON of mCustomGiftMsg and whose description is the gift name.
                            MessageCustomUtils().sendCustomMessage(
                                MessageInfoUtil.buildCustomMessage(
                                    Gson().toJson(mCustomGiftMsg), myGiftBean.name, null
                                ), "", chatInfo
                            )

                            GiveGiftPlayDialog(mContext, myGiftBean.animation) {

                            }.show()

                            // Refreshes the balance after spending; activeQuery is already false,
                            // so only userBeanBalance changes.
                            mViewModel.requestCheckBalanceGold()
                        }
                    }

                    // When the order is refused for lack of gold, the gold package list is
                    // fetched, and its observer opens the recharge flow.
                    DataState.STATE_NO_BEAN -> {
                        mViewModel.requestGoldQueryList(1)
                    }

                    else -> {
                    }
                }
            }

            //金币购买列表
            mViewModel.goldQueryListData.observe(this) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        it.result?.let {
                            // Only a non-null package list opens the recharge dialogs.
                            showFirstRechargeDialog(it)
                        }
                    }

                    else -> {
                    }
                }
            }

            //创建订单
            mViewModel.walletCreateOrderData.observe(this) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        it.result?.let {
                            // The returned order number is put into subPayParams, which the
                            // recharge dialog callbacks filled in before they called
                            // requestWalletCreateOrder.
                            subPayParams.merchantOrderNo = it.data
                            mViewModel.requestSubPay(subPayParams)
                        }
                    }

                    else -> {

                    }
                }
            }

            //支付
            mViewModel.subPayData.observe(this) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        it.result?.let {
                            // Set before launching the payment so that Constants.wechatPay records
                            // this fragment as the payment's origin.
                            Constants.wechatPay = WechatPay.SearchResultDynamicFragment
                            // payType 1 launches WeChat Pay with the prepay fields, payType 2
                            // passes the body to Alipay, and any other value does nothing.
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

                                else -> {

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
     * 首冲优惠，如果需要就显示，不需要就充值列表
     * */
    private fun showFirstRechargeDialog(goldSetMealList: List<GoldSetMealItemBean>) {
        // Picks the last package that is a first-recharge offer (saleType 3) and is marked for
        // display; with no such package, the plain recharge list is shown instead.
        val firstGoldSetMealItemBean = goldSetMealList.findLast {
            it.saleType == 3 && it.isShowSale == 1
        }
        firstGoldSetMealItemBean?.let {
            // Dialog type 1 pays for this offer through a payment-method picker; type 2 falls back
            // to the full package list.
            FirstRechargeDialog(mContext, firstGoldSetMealItemBean) { dialog, type ->
                when (type) {
                    1 -> {
                        PayBottomDialog(
                            mContext,
                            firstGoldSetMealItemBean.price.toString(),
                            arrayListOf<DialogPayBean>(
                                DialogPayBean(
                                    name = "微信支付",
                                    icon = R.drawable.ic_pay_wechat,
                                    clickType = 1,
                                    select = true
                                ),
                                DialogPayBean(
                                    name = "支付宝",
                                    icon = R.drawable.ic_pay_alipay,
                                    clickType = 2,
                                    select = false
                                )
                            )
                        ) { payType ->
                            dialog.dismiss()
                            // Built from the offer's price with recharge type 1 and the payment
                            // type the user picked; the order id comes later from
                            // walletCreateOrderData.
                            subPayParams = SubPayParams(
                                loginInfo.userId,//用户编号
                                firstGoldSetMealItemBean.price.toDouble(), //充值金额
                                1, //充值类型（1充值金币）
                                "",
                                payType//支付方式 1; // 微信APP支付，2; // 支付宝APP支付
                            )
                            mViewModel.requestWalletCreateOrder(
                                firstGoldSetMealItemBean.id,
                                payType
                            )
                        }.show()


                    }

                    2 -> {
                        showRechargeDialog(goldSetMealList)
                    }

                    else -> {

                    }
                }
            }.show()
        } ?: kotlin.run {
            showRechargeDialog(goldSetMealList)
        }
    }


    /**
     * 充值列表
     * */
    private fun showRechargeDialog(goldSetMealList: List<GoldSetMealItemBean>) {
        // Each package choice builds fresh subPayParams from that package's price and the chosen
        // payType, then creates a wallet order for that package.
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(
            mContext,
            goldSetMealList.toMutableList(),
            { it, payType ->
                subPayParams = SubPayParams(
                    loginInfo.userId,//用户编号
                    it.price.toDouble(), //充值金额
                    1, //充值类型（1充值金币）
                    "",
                    payType//支付方式 1; // 微信APP支付，2; // 支付宝APP支付
                )
                mViewModel.requestWalletCreateOrder(it.id, payType)
            },
            {

            }
        )
        // Refreshes the balance while the list is shown; since activeQuery is false, this only
        // updates userBeanBalance.
        mViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }


}
