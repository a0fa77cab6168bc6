/*
 * Shows the user's gold balance and a list of gold packages, lets them pick a package and a
 * payment channel, and runs a two-step payment through CommonViewModel. Tapping recharge saves a
 * SubPayParams and requests a wallet order. The order number that comes back is written into those
 * params and sent to requestSubPay, and that result launches WeChat Pay or Alipay according to
 * payType. goldSetMealBean holds the chosen package; both the list-click handler and each list
 * load set it. A "paySuccess" event on LiveEventBus reloads the balance and the packages, but only
 * when Constants.wechatPay names this screen, and the subPay observer sets it just before
 * launching payment.
 */
package com.zentalio.mine.ui.bean

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.PlatformRuleBean
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.WechatPay
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.wxPay
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.AllPaddingDecoration
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityMyBeanBinding
import com.zentalio.mine.ui.adapter.MyBeanAdapter
import me.gujun.android.span.span
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的金币
 */
@Route(path = "/mine/MyBeanActivity")
class MyBeanActivity: BaseActivity<ActivityMyBeanBinding>() {
    /**
     * Takes the ruleValue of the FirstFlush platform rule once, in initData, and stays 0.0 when
     * Constants.platformMap has no such rule.
     */
    private var firstFlush = 0.0
    /**
     * Payment channel sent with the order. The subPay observer treats 1 as WeChat Pay and 2 as
     * Alipay. It starts at 1 and only the channel buttons in click change it.
     */
    private var payType = 1
    private val mViewModel: CommonViewModel by viewModel()
    /**
     * Built with null data and filled by setList when the package list arrives.
     */
    private val mAdapter: MyBeanAdapter by lazy {
        MyBeanAdapter(null)
    }
    /**
     * Selected package. It stays null until a list load or a tap sets it, and recharge stops with
     * a toast while it is null.
     */
    private var goldSetMealBean: GoldSetMealItemBean? = null
    /**
     * Assigned only when recharge is tapped. The create-order and subPay observers read it, so
     * they rely on that tap having happened first.
     */
    private lateinit var subPayParams: SubPayParams

    override fun getLayoutId(): Int {
        return R.layout.activity_my_bean
    }

    override fun init() {
        initImmersionBar()
        // Settings go onto one ImmersionBar instance and take effect only when init() is called at
        // the end of this method.
        val immersionBar = ImmersionBar.with(this)
        mBinding?.toolbarLayout?.let {
            it.toolbarLine.visibility = View.GONE
            immersionBar.titleBar(it.clToolbar)
            it.toolbar.apply {
                setNavigationIcon(R.drawable.ic_arrow_black)
                setNavigationOnClickListener {
                    finish()
                }
            }
            it.tvSure.apply {
                visibility = View.VISIBLE
                text = getString(R.string.mine_my_bean_historical_record_title)
                setTextColor(ContextCompat.getColor(mContext, R.color.color_2A3034))
                onSingleClick {
                    // Opens the bills-record screen with type 4.
                    ARouter.getInstance().build("/mine/MyWalletBillsRecordActivity")
                        .withInt("type", 4)
                        .navigation()
                }
            }
            it.tvTitle.text = getString(R.string.mine_my_bean_title)
        }
        immersionBar.init()
    }

    override fun initView() {
        mBinding?.let {
            it.activity = this
            it.recyclerView.run {
                addItemDecoration(
                    AllPaddingDecoration(
                        mContext,
                        R.dimen.dp_7
                    )
                )
                adapter = mAdapter
            }
            mAdapter.run {
                addChildClickViewIds(R.id.clItem)
                setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick {
                        when (view.id) {
                            //选择金币充值
                            R.id.clItem -> {
                                // A manual index keeps at most one package selected. The tapped
                                // row is marked and stored, and any other selected row is cleared.
                                // Each changed row is refreshed alone with the "select" payload.
                                // Example: row 2 selected, tap row 0, so row 0 is set and
                                // notified, then row 2 is cleared and notified.
                                var index = 0
                                mAdapter.data.forEach { item ->
                                    if (index == position) {
                                        item.select = true
                                        goldSetMealBean = item
                                        mAdapter.notifyItemChanged(position, "select")
                                    } else if (item.select) {
                                        item.select = false
                                        mAdapter.notifyItemChanged(index, "select")
                                    }
                                    index++
                                }
                            }
                        }
                    }
                }
            }

            // The agreement span opens a WebView at HTTP_HOST + "share/common.html?id=" +
            // Constants.agreementCodeJBCZ. Both help spans open HelpCenterActivity.
            it.tvQuestion.text = span {
                span("该服务仅向已满18岁且具有完全民事行为能力的成年人提供，充值前请务必查看") {
                    textColor = ContextCompat.getColor(mContext, R.color.color_999999)
                }
                span("《金币充值协议》") {
                    textColor = ContextCompat.getColor(mContext, R.color.red)
                    onClick = {
                        ARouter.getInstance().build("/common/WebViewActivity")
                            .withString("KEY_WEBVIEW_TITLE", "《金币充值协议》")
                            .withString("KEY_WEBVIEW_PATH",
                                NetWorkConstants.HTTP_HOST + "share/common.html?id=" + Constants.agreementCodeJBCZ)
                            .navigation()
                    }
                }
                span("，如充值遇到问题，请及时") {
                    textColor = ContextCompat.getColor(mContext, R.color.color_999999)
                    onClick = {
                        ARouter.getInstance().build("/mine/HelpCenterActivity")
                            .navigation()
                    }
                }
                span("联系客服") {
                    textColor = ContextCompat.getColor(mContext, R.color.red)
                    onClick = {
                        ARouter.getInstance().build("/mine/HelpCenterActivity")
                            .navigation()
                    }
                }
            }
            // The span onClick handlers get taps only with LinkMovementMethod set; without it the
            // text is not clickable.
            it.tvQuestion.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun initData() {
        mBinding?.let {
            // If the rule is missing, firstFlush keeps 0.0.
            val platformRuleBean = Constants.platformMap[PlatformRuleBean.FirstFlush]
            if (platformRuleBean != null) {
                firstFlush = platformRuleBean.ruleValue
            }

            //微信支付成功之后的实时监听
            LiveEventBus.get<Any?>("paySuccess").observe(this) {
                //需要刷新最新金币
                if (Constants.wechatPay == WechatPay.MyBeanActivity) {
                    // The event channel is shared. The Constants.wechatPay check means only
                    // payments started from this screen reload its data.
                    paySuccess()
                }
            }
        }
    }

    override fun initViewModel() {
        mBinding?.let { mbinding ->
            mViewModel.requestCheckBalanceGold()
            // Both results come back through the observers registered below. LiveData passes the
            // latest value to an observer once it becomes active, so making the calls first loses
            // nothing.
            mViewModel.requestGoldQueryList(1)

            // The spinner shows only when the state asks for loading; otherwise it is hidden.
            mViewModel.loadingLiveData.observe(this) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            //余额金币
            mViewModel.checkBalanceGoldData.observe(this) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        // A missing data value shows as "0" after formatting by showMoney.
                        mbinding.tvBalance.text = showMoney(it.result?.data ?: "0")
                    }
                    else -> {}
                }
            }

