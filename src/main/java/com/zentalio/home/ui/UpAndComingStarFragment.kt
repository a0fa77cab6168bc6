/*
 * Shows a paged, pull-to-refresh list of users, filtered by the viewer's sex and an optional set
 * of age ranges, and lets the viewer open a profile, open a chat or send a greeting. Refresh and
 * load-more both call getPeopleNearby with the shared pageIndex and ageQuery. The result observer
 * replaces or appends rows depending on whether the refresh layout is refreshing. A greeting
 * result marks the row at currentPosition as greeted, and a no-balance result starts a purchase
 * chain: gold package list, first-recharge or recharge dialog, order creation, sub-payment, then
 * the WeChat or Alipay call, with subPayParams carried between steps.
 */
package com.zentalio.home.ui

import android.view.LayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.bean.AgeFilterBean
import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.network.DataState
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.WechatPay
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.wxPay
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.CompleteAuthenticationDialog
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.HomeAgeFilterDialog
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.home.databinding.FragmentNearbyVillagersBinding
import com.zentalio.home.params.AgeQuery
import com.zentalio.home.ui.adapter.UpAndComingStarAdapter
import com.zentalio.home.viewModel.HomeViewModel
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Takes view binding, loading and lifecycle hooks from BaseFragment; this class supplies the
 * layout id and fills the overridden init, listener, data and view model hooks.
 */
class UpAndComingStarFragment : BaseFragment<FragmentNearbyVillagersBinding>() {
    /**
     * Kept as a field so the balance observer can push the wallet balance into the dialog after it
     * is shown; it is replaced each time showRechargeDialog runs.
     */
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null

    /**
     * Adapter position of the last clicked row, -1 until any row is clicked. The greeting
     * observers use it to find the row to mark; it is never reset, so a later result still targets
     * the last clicked row.
     */
    private var currentPosition = -1

    /**
     * Built in the payment dialog callbacks just before requestWalletCreateOrder. The order
     * observer then writes the merchant order number into it, and the sub-pay observer reads its
     * payType.
     */
    lateinit var subPayParams: SubPayParams

    //年龄数据
    private val ageQuery = mutableListOf<AgeQuery>()
    /**
     * Options handed to HomeAgeFilterDialog; id 0 is the no-limit entry and is selected by
     * default. A selected entry becomes an AgeQuery of its min and max ages, e.g. id 2 gives
     * AgeQuery(25, 30). Selections persist across dialog openings because the dialog callback
     * copies them back here.
     */
    private val ageList = arrayListOf(
        AgeFilterBean(0, "不限", 0, 0, true),
        AgeFilterBean(1, "18-25岁", 18, 25, false),
        AgeFilterBean(2, "25-30岁", 25, 30, false),
        AgeFilterBean(3, "30-35岁", 30, 35, false),
        AgeFilterBean(4, "35-40岁", 35, 40, false),
        AgeFilterBean(5, "40-45岁", 40, 45, false),
        AgeFilterBean(6, "45-50岁", 45, 50, false),
        AgeFilterBean(7, "50岁+", 50, 150, false),
    )

    /**
     * Both view models are resolved through Koin's fragment-scoped viewModel delegate.
     */
    private val mViewModel: HomeViewModel by viewModel()
    private val mCommonViewModel: CommonViewModel by viewModel()
    /**
     * Created on first access, which happens in initView; the null second argument starts the
     * adapter with no rows.
     */
    private val mAdapter: UpAndComingStarAdapter by lazy {
        UpAndComingStarAdapter(mContext, null)
    }

    override fun getLayoutId(): Int {
        return com.zentalio.home.R.layout.fragment_nearby_villagers
    }

