/*
 * Shows one topic as a header (title, heat, remark) above a paged list of posts filtered by the
 * topic id and the user's province and city, and handles likes, comments, chat, deletion and gift
 * giving on those posts. Each user action starts a CommonViewModel request, and the matching
 * LiveData observer in initViewModel finishes the job. Gift giving is a chain: the gift tap
 * queries the balance, the balance response opens GiftBottomDialog, and the chosen gift creates an
 * order. A successful order sends a custom IM gift message, while a shortage of beans leads into
 * recharge. Recharge goes from the package list through a wallet order to a pay request and then
 * to WeChat Pay or Alipay. The observers share currentPosition, dynamicItemBean, myGiftBean,
 * myGiftNumber and subPayParams, so each must be written before the response that reads it
 * arrives.
 */
package com.zentalio.home.ui.search

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.TopicItemBean
import com.zentalio.common.helper.noAwardGift.CustomNoAwardGiftMessage
import com.zentalio.common.network.DataState
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.locationInfo
import com.zentalio.common.support.WechatPay
import com.zentalio.common.ui.adapter.DynamicAdapter
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.MessageCustomUtils
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.wxPay
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.AllPaddingDecoration
import com.zentalio.common.widget.dialog.CommentEmojiBottomDialog
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.GiftBottomDialog
import com.zentalio.common.widget.dialog.GiveGiftPlayDialog
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.common.widget.dialog.VipGiftTipDialog
import com.zentalio.common.utils.SpUtils
import com.zentalio.home.R
import com.zentalio.home.databinding.ActivityTopicDetailsBinding
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Description: 话题详情
 */
@Route(path = "/home/TopicDetailsActivity")
class TopicDetailsActivity : BaseActivity<ActivityTopicDetailsBinding>() {

    /**
     * 话题id
     */
    private var topicId = 0

    /**
     * 话题详情
     */
    private lateinit var detailsBean: TopicItemBean
    /**
     * Header text views, assigned in initView from the inflated header layout; the subjectData
     * observer writes into them, so that assignment has to come before the topic response is
     * handled.
     */
    private lateinit var tvName: TextView
    private lateinit var tvHot: TextView
    private lateinit var tvRemark: TextView

    /**
     * Starts empty and is filled only by the dynamicListData observer, which either replaces the
     * list on refresh or appends a page on load-more.
     */
    private val mAdapter: DynamicAdapter by lazy { DynamicAdapter(mutableListOf()) }
    private val mViewModel: CommonViewModel by viewModel()

    //记录点击的item位置
    private var currentPosition = -1

    /**
     * 查余额标识
     */
    private var activeQuery: Boolean = false

    /**
     * 当前余额
     */
    private var userBeanBalance = "0.0"
    /**
     * Held so the giftConfData observer can push a new category's gift list into the dialog that
     * is already open; stays null until the first gift flow.
     */
    private var giftBottomDialog: GiftBottomDialog? = null
    /**
     * myGiftBean and myGiftNumber are set when a gift is chosen, because the order response
     * carries only the order number and the gift message needs the gift's id, name, animation,
     * price and count.
     */
    lateinit var myGiftBean: GiftBean //选中的礼物
    var myGiftNumber = 0 //选中的礼物数量
    /**
     * Set on the gift tap before the balance request, since neither the balance response nor the
     * order response says which post the gift is for.
     */
    lateinit var dynamicItemBean: DynamicItemBean //选中的动态
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null //充值豆子Dialog
    /**
     * Written in the pay-confirm callbacks just before requestWalletCreateOrder, then read and
     * amended by the walletCreateOrderData and subPayData observers.
     */
    lateinit var subPayParams: SubPayParams

    override fun getLayoutId(): Int = R.layout.activity_topic_details

