/*
 * Shows a paged list of users of the other sex, with pull-to-refresh, load-more and an age filter,
 * and lets the viewer open a chat or profile or send a greeting. The refresh and load-more
 * listeners set pageIndex and ran, then getPeopleNearby asks HomeViewModel for a page; the
 * peopleNearbyData observer replaces or appends rows depending on whether the refresh header is
 * active. A greeting click stores currentPosition, and the CommonViewModel observers later mark
 * that row as greeted, or, when out of beans, request the gold package list. That list opens a
 * recharge dialog whose choice creates a wallet order, then a sub-pay request, then a WeChat or
 * Alipay payment.
 */
package com.zentalio.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.bean.AgeFilterBean
import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.HomeNumberBean
import com.zentalio.common.network.DataState
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.WechatPay
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.DemoLog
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
import com.zentalio.home.R
import com.zentalio.home.databinding.FragmentHotPushBinding
import com.zentalio.home.params.AgeQuery
import com.zentalio.home.ui.adapter.HotPushAdapter
import com.zentalio.home.viewModel.HomeViewModel
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class HotPushFragment : BaseFragment<FragmentHotPushBinding>() {

    /**
     * Set when the guide event arrives before any rows are loaded; the next non-empty list result
     * then shows the guide on the first row after a one-second delay and clears the flag.
     */
    var needGuide = false

    /**
     * Rotation value sent with each list request; it starts at 0, and every pull-to-refresh
     * advances it 0→1→2→3→1, so after the first cycle it stays in 1..3, while load-more keeps the
     * current value.
     */
    private var ran = 0

    /**
     * Kept so the checkBalanceGoldData observer can push the balance into the dialog that
     * showRechargeDialog opened last; null until the first normal recharge dialog.
     */
    private var rechargeBeanBottomDialog :RechargeBeanBottomDialog? = null
    /**
     * Built when the user picks a pay type in either recharge dialog; the walletCreateOrderData
     * observer fills in merchantOrderNo and the subPayData observer reads payType.
     */
    lateinit var subPayParams : SubPayParams

    /**
     * Adapter index of the last clicked row; -1 until the first click, and the greeting observers
     * return early on -1.
     */
    private var currentPosition = -1
    /**
     * Age ranges sent with the list request; empty means no age filter. Rebuilt each time the age
     * dialog is confirmed.
     */
    private val ageQuery = arrayListOf<AgeQuery>()

    /**
     * Options for the age dialog; id 0 is the unrestricted entry and is never turned into an
     * AgeQuery. The select flags are written back here on confirm, so the dialog reopens with the
     * last choice. The last entry uses 150 as its upper age.
     */
    val ageList = arrayListOf(
        AgeFilterBean(0, "不限", 0, 0, true),
        AgeFilterBean(1, "18-25岁", 18, 25, false),
        AgeFilterBean(2, "25-30岁", 25, 30, false),
        AgeFilterBean(3, "30-35岁", 30, 35, false),
        AgeFilterBean(4, "35-40岁", 35, 40, false),
        AgeFilterBean(5, "40-45岁", 40, 45, false),
        AgeFilterBean(6, "45-50岁", 45, 50, false),
        AgeFilterBean(7, "50岁+", 50, 150, false)
    )

    private val mViewModel: HomeViewModel by viewModel()
    val mCommonViewModel: CommonViewModel by viewModel()


    /**
     * Created on first access, which happens in initView when it is attached to the RecyclerView.
     */
    private val mAdapter: HotPushAdapter by lazy { HotPushAdapter(mContext, null) }


    override fun init() {

    }

    override fun lazyInit() {

    }

    override fun getLayoutId(): Int = R.layout.fragment_hot_push

    override fun initView() {

        mBinding?.apply {
            recyclerView.adapter = mAdapter

            // Only these two child views raise child clicks: the whole row card and the greeting
            // button.
            mAdapter.addChildClickViewIds(R.id.clItem, R.id.tv_dashan_itemhp)
            mAdapter.setOnItemChildClickListener { _, view, position ->

                view.determineTriggerSingleClick {

                    val permissionRequest = SpUtils.getString("permission_request", "0")

                    // Stored before branching so the greeting observers, which run after the
                    // request returns, know which row to update.
                    currentPosition = position
                    val peopleNearbyItemBean = mAdapter.getItem(position)

                    when (view.id) {
                        R.id.clItem -> {
                            // A female viewer (sex 2) tapping a male row (sex 1) goes straight to
                            // chat; every other combination opens the profile page by userId.
                            if (loginInfo.sex == 2 && peopleNearbyItemBean.sex == 1){ //女用户查看男用户数据，直接跳转私聊
                                // Type 1 and the user id as a string identify the peer for
                                // ChatActivity; the same object is built for the greeting button
                                // once a greeting has been sent.
                                val chatInfo = ChatInfo().apply {
                                    type = 1
                                    id = peopleNearbyItemBean.userId.toString()
                                    chatName = peopleNearbyItemBean.nickName
                                }
                                ARouter.getInstance().build("/message/ChatActivity").withSerializable("chatInfo", chatInfo).navigation()
                            }else{
                                ARouter.getInstance().build("/home/PersonalDetailsActivity").withInt("userId", peopleNearbyItemBean.userId).navigation()
                            }
                        }
                        R.id.tv_dashan_itemhp -> { //打招呼
                            // isSayHi 0 means no greeting yet; the observers set it to 1 after
                            // success, which turns the next tap on this button into opening chat.
                            if (peopleNearbyItemBean.isSayHi == 0){
                                myInfo.apply {
                                    // A female user must have isReal 1 and status 2 before
                                    // greeting; otherwise the verification dialog appears and
                                    // nothing is sent. Example: isReal 1 with status 1 still shows
                                    // the dialog.
                                    if (sex == 2 && (isReal != 1 || status != 2)) { //女用户未完成认证，先去认证
                                        CompleteAuthenticationDialog(mContext) {
                                            when (it) {
                                                1 -> { //真人认证
                                                    ARouter.getInstance().build("/mine/RealPeopleAuthenticationActivity").navigation()
                                                }
                                                2 -> { //个人认证
                                                    // Personal verification is blocked until real-person
                                                    // verification is done; the labelled return leaves
                                                    // the dialog callback without navigating.
                                                    if (isReal != 1) {
                                                        showToast("请先进行真人认证")
                                                        return@CompleteAuthenticationDialog
                                                    }
                                                    ARouter.getInstance().build("/mine/PersonalAuthenticationActivity").navigation()
                                                }
                                            }
                                        }.show()
                                    } else {
                                        // Male senders and everyone else use different requests,
                                        // whose results come back on different LiveData observed
                                        // in initViewModel.
                                        if (sex == 1) {
                                            mCommonViewModel.requestManSayHello(peopleNearbyItemBean.userId)
                                        }else{
                                            mCommonViewModel.requestSayHello(peopleNearbyItemBean.userId)
                                        }
                                    }
                                }
                            } else { //跳转私聊
                                val chatInfo = ChatInfo().apply {
                                    type = 1
                                    id = peopleNearbyItemBean.userId.toString()
                                    chatName = peopleNearbyItemBean.nickName
                                }
                                ARouter.getInstance().build("/message/ChatActivity").withSerializable("chatInfo", chatInfo).navigation()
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
                pageIndex = 1
                // Example: ran 2 becomes 3, and ran 3 wraps to 1.
                ran = if (ran == 3) 1 else ran + 1
                getPeopleNearby()
            }
            setOnLoadMoreListener {
                // Requests the next page with the same ran and age filter.
                ++pageIndex
                getPeopleNearby()
            }
        }
    }



    override fun initData() {
        // Only this first request passes isload true; refresh and load-more use the default false.
        getPeopleNearby(true)

        mBinding?.apply {
            LiveEventBus.get("home_number_data", HomeNumberBean::class.java).observe(this@HotPushFragment) {

            }
            LiveEventBus.get<Any>("paySuccess").observe(this@HotPushFragment) {
                val wechatPay = Constants.wechatPay
                if (wechatPay == WechatPay.HotPushFragment){
                }
            }
            // If rows already exist the guide is shown on the first row's menu now; otherwise
            // needGuide defers it to the next list result.
            LiveEventBus.get<Any>("firstSignOpenGuide").observe(this@HotPushFragment) {
                if (mAdapter.data.isNotEmpty()) {
                    needGuide = false
                    // findViewByPosition returns null when row 0 is not laid out, in which case
                    // nothing is shown and needGuide stays false.
                    recyclerView.layoutManager?.findViewByPosition(0)?.findViewById<ViewGroup?>(R.id.clItem)?.let {

                        showGuideView(it.findViewById(R.id.clMenu))
                    }
                }else{
                    needGuide = true
                }
            }
            // Only value 0 opens the age dialog; other values are ignored.
            LiveEventBus.get("home_age_filter_dialog", Int::class.java).observe(this@HotPushFragment) {
                when (it) {
                    0 -> {
                        HomeAgeFilterDialog(mContext, ageList) { ageFilterList ->
                            ageQuery.clear()
                            // Copies the dialog's selections into ageList by index, so the
                            // returned list must keep ageList's order. Example: selecting 18-25
                            // and 30-35 yields AgeQuery(18,25) and AgeQuery(30,35); selecting only
                            // the unrestricted entry leaves ageQuery empty.
                            ageFilterList.forEachIndexed { index, ageFilterBean ->
                                ageList[index].select = ageFilterBean.select
                                if (ageFilterBean.select && ageFilterBean.id != 0) {
                                    ageQuery.add(
                                        AgeQuery(ageFilterBean.startAge, ageFilterBean.endAge)
                                    )
                                }
                            }
                            // autoRefresh runs the refresh listener, which resets pageIndex and
                            // reloads with the new filter.
                            mBinding?.smartRefreshLayout?.autoRefresh()
                        }.show()
                    }
                }

            }
            // The event value is passed on as the gold list query argument; the greeting observers
            // use 1.
            LiveEventBus.get("showRechargeDialog", Int::class.java).observe(this@HotPushFragment) {
                mCommonViewModel.requestGoldQueryList(it)
            }
        }

    }

    // 获取数据
    private fun getPeopleNearby(isload:Boolean = false){
        // Asks for the other sex: a male viewer (1) gets 2, any other value gets 1.
        val sex = if (loginInfo.sex == 1) 2 else 1 //查询对象性别：1男，2女
        val channelCode = Constants.channelCode
        // pageIndex as set by the refresh or load-more listener and the current ageQuery are sent
        // with every request.
        mViewModel.requestGetPeopleNearby("", 2, sex, ran, channelCode, 0, pageIndex,
            ageQuery, isload)
    }

    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.loadingLiveData.observe(this@HotPushFragment)  {
                if (it.needLoading)
                    showLoading(it.loading)
                else
                    showLoading(false)
            }
            mViewModel.peopleNearbyData.observe(this@HotPushFragment)  { it ->
                layLoading.visibility = View.GONE
                // Whether the result replaces or extends the list depends on the refresh header
                // state, not on pageIndex: while refreshing the list is replaced, otherwise it is
                // appended.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    if (smartRefreshLayout.isRefreshing){
                        smartRefreshLayout.finishRefresh()
                        mAdapter.setList(it.result?.list)
                    }else{
                        // An empty page on load-more ends paging.
                        if (it.result?.list.isNullOrEmpty()){
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }else{
                            mAdapter.addData(it.result?.list!!)
                            smartRefreshLayout.finishLoadMore()
                        }
                    }
                }else{
                    // On failure a refresh just stops; a failed load-more is treated as no more
                    // data, so further loading waits for the next refresh.
                    if (smartRefreshLayout.isRefreshing){
                        smartRefreshLayout.finishRefresh()
                    }else{
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                // The footer is cleared on every result and the empty view is added back only when
                // the adapter has no rows.
                mAdapter.removeAllFooterView()
                if (mAdapter.data.isNullOrEmpty() && mAdapter.data.size <= 0) {
                    mAdapter.setList(null)
                    val layoutInflater = LayoutInflater.from(mContext).inflate(R.layout.empty_view, recyclerView, false)
                    mAdapter.addFooterView(layoutInflater)
                }else{
                    if (needGuide) {
                        // The one-second delay gives the RecyclerView time to lay out the new rows
                        // so row 0 can be found.
                        GlobalScope.launch(Dispatchers.Main) { // 启动协程来调用 delay() 和更新 UI
                            delay(1000)

                            needGuide = false
                            recyclerView.layoutManager?.findViewByPosition(0)?.findViewById<ViewGroup?>(R.id.clItem)?.let { showGuideView(it.findViewById(R.id.clMenu)) }
                        }
                    }else{
                        DemoLog.d("xxlfc", "发送请求今日缘分3")
                    }
                }

            }

            mCommonViewModel.loadingLiveData.observe(this@HotPushFragment)  {
                if (it.needLoading)
                    showLoading(it.loading)
                else
                    showLoading(false)
            }
            mCommonViewModel.sayHelloTaskDataMale.observe(this@HotPushFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {

                    // If the stored position lies beyond the current list, for example after a
                    // refresh returned fewer rows, the list is reloaded instead of updating a row.
                    if (currentPosition >= mAdapter.data.size) {
                        mBinding?.smartRefreshLayout?.autoRefresh()
                        return@observe
                    }

                    if (currentPosition == -1) {
                        return@observe
                    }
                    // Marks the greeted row so its button now opens chat, and redraws only that
                    // row.
                    val item = mAdapter.getItem(currentPosition)
                    item.isSayHi = 1
                    mAdapter.notifyItemChanged(currentPosition)
                }else if (it.dataState == DataState.STATE_NO_BEAN) {
                    mCommonViewModel.requestGoldQueryList(1)
                }
            }

            // Same row update as the male result, with the same position checks.
            mCommonViewModel.sayHelloTaskDataFemale.observe(this@HotPushFragment) {

                if (currentPosition >= mAdapter.data.size) {
                    mBinding?.smartRefreshLayout?.autoRefresh()
                    return@observe
                }

                if (currentPosition == -1) {
                    return@observe
                }
                val item = mAdapter.getItem(currentPosition)
                item.isSayHi = 1
                mAdapter.notifyItemChanged(currentPosition)
            }

            // No call in this class starts these requests; the observers only react to their
            // results with the same row update or recharge flow.
            mCommonViewModel.sayHelloManyTaskDataMale.observe(this@HotPushFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    if (currentPosition == -1) {
                        return@observe
                    }
                    val item = mAdapter.getItem(currentPosition)
                    item.isSayHi = 1
                    mAdapter.notifyItemChanged(currentPosition)
                }else if (it.dataState == DataState.STATE_NO_BEAN) {
                    mCommonViewModel.requestGoldQueryList(1)
                }
            }

            mCommonViewModel.sayHelloManyTaskDataFemale.observe(this@HotPushFragment) {

                if (it.dataState == DataState.STATE_SUCCESS) {
                    if (currentPosition == -1) {
                        return@observe
                    }
                    val item = mAdapter.getItem(currentPosition)
                    item.isSayHi = 1
                    mAdapter.notifyItemChanged(currentPosition)
                }else if (it.dataState == DataState.STATE_NO_BEAN) {
                    mCommonViewModel.requestGoldQueryList(1)
                }
            }
            mCommonViewModel.sayHiTaskData.observe(this@HotPushFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    if (currentPosition == -1) {
                        return@observe
                    }
                    val item = mAdapter.getItem(currentPosition)
                    item.isSayHi = 1
                    mAdapter.notifyItemChanged(currentPosition)
                }else if (it.dataState == DataState.STATE_NO_BEAN) {
                    mCommonViewModel.requestGoldQueryList(1)
                }
            }
            // The gold package list decides between the first-recharge and normal recharge
            // dialogs.
            mCommonViewModel.goldQueryListData.observe(this@HotPushFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { it1 -> showFirstRechargeDialog(it1) }
                }
            }
            // Second payment step: the order number from the wallet order goes into subPayParams
            // before the sub-pay request.
            mCommonViewModel.walletCreateOrderData.observe(this@HotPushFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    val result = it.result
                    if (result != null) {
                        subPayParams.merchantOrderNo = result.data
                        mCommonViewModel.requestSubPay(subPayParams)
                    }
                }
            }
            mCommonViewModel.subPayData.observe(this@HotPushFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    val result = it.result
                    if (result != null) {
                        // Records this fragment as the payment origin, which the paySuccess
                        // observer compares against.
                        Constants.wechatPay = WechatPay.HotPushFragment
                        // payType 1 starts WeChat Pay with the signed fields and 2 starts Alipay
                        // with the order body; other values do nothing.
                        when(subPayParams.payType){
                            1 -> { //微信
                                wxPay(mContext,result.partnerid,result.prepayid,result.noncestr,result.timestamp,result.sign)
                            }
                            2 -> { //支付宝
                                alipayPay(requireActivity(), result.body)
                            }
                        }
                    }
                }
            }
            mCommonViewModel.checkBalanceGoldData.observe(this@HotPushFragment) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // A missing balance is shown as 0.
                    rechargeBeanBottomDialog?.setBalance(it.result?.data ?: "0")
                }
            }
        }
    }

    //显示首充弹窗
    private fun showFirstRechargeDialog(mList: List<GoldSetMealItemBean>) {
        // First-recharge offers are saleType 3 with isShowSale 1; when several match, the last one
        // in list order is used.
        val firstPriceList = mList.filter { it.saleType == 3 && it.isShowSale == 1}
        val firstGoldSetMealItemBean = if (firstPriceList.isNullOrEmpty()){
            null
        }else{
            firstPriceList.last()
        }
        if (firstGoldSetMealItemBean != null) {
            // Choice 1 pays for the offer directly, and choice 2 falls back to the normal recharge
            // dialog with the full list.
            FirstRechargeDialog(mContext, firstGoldSetMealItemBean) {dialog, i ->
                when(i) {
                    1 -> { //立即充值
                        // WeChat Pay is preselected; the callback closes the offer dialog, stores
                        // the pay params with the offer price, then creates the wallet order for
                        // the offer id.
                        PayBottomDialog(mContext,firstGoldSetMealItemBean.price.toString(). toString(), arrayListOf(
                            DialogPayBean("微信支付", R.drawable.ic_pay_wechat,1,true),
                            DialogPayBean("支付宝", R.drawable.ic_pay_alipay,2,false))) {payType ->
                            dialog.dismiss()
                            subPayParams = SubPayParams(loginInfo.userId, firstGoldSetMealItemBean.price,1,"",payType)
                            mCommonViewModel.requestWalletCreateOrder(firstGoldSetMealItemBean.id,payType)
                        }.show()
                    }
                    2 -> { //否，普通充值
                        showRechargeDialog(mList)
                    }
                }

            }.show()
        }else{
            // With no first-recharge offer the normal dialog is shown directly.
            showRechargeDialog(mList)
        }
    }

    //显示普通充值弹窗
    private fun showRechargeDialog(mList: List<GoldSetMealItemBean>) {
        // Each selection stores the pay params and starts the order-create, sub-pay, pay chain
        // handled by the observers.
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(mContext, mList.toMutableList(), {goldSetMealItemBean,payType ->
            subPayParams = SubPayParams(loginInfo.userId, goldSetMealItemBean.price,1,"",payType)
            mCommonViewModel.requestWalletCreateOrder(goldSetMealItemBean.id,payType)
        }, {
        })
        // The balance is requested while the dialog opens; the checkBalanceGoldData observer
        // writes it into this dialog when it arrives.
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    public fun showGuideView(targetView: View?) {
    }

}