    /**
     * Binds the adapter and routes child clicks: the row container opens the profile screen, and
     * the greeting button either sends a greeting or opens the chat when the user was already
     * greeted.
     */
    override fun initView() {
        mBinding?.apply {
            recyclerView.adapter = mAdapter
            // Only views registered here reach the child click listener below.
            mAdapter.addChildClickViewIds(
                com.zentalio.home.R.id.clItem,
                com.zentalio.home.R.id.tv_dashan_itemhp,
            )
            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    SpUtils.getString("permission_request", "0") == "1"
                    // Stored before any request is sent, so the greeting observers can find this
                    // row when the response arrives.
                    currentPosition = position
                    val item = mAdapter.getItem(position)
                    when (view.id) {
                        com.zentalio.home.R.id.clItem -> {
                            ARouter.getInstance()
                                .build("/home/PersonalDetailsActivity")
                                .withInt("userId", item.userId)
                                .navigation()
                        }
                        com.zentalio.home.R.id.tv_dashan_itemhp -> {
                            // isSayHi 0 means not yet greeted; any other value opens the chat
                            // instead of sending a request.
                            if (item.isSayHi == 0) {
                                myInfo.apply {
                                    // A user with sex 2 must have isReal 1 and status 2 to greet;
                                    // otherwise the authentication dialog is shown and no greeting
                                    // request is made.
                                    if (sex == 2 && (isReal != 1 || status != 2)) {
                                        // Callback type 1 opens real-person verification; type 2
                                        // opens personal verification, but only once isReal is 1.
                                        CompleteAuthenticationDialog(
                                            mContext
                                        ) { type ->
                                            when (type) {
                                                1 -> {
                                                    ARouter.getInstance()
                                                        .build("/mine/RealPeopleAuthenticationActivity")
                                                        .navigation()
                                                }
                                                2 -> {
                                                    if (isReal != 1) {
                                                        showToast("请先进行真人认证")
                                                    } else {
                                                        ARouter.getInstance()
                                                            .build("/mine/PersonalAuthenticationActivity")
                                                            .navigation()
                                                    }
                                                }
                                            }
                                        }.show()
                                    } else {
                                        // sex 1 uses the male greeting request and every other
                                        // value uses requestSayHello; each result arrives in an
                                        // observer set up in initViewModel.
                                        if (sex == 1) {
                                            mCommonViewModel.requestManSayHello(
                                                item.userId
                                            )
                                        } else {
                                            mCommonViewModel.requestSayHello(
                                                item.userId
                                            )
                                        }
                                    }
                                }
                            } else {
                                // Type 1 with the other user's id as a string and their nickname
                                // forms the descriptor passed to the chat screen as a Serializable
                                // extra.
                                val chatInfo = ChatInfo().apply {
                                    type = 1
                                    id = item.userId.toString()
                                    chatName = item.nickName
                                }
                                ARouter.getInstance()
                                    .build("/message/ChatActivity")
                                    .withSerializable("chatInfo", chatInfo)
                                    .navigation()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        mBinding?.smartRefreshLayout?.apply {
            setOnRefreshListener {
                // A refresh always restarts from page 1, so the result replaces the whole list.
                pageIndex = 1
                getPeopleNearby()
            }
            setOnLoadMoreListener {
                // Incremented before the request, so the first load-more asks for page 2; it is
                // not rolled back when the request fails.
                ++pageIndex
                getPeopleNearby()
            }
        }
    }

    override fun initData() {
        mBinding?.apply {
            //支付结果
            LiveEventBus.get<Any>("paySuccess").observe(this@UpAndComingStarFragment) {
                when (Constants.wechatPay) {
                    WechatPay.UpAndComingStarFragment -> {
                    }
                    else -> {
                    }
                }
            }
            //主页年龄筛选
            LiveEventBus.get(
                "home_age_filter_dialog",
                Int::class.java
            ).observe(this@UpAndComingStarFragment) {
                // Only event value 1 opens the age filter dialog; other values are ignored.
                when (it) {
                    1 -> {
                        val homeAgeFilterDialog =
                            HomeAgeFilterDialog(mContext, ageList) { list ->
                                ageQuery.clear()
                                // Copies each selection back into ageList by index, so the
                                // returned list must match ageList in order and size. ageQuery is
                                // cleared first and rebuilt from scratch on every confirm.
                                list.forEachIndexed { index, ageFilterBean ->
                                    ageList[index].select = ageFilterBean.select
                                    // The no-limit entry adds no range, so choosing only it leaves
                                    // ageQuery empty. Choosing ids 1 and 3 yields [AgeQuery(18,
                                    // 25), AgeQuery(30, 35)].
                                    if (ageFilterBean.select && ageFilterBean.id != 0) {
                                        ageQuery.add(
                                            AgeQuery(
                                                ageFilterBean.startAge,
                                                ageFilterBean.endAge
                                            )
                                        )
                                    }
                                }
                                // autoRefresh fires the refresh listener, which resets pageIndex
                                // to 1 and reloads with the new ageQuery.
                                mBinding?.smartRefreshLayout?.autoRefresh()
                            }
                        homeAgeFilterDialog.show()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun lazyInit() {
        // The first load goes through autoRefresh rather than a direct request, so the result
        // observer sees isRefreshing and replaces the list.
        mBinding?.smartRefreshLayout?.autoRefresh()
    }

    /**
     * 获取达人之星数据
     */
    private fun getPeopleNearby() {
        // The third argument is 1 when the logged-in user's sex is anything but 1, and 2 when it
        // is 1. ageQuery holds the ranges from the last confirmed age dialog and is empty for no
        // limit.
        mViewModel.requestGetPeopleNearby(
            "",
            3,
            if (loginInfo.sex != 1) {
                1
            } else {
                2
            },
            null,
            Constants.channelCode,
            0,
            pageIndex,
            ageQuery,
            false
        )
    }

    override fun initViewModel() {
        mBinding?.apply {
            // needLoading false always hides the loader; otherwise the loading flag decides
            // whether it shows.
            mViewModel.loadingLiveData.observe(this@UpAndComingStarFragment) {
                if (it.needLoading) {
                    showLoading(
                        it.loading
                    )
                } else {
                    showLoading(false)
                }
            }
            // A refresh replaces the list and a load-more appends. An empty or null page during
            // load-more, or any failed load-more, ends paging with no-more-data, so further
            // load-more gestures stop until the next refresh.
            mViewModel.peopleNearbyData.observe(this@UpAndComingStarFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    if (smartRefreshLayout.isRefreshing) {
                        mAdapter.setList(it.result?.list)
                        smartRefreshLayout.finishRefresh()
                    } else {
                        if (!it.result?.list.isNullOrEmpty()) {
                            mAdapter.addData(it.result?.list!!)
                            smartRefreshLayout.finishLoadMore()
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                } else {
                    // A failed refresh keeps the existing rows and only stops the refresh
                    // animation.
                    if (smartRefreshLayout.isRefreshing) {
                        smartRefreshLayout.finishRefresh()
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                // The footer is removed on every result and added back only when the adapter holds
                // no rows, so the empty view appears after an empty refresh or a failed first
                // load.
                mAdapter.removeAllFooterView()
                if (mAdapter.data.size <= 0) {
                    mAdapter.setList(null)
                    mAdapter.addFooterView(
                        LayoutInflater.from(mContext).inflate(
                            com.zentalio.home.R.layout.empty_view,
                            recyclerView,
                            false
                        )
                    )
                }
            }

            mCommonViewModel.loadingLiveData.observe(this@UpAndComingStarFragment) {
                if (it.needLoading) {
                    showLoading(
                        it.loading
                    )
                } else {
                    showLoading(false)
                }
            }
            // On success the clicked row is marked greeted. If the position lies beyond the
            // current data, e.g. currentPosition 20 after a refresh shrank the list to 10 rows,
            // the list is reloaded instead. STATE_NO_BEAN requests the gold package list, which
            // leads to showFirstRechargeDialog.
            mCommonViewModel.sayHelloTaskDataMale.observe(this@UpAndComingStarFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // The size check runs before the -1 check; -1 can never be at or past the
                    // size, so the order does not change which branch a click takes.
                    if (currentPosition >= mAdapter.data.size) {
                        mBinding?.smartRefreshLayout?.autoRefresh()
                        return@observe
                    } else if (currentPosition == -1) {
                        return@observe
                    }
                    mAdapter.getItem(currentPosition).isSayHi = 1
                    mAdapter.notifyItemChanged(currentPosition)
                } else if (it.dataState == DataState.STATE_NO_BEAN) {
                    mCommonViewModel.requestGoldQueryList(
                        1
                    )
                }
            }
            // Marks the clicked row greeted for any emitted value, reloading the list when the
            // position is out of range.
            mCommonViewModel.sayHelloTaskDataFemale.observe(this@UpAndComingStarFragment) {
                if (currentPosition >= mAdapter.data.size) {
                    mBinding?.smartRefreshLayout?.autoRefresh()
                    return@observe
                } else if (currentPosition == -1) {
                    return@observe
                }
                mAdapter.getItem(currentPosition).isSayHi = 1
                mAdapter.notifyItemChanged(currentPosition)
            }
            // Only -1 is screened here before getItem reads the row at currentPosition.
            mCommonViewModel.sayHelloManyTaskDataMale.observe(this@UpAndComingStarFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    if (currentPosition == -1) {
                        return@observe
                    }
                    mAdapter.getItem(currentPosition).isSayHi = 1
                    mAdapter.notifyItemChanged(currentPosition)
                } else if (it.dataState == DataState.STATE_NO_BEAN) {
                    mCommonViewModel.requestGoldQueryList(
                        1
                    )
                }
            }
            mCommonViewModel.sayHelloManyTaskDataFemale.observe(this@UpAndComingStarFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    if (currentPosition == -1) {
                        return@observe
                    }
                    mAdapter.getItem(currentPosition).isSayHi = 1
                    mAdapter.notifyItemChanged(currentPosition)
                } else if (it.dataState == DataState.STATE_NO_BEAN) {
                    mCommonViewModel.requestGoldQueryList(
                        1
                    )
                }
            }
            // On success with no clicked row (currentPosition -1), it requests the gold package
            // list instead of marking a row.
            mCommonViewModel.sayHiTaskData.observe(this@UpAndComingStarFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    if (currentPosition == -1) {
                        mCommonViewModel.requestGoldQueryList(
                            1
                        )
                        return@observe
                    }
                    mAdapter.getItem(currentPosition).isSayHi = 1
                    mAdapter.notifyItemChanged(currentPosition)
                } else if (it.dataState == DataState.STATE_NO_BEAN) {
                    mCommonViewModel.requestGoldQueryList(
                        1
                    )
                }
            }
            // The package list drives the recharge flow; a failed request or a null result shows
            // no dialog.
            mCommonViewModel.goldQueryListData.observe(this@UpAndComingStarFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { list ->
                        showFirstRechargeDialog(list)
                    }
                }
            }
            // Second payment step: the created order number is written into subPayParams and the
            // sub-payment request is sent with it.
            mCommonViewModel.walletCreateOrderData.observe(this@UpAndComingStarFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { result ->
                        subPayParams.apply {
                            this.merchantOrderNo = result.data
                        }
                        mCommonViewModel.requestSubPay(
                            subPayParams
                        )
                    }
                }
            }
            // Third payment step: sets Constants.wechatPay, which the paySuccess observer in
            // initData switches on. payType 1 calls WeChat with the signed fields, payType 2 calls
            // Alipay with the order body, and other values start no payment.
            mCommonViewModel.subPayData.observe(this@UpAndComingStarFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { toPayBean ->
                        Constants.wechatPay = WechatPay.UpAndComingStarFragment
                        when (subPayParams.payType) {
                            1 -> {
                                wxPay(
                                    mContext,
                                    toPayBean.partnerid,
                                    toPayBean.prepayid,
                                    toPayBean.noncestr,
                                    toPayBean.timestamp,
                                    toPayBean.sign
                                )
                            }
                            2 -> {
                                alipayPay(requireActivity(), toPayBean.body)
                            }
                        }
                    }
                }
            }
            mCommonViewModel.checkBalanceGoldData.observe(this@UpAndComingStarFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // Updates only a recharge dialog that already exists; a null result shows a
                    // balance of "0".
                    rechargeBeanBottomDialog?.setBalance(it.result?.data ?: "0")
                }
            }
        }
    }

    /**
     * 首充
     */
    private fun showFirstRechargeDialog(list: List<GoldSetMealItemBean>) {
        // findLast picks the last package with saleType 3 and isShowSale 1, so if two match, the
        // later one in the list is offered. With no match, the full recharge dialog opens
        // directly.
        val firstBean = list.findLast { it.saleType == 3 && it.isShowSale == 1 }
        if (firstBean != null) {
            // firstType 1 confirms the offer and opens the payment method picker; firstType 2
            // opens the full package list.
            val firstRechargeDialog = FirstRechargeDialog(mContext, firstBean) { dialog, firstType ->
                when (firstType) {
                    1 -> {
                        //确认充值
                        val dialogPayBeans = arrayListOf<DialogPayBean>(
                            DialogPayBean(
                                "微信支付",
                                com.zentalio.home.R.drawable.ic_pay_wechat,
                                1,
                                true
                            ),
                            DialogPayBean(
                                "支付宝",
                                com.zentalio.home.R.drawable.ic_pay_alipay,
                                2,
                                false
                            )
                        )
                        // WeChat (payType 1) is preselected. The callback closes the
                        // first-recharge dialog and starts the order for the offered package.
                        val payDialog = PayBottomDialog(mContext, firstBean.price.toString(), dialogPayBeans) { payType ->
                            dialog.dismiss()
                            // subPayParams is assigned before the order request, because the
                            // walletCreateOrderData observer writes the order number into it when
                            // the response arrives.
                            subPayParams = SubPayParams(
                                loginInfo.userId,
                                firstBean.price,
                                1,
                                "",
                                payType
                            )
                            mCommonViewModel.requestWalletCreateOrder(
                                firstBean.id,
                                payType
                            )
                        }
                        payDialog.show()
                    }
                    2 -> {
                        //更多金币套餐
                        showRechargeDialog(list)
                    }
                }
            }
            firstRechargeDialog.show()
        } else {
            //显示充值弹窗
            showRechargeDialog(list)
        }
    }

    /**
     * 充值弹窗
     * @param list 金币套餐列表
     */
    private fun showRechargeDialog(list: List<GoldSetMealItemBean>) {
        // Each package pick follows the first-recharge flow: build subPayParams with the package
        // price, then create the order for the package id and chosen payType. The second callback
        // does nothing.
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(
            mContext,
            list.toMutableList(),
            { item, payType ->
                subPayParams = SubPayParams(
                    loginInfo.userId,
                    item.price,
                    1,
                    "",
                    payType
                )
                mCommonViewModel.requestWalletCreateOrder(
                    item.id,
                    payType
                )
            }, {

            })
        // The balance is requested after the dialog field is assigned, so the checkBalanceGoldData
        // observer finds this dialog and fills in the balance.
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    /**
     * Left empty; setup happens in the other overridden hooks.
     */
    override fun init() {
    }

}