    /**
     * Makes the toolbar the immersion bar's title bar so it is padded below the status bar, and
     * gives it a back arrow that closes the screen.
     */
    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            mBinding?.apply {
                titleBar(toolbar)
                toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
                toolbar.setNavigationOnClickListener {
                    finish()
                }
            }
        }.init()

    }

    override fun initView() {
        mBinding?.apply {
            setActivity(this@TopicDetailsActivity)
            //初始化recyclerview
            //设置间隔
            recyclerView.addItemDecoration(AllPaddingDecoration(mContext, R.dimen.dp_1_5))
            //设置适配器
            recyclerView.adapter = mAdapter
            /**
             * 添加头
             */
            LayoutInflater.from(mContext).inflate(
                R.layout.head_topic_details,
                recyclerView,
                false
            ).apply {
                // The header is inflated with recyclerView as parent but not attached, so its
                // layout params fit the list; the adapter attaches it below.
                tvName = findViewById(R.id.tvName)
                tvHot = findViewById(R.id.tvHot)
                tvRemark = findViewById(R.id.tvRemark)

                // With this header the adapter's RecyclerView positions are one greater than data
                // indexes, which the like observer relies on.
                mAdapter.addHeaderView(this)
            }
            //添加子项点击事件
            mAdapter.addChildClickViewIds(R.id.clItem, R.id.tvLove, R.id.tvGift, R.id.tvChat,R.id.ivDelete)
            // position is the data index (it is passed to getItem) and is kept in currentPosition
            // so the like and delete responses update the row that was tapped.
            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    //记录当前点击
                    currentPosition = position
                    val bean = mAdapter.getItem(position)
                    when (view.id) {
                        // Posts of type 3 open the video details screen and all other types open
                        // the general details screen; both receive the post id as "detailsId".
                        R.id.clItem -> {
                            //跳转动态详情
                            if (bean.type == 3) {
                                ARouter.getInstance().build("/dynamic/DynamicVideoDetailsActivity")
                                    .withInt("detailsId", bean.id)
                                    .navigation()
                            } else {
                                ARouter.getInstance().build("/dynamic/DynamicDetailsActivity")
                                    .withInt("detailsId", bean.id)
                                    .navigation()
                            }
                        }

                        // Only sends the request; the flag and count are flipped in the
                        // dynamicFabulousData observer once the server reports success.
                        R.id.tvLove -> {
                            //点赞
                            mViewModel.requestDynamicFabulous(bean.id)
                        }

                        // The text typed in the emoji input dialog is sent as a comment on this
                        // post; the list is not refreshed afterwards.
                        R.id.tvComment -> {
                            //评论
                            CommentEmojiBottomDialog(mContext, { inputText ->
                                mViewModel.requestCommentDynamic(bean.id, inputText)
                            }).show()
                        }

                        // activeQuery marks that the next balance response should open the gift
                        // dialog, so balance refreshes after a gift or from the recharge dialog
                        // leave it closed.
                        R.id.tvGift -> {
                            //赠送礼物需要余额
                            activeQuery = true
                            dynamicItemBean = bean
                            mViewModel.requestCheckBalanceGold()
                        }

                        // Builds a ChatInfo from the author's user id and nickname and passes it
                        // to the chat route as a serialized extra.
                        R.id.tvChat -> {
                            //与Ta私聊
                            ChatInfo().apply {
                                type = 1
                                id = bean.userId.toString()
                                chatName = bean.nickName
                            }.apply {
                                ARouter.getInstance()
                                    .build("/message/ChatActivity")
                                    .withSerializable("chatInfo", this)
                                    .navigation()
                            }
                        }

                        // Only the dialog choice reported as 2 sends the delete request; the row
                        // itself is removed later, in the delMyDynamicData observer.
                        R.id.ivDelete -> {
                            PublicDialog(mContext, { position ->
                                if (position == 2) {
                                    mViewModel.requestDelMyDynamic(bean.id)
                                }
                            }).setTitle("删除后将不可恢复").show()
                        }
                    }
                }
            }
        }
    }

    /**
     * autoRefresh fires the refresh listener, so the first page loads without a separate call;
     * after that, each load-more adds one to pageIndex, so two scrolls past page 1 request page 3.
     */
    override fun initListener() {
        mBinding?.apply {
            smartRefreshLayout?.apply {
                autoRefresh()
                //下拉刷新
                setOnRefreshListener {
                    // Resetting to 1 makes the next response go through the observer's
                    // isRefreshing branch, which replaces the whole list.
                    pageIndex = 1
                    getDynamicList()
                }
                //上拉加载
                setOnLoadMoreListener {
                    pageIndex += 1
                    getDynamicList()
                }
            }
        }
    }

    override fun initData() {
        // Falls back to 0 when the intent has no extras; the same id filters the post list in
        // getDynamicList.
        topicId = intent.extras?.getInt("detailsId") ?: 0
        mViewModel.requestGetSubject(topicId)
    }

    /**
     * The province and city names from locationInfo are turned into codes by
     * Constants.getCityCodeForName with levels 1 and 2 and sent as strings together with topicId
     * and pageIndex; the other arguments are fixed.
     */
    private fun getDynamicList() {
        mViewModel.requestGetDynamicList(
            0,
            Constants.getCityCodeForName(locationInfo.province, 1).toString(),
            Constants.getCityCodeForName(locationInfo.city, 2).toString(),
            "",
            topicId,
            pageIndex,
            false
        )
    }

    override fun initViewModel() {
        mBinding?.apply {
            //加载框状态
            mViewModel.loadingLiveData.observe(this@TopicDetailsActivity) {
                // The loader follows the response's loading flag only when the request asked for
                // it; otherwise any loader is hidden.
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            //获取话题详情
            mViewModel.subjectData.observe(this@TopicDetailsActivity) {
                // The header is filled only on success with a non-null result, which is also when
                // detailsBean becomes usable for publishing; a fiery value of 120 shows as
                // "120热度".
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { bean ->
                        detailsBean = bean
                        tvName.text = detailsBean.title
                        tvHot.text = "${detailsBean.fiery}热度"
                        tvRemark.text = detailsBean.remark
                    }
                }

            }

            //获取动态列表
            mViewModel.dynamicListData.observe(this@TopicDetailsActivity) {
                // Whether the refresh animation is running decides replace versus append; an empty
                // page during load-more ends paging instead of appending.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    //刷新
                    if (smartRefreshLayout.isRefreshing) {
                        mAdapter.setList(it.result?.dynamics)
                        smartRefreshLayout.finishRefresh()
                    } else {
                        //加载更多
                        if (it.result?.dynamics.isNullOrEmpty()) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            // The null-or-empty check above ensures the list the !! reads is
                            // present.
                            mAdapter.addData(it.result?.dynamics!!) //完成加载
                            smartRefreshLayout.finishLoadMore()
                        }
                    }
                } else {
                    //请求失败
                    if (smartRefreshLayout.isRefreshing) {
                        // A failed load-more is marked as having no more data, so further paging
                        // stops until the next pull-to-refresh resets it.
                        smartRefreshLayout.finishRefresh()
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                //如果没有数据显示空页面
                mAdapter.removeAllFooterView()
                // Footers are cleared first on every response so at most one empty view exists; it
                // is added back only while the list has no rows.
                if (mAdapter.data.size <= 0) {
                    mAdapter.setList(null)
                    //空布局
                    LayoutInflater.from(mContext).inflate(
                        R.layout.empty_view,
                        recyclerView,
                        false
                    ).apply {
                        mAdapter.addFooterView(this)
                    }
                }

            }

            //动态点赞
            mViewModel.dynamicFabulousData.observe(this@TopicDetailsActivity) {
                // Toggles locally instead of reloading: a liked post with fabulousNum 5 becomes
                // unliked with 4, and an unliked one with 5 becomes liked with 6.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    //更改显示数据
                    mAdapter.getItem(currentPosition).apply {
                        if (isFabulous == 1) {
                            isFabulous = 0
                            fabulousNum -= 1
                        } else {
                            isFabulous = 1
                            fabulousNum += 1
                        }
                        // currentPosition + 1 skips the header row; the "fabulous" payload asks
                        // for a partial rebind of that row.
                        mAdapter.notifyItemChanged(currentPosition + 1, "fabulous")
                    }
                }
            }

            //删除我的动态
            mViewModel.delMyDynamicData.observe(this@TopicDetailsActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    mViewModel.showToast("该动态已被删除")
                    // Removes the tapped row by its stored index; deleting the last row triggers a
                    // refresh so the list reloads or shows the empty footer.
                    mAdapter.removeAt(currentPosition)

                    if (mAdapter.data.size <= 0) {
                        smartRefreshLayout.autoRefresh()
                    }
                }
            }

            //查询用户金币余额
            mViewModel.checkBalanceGoldData.observe(this@TopicDetailsActivity) {
                // The balance is stored on every successful query, defaulting to "0" when the
                // result has no data, but the gift dialog opens only for a query started by the
                // gift tap.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    userBeanBalance = it.result?.data ?: "0"
                    if (activeQuery) {
                        // Cleared before the dialog is built, so a later balance refresh cannot
                        // open a second dialog.
                        activeQuery = false
                        //打开礼物展示Dialog
                        giftBottomDialog = GiftBottomDialog(
                            mContext,
                            userBeanBalance,
                            false,
                            { position ->
                                //切换类型
                                mViewModel.requestGetGiftConf(position)
                            }, { giftBean, number ->
                                myGiftBean = giftBean
                                // The order's gold is the count times the gift's unit gold, so 3
                                // of a gift whose goldCount is 10 sends giftGold 30.0, addressed
                                // to the stored post's author and post id.
                                myGiftNumber = number
                                //赠送礼物 动态
                                mViewModel.requestCreateGiftOrder(
                                    destUserId = dynamicItemBean.userId,
                                    giftNum = number,
                                    giftGold = number * giftBean.goldCount.toDouble(),
                                    category = 1,
                                    giftId = giftBean.id,
                                    dynamicId = dynamicItemBean.id
                                )
                            }, {
                                //充值
                                mViewModel.requestGoldQueryList(type = 1)
                            }, {
                            }, {
                                //开通vip送福利
                                VipGiftTipDialog(mContext, {
                                    // Opens the VIP page with the "myInfo" string from SpUtils, or
                                    // an empty string when none is stored.
                                    ARouter.getInstance().build("/mine/VipPrivilegeActivity")
                                        .withString(
                                            "result",
                                            SpUtils.getString(
                                                "myInfo", ""
                                            ) ?: ""
                                        ).navigation()
                                }).show()
                            })
                        giftBottomDialog?.show()
                    }
                }
            }

            //获取礼物数据
            mViewModel.giftConfData.observe(this@TopicDetailsActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // Ignored while no gift dialog has been created; otherwise it replaces the
                    // dialog's list after a category switch.
                    giftBottomDialog?.setGiftList(it.result)
                }
            }

            //赠送礼物 创建订单
            mViewModel.newGiveGiftOrderData.observe(this@TopicDetailsActivity) {
                // On success the stored gift, count, post author and returned order number form a
                // gift message for the author, the gift animation plays, and the balance is
                // queried again without reopening the dialog. A STATE_NO_BEAN reply goes to the
                // recharge package list instead.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { result ->
                        //发送自定义礼物消息
                        val customMessage = CustomNoAwardGiftMessage().apply {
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
                            orderNo = result.orderNo
                            giftGold = myGiftBean.goldCount.toString()
                            giftAmt = myGiftBean.amt.toString()
                            sendType = "2"
                        }
                        //自定义消息
                        val conversationInfo = ConversationInfo().apply {
                            isGroup = false
                            // The one-to-one conversation id is "c2c_" plus the author's user id,
                            // so author 42 gives "c2c_42".
                            id = "c2c_" + dynamicItemBean.userId
                        }

                        // The message body is the Gson JSON of customMessage, with the gift name
                        // as its text.
                        MessageCustomUtils().sendCustomMessage(
                            MessageInfoUtil.buildCustomMessage(
                                Gson().toJson(customMessage),
                                myGiftBean.name,
                                null
                            ),
                            "", conversationInfo
                        )
                        //赠送礼物Dialog
                        GiveGiftPlayDialog(mContext, myGiftBean.animation, {}).show()
                        //查余额
                        mViewModel.requestCheckBalanceGold()
                    }
                } else if (it.dataState == DataState.STATE_NO_BEAN) {
                    //去充值
                    mViewModel.requestGoldQueryList(type = 1)
                }
            }

            //查询金币套餐列表
            mViewModel.goldQueryListData.observe(this@TopicDetailsActivity) {
                // Every successful package list, whether from the gift dialog's recharge button or
                // a bean shortage, goes through the first-recharge check.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { list ->
                        showFirstRechargeDialog(list)
                    }
                }
            }

            //创建钱包用户订单
            mViewModel.walletCreateOrderData.observe(this@TopicDetailsActivity) {
                // The wallet order number is copied into subPayParams as merchantOrderNo before
                // the business pay request, so that request carries both the package details and
                // the wallet order.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { bean ->
                        subPayParams.merchantOrderNo = bean.data
                        // 创建业务订单
                        mViewModel.requestSubPay(subPayParams = subPayParams)
                    }
                }
            }

            //支付查询
            mViewModel.subPayData.observe(this@TopicDetailsActivity) {
                // Constants.wechatPay is set to this screen before either payment starts. payType
                // 1 starts WeChat Pay with the returned sign fields, 2 starts Alipay with the
                // returned body, and any other value starts nothing.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { bean ->
                        Constants.wechatPay = WechatPay.TopicDetailsActivity
                        when (subPayParams.payType) {
                            1 -> {
                                //微信支付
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
                                //支付宝支付
                                alipayPay(this@TopicDetailsActivity, bean.body)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Publishing needs the loaded topic, so a tap before the topic response only shows a retry
     * toast.
     */
    override fun click(v: View) {
        when (v) {
            mBinding?.ivPublish -> {
                //发表
                if (!this::detailsBean.isInitialized) {
                    showToast("暂未获取到数据，请稍后重试")
                    return
                }
                // RxPermissions emits a single true only when all four permissions are granted;
                // any denial shows the permission dialog instead.
                RxPermissions(this)
                    .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    ) //获取存储、相机、录音权限
                    .subscribe { granted ->
                        if (granted) {
                            // The topic is handed to the publish flow through
                            // Constants.topicItemBean rather than as a route extra.
                            Constants.topicItemBean = detailsBean
                            ARouter.getInstance().build("/dynamic/PublishDynamicMenuActivity")
                                .navigation()
                        } else {
                            val dialog = OpenPermissionDialog(
                                mContext,
                                title = "发布动态需要读取储存卡、相机、录音权限"
                            ) { it2 ->
                                if (it2 == 2) {
                                    // Choice 2 in the permission dialog opens the app's system
                                    // settings so the user can grant the permissions by hand.
                                    AppUtil.toSettings(mContext)
                                }
                            }
                            dialog.show()
                        }
                    }
            }
        }
    }

    /**
     * 查询是否购买首充优惠套餐
     */
    private fun showFirstRechargeDialog(list: List<GoldSetMealItemBean>) {
        // forEach keeps overwriting, so when several packages have saleType 3 and isShowSale 1 the
        // last of them is offered; with none, the plain recharge dialog opens instead.
        var firstBean: GoldSetMealItemBean? = null
        list.forEach {
            if (it.saleType == 3 && it.isShowSale == 1) {
                //获取首充优惠的套餐
                firstBean = it
            }
        }
        //判断是否有首充优惠
        firstBean?.apply {
            // Dialog type 1 buys the first-recharge package through a pay dialog with WeChat
            // preselected; type 2 falls back to the full package list.
            FirstRechargeDialog(mContext, this, { dialog, type ->
                when (type) {
                    1 -> {
                        PayBottomDialog(
                            mContext,
                            money = firstBean!!.price.toString(),
                            menuList = arrayListOf<DialogPayBean>(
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
                            ), {
                                //确认支付
                                dialog.dismiss()
                                // subPayParams must be built here, before
                                // requestWalletCreateOrder, because both later observers read it;
                                // it holds the user id, the package price and the chosen pay type.
                                subPayParams = SubPayParams(
                                    loginInfo.userId,
                                    firstBean!!.price,
                                    1,
                                    "",
                                    it
                                )
                                // 创建用户钱包订单
                                mViewModel.requestWalletCreateOrder(
                                    firstBean!!.id,
                                    payType = it
                                )
                            }).show()
                    }

                    2 -> {
                        showRechargeDialog(list)
                    }
                }
            }
            ).show()
        } ?: showRechargeDialog(list)

    }

    /**
     * 查询是否购买首充优惠套餐后续操作
     */
    fun showRechargeDialog(list: List<GoldSetMealItemBean>) {
        // Choosing a package builds subPayParams and creates the wallet order. The balance query
        // sent alongside only updates userBeanBalance, because activeQuery is false at this point.
        rechargeBeanBottomDialog =
            RechargeBeanBottomDialog(mContext, list.toMutableList(), { mealBean, payType ->
                //选择支付方式
                subPayParams = SubPayParams(
                    loginInfo.userId,
                    mealBean.price,
                    1,
                    "",
                    payType
                )
                // 创建用户钱包订单
                mViewModel.requestWalletCreateOrder(mealBean.id, payType)
            }) {
            }
        //判断用户余额
        mViewModel.requestCheckBalanceGold()
        //打开是否充值dialog
        rechargeBeanBottomDialog?.show()
    }


}