            //金币套餐列表
            mViewModel.goldQueryListData.observe(this) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        if (it.result != null) {
                            // toMutableList makes a new list, so the filtering below does not
                            // change the result object.
                            val dataList = it.result!!.toMutableList()

                            //移除 saleType 为 3 且不展示的套餐
                            val iterator = dataList.iterator()
                            while (iterator.hasNext()) {
                                val goldSetMealItemBean = iterator.next()
                                // Removes only the items that match both conditions. saleType 3
                                // with isShowSale 1 stays, and saleType 2 with isShowSale 0 stays.
                                if (goldSetMealItemBean.saleType == 3 && goldSetMealItemBean.isShowSale == 0) {
                                    iterator.remove()
                                }
                            }

                            // After the list is replaced, the first package is preselected and
                            // stored, so recharge works without a tap. If the list is empty,
                            // goldSetMealBean keeps whatever it held before.
                            mAdapter.setList(dataList)
                            if (mAdapter.data.size > 0) {
                                val itemBean = mAdapter.data[0]
                                itemBean.select = true
                                mAdapter.notifyItemChanged(0, "select")
                                goldSetMealBean = itemBean
                            }
                        }
                    }
                    else -> {}
                }
            }

            //金币充值：生成订单成功
            mViewModel.walletCreateOrderData.observe(this) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        if (it.result != null) {
                            val dataBean = it.result!!

                            // The order number from the created order becomes merchantOrderNo on
                            // the params saved at the recharge tap. The second request then
                            // fetches the payment parameters.
                            subPayParams.merchantOrderNo = dataBean.data
                            mViewModel.requestSubPay(subPayParams)
                        }
                    }
                    else -> {}
                }
            }

            //子订单支付：获取支付参数成功
            mViewModel.subPayData.observe(this) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        if (it.result != null) {
                            val data = it.result!!

                            // Marks this screen as the one that started the payment, so the
                            // paySuccess observer in initData accepts the result.
                            Constants.wechatPay = WechatPay.MyBeanActivity

                            // The channel comes from the params built at the recharge tap, not
                            // from the current payType. 1 passes the WeChat fields to wxPay, 2
                            // passes body to alipayPay, and any other value does nothing.
                            when (subPayParams.payType) {
                                1 -> {
                                    wxPay(mContext, data.partnerid, data.prepayid, data.noncestr, data.timestamp, data.sign)
                                }
                                2 -> {
                                    alipayPay(
                                        this@MyBeanActivity,
                                        data.body
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The list reload reselects the first package, which replaces the user's earlier choice.
     */
    private fun paySuccess() {
        mViewModel.requestCheckBalanceGold()
        mViewModel.requestGoldQueryList(1)
    }

    override fun click(v: View) {
        mBinding?.let {
            when (v) {
                //微信支付
                it.llWechat -> {
                    // The chosen channel gets the green-bordered background and the other gets the
                    // grey one. The change applies only to later recharge taps.
                    payType = 1
                    it.llWechat.setBackgroundResource(R.drawable.bg_ffffff_line_52d311_05_r12)
                    it.llAlipay.setBackgroundResource(R.drawable.bg_ffffff_line_dddddd_05_r12)
                }
                //支付宝支付
                it.llAlipay -> {
                    payType = 2
                    it.llAlipay.setBackgroundResource(R.drawable.bg_ffffff_line_52d311_05_r12)
                    it.llWechat.setBackgroundResource(R.drawable.bg_ffffff_line_dddddd_05_r12)
                }
                //确认充值
                it.tvRecharge -> {
                    // Stops here with a toast when no package is chosen.
                    if (goldSetMealBean == null) {
                        showToast("请选择金币充值数额")
                        return
                    }
                    val goldSetMealItemBean = goldSetMealBean!!
                    val realMoney = goldSetMealItemBean.price
                    // Builds the params from the user id, the package price, the fixed values 1
                    // and "", and the current payType. The create-order request below uses the
                    // package id.
                    subPayParams = SubPayParams(loginInfo.userId, realMoney, 1, "", payType)
                    mViewModel.requestWalletCreateOrder(goldSetMealItemBean.id, payType)
                }
            }
        }
    }
}
