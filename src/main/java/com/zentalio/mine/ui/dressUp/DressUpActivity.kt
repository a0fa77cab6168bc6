/*
 * Shows the user's mounts in a pull-to-refresh list and lets them buy, apply or unlock each one,
 * then keeps the rows in step with the server. Tapping a row opens SelectMountDialog, whose two
 * callbacks choose between creating an order, applying the mount or opening the VIP page, based on
 * the mount's lvNumber and the user's lvMember. The fields currentPosition, mountId and isToUse
 * carry the tap over to the MineViewModel observers that update the rows. A STATE_NO_BEAN order
 * result starts a recharge chain: gold packages, then a dialog, then a wallet order, then subPay,
 * then WeChat or Alipay. Each step is driven by a CommonViewModel observer, and they share
 * subPayParams.
 */
package com.zentalio.mine.ui.dressUp

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.network.DataState
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.WechatPay
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.wxPay
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.AllPaddingDecoration
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityDressUpBinding
import com.zentalio.mine.ui.adapter.MountAdapter
import com.zentalio.mine.ui.dialog.SelectMountDialog
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/DressUpActivity")
class DressUpActivity : BaseActivity<ActivityDressUpBinding>() {

    /**
     * Set on each tap and stays -1 until then; the order and setting observers use it to find the
     * row to update.
     */
    private var currentPosition = -1
    private var mountId = 0
    /**
     * True only when a level-0 mount that is not yet bought is bought from the dialog's first
     * action, so a successful order goes straight on to applying it.
     */
    private var isToUse = false
    /**
     * Kept so that checkBalanceGoldData can push the balance into the dialog once it arrives.
     */
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null
    /**
     * Assigned in both recharge dialogs just before requestWalletCreateOrder;
     * walletCreateOrderData adds the merchant order number to it, and subPayData reads payType
     * from it.
     */
    private lateinit var subPayParams: SubPayParams
    /**
     * Starts with no data; mountsListData fills it.
     */
    private val mAdapter: MountAdapter by lazy {
        MountAdapter(null)
    }
    private val mViewModel: MineViewModel by viewModel()
    private val mCommonViewModel: CommonViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_dress_up
    }

    override fun init() {
        initImmersionBar()
        with(ImmersionBar.with(this)) {
            mBinding?.toolbarLayout?.run {
                toolbarLine.visibility = View.GONE
                titleBar(clToolbar)
                with(toolbar) {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener {
                        finish()
                    }
                }
                tvTitle.text = getString(R.string.mine_dress_up_title)
            }
            // Calls ImmersionBar's init(), not the activity's own init(), because the with
            // receiver is the innermost implicit receiver; this applies the bar settings above.
            init()
        }
    }

    override fun initView() {
        mBinding?.run {
            activity = this@DressUpActivity
            with(recyclerView) {
                addItemDecoration(AllPaddingDecoration(mContext, R.dimen.dp_1_5))
                adapter = mAdapter
                mAdapter.addChildClickViewIds(R.id.clItem)
                mAdapter.setOnItemChildClickListener { _, itView, position ->
                    itView.determineTriggerSingleClick {
                        // Stores the tapped position and id before any request, because the result
                        // observers read these fields rather than the bean.
                        currentPosition = position
                        val bean = mAdapter.getItem(position)
                        mountId = bean.id

                        // Cleared on every tap so that an order started from the second dialog
                        // action does not chain into applying the mount.
                        isToUse = false

                        if (itView.id == R.id.clItem) {
                            // First action: a level-0 mount is bought if isBuy is 0 and applied
                            // otherwise. Levels 1 and 2 need lvMember at least that level, and
                            // level 3 needs lvMember exactly 3; if the need is not met, the VIP
                            // page opens. Example: lvNumber 2 with lvMember 1 opens the VIP page.
                            // Any other lvNumber does nothing.
                            SelectMountDialog(mContext, bean, {
                                when (bean.lvNumber) {
                                    0 -> {
                                        if (bean.isBuy == 0) { //立即购买
                                            //点击购买
                                            isToUse = true
                                            mViewModel.requestMountCreateOrder(mountId)
                                        } else { //使用
                                            mViewModel.requestMountsSetting(mountId)
                                        }
                                    }
                                    1 -> {
                                        if (loginInfo.lvMember >= 1) { //使用
                                            mViewModel.requestMountsSetting(mountId)
                                        } else {
                                            toOpenVip()
                                        }
                                    }
                                    2 -> {
                                        if (loginInfo.lvMember >= 2) { //使用
                                            mViewModel.requestMountsSetting(mountId)
                                        } else {
                                            toOpenVip()
                                        }
                                    }
                                    3 -> {
                                        if (loginInfo.lvMember == 3) { //使用
                                            mViewModel.requestMountsSetting(mountId)
                                        } else {
                                            toOpenVip()
                                        }
                                    }
                                }
                            }, {
                                // Second action: a level-0 mount with isBuy not 0 creates an order
                                // without chaining a setting, because isToUse stays false. Levels
                                // 1–3 open the VIP page only when the member level already meets
                                // the requirement.
                                when (bean.lvNumber) {
                                    0 -> {
                                        if (bean.isBuy != 0) {
                                            //点击购买
                                            mViewModel.requestMountCreateOrder(mountId)
                                        }
                                    }
                                    1 -> {
                                        if (loginInfo.lvMember >= 1) {
                                            toOpenVip()
                                        }
                                    }
                                    2 -> {
                                        if (loginInfo.lvMember >= 2) {
                                            toOpenVip()
                                        }
                                    }
                                    3 -> {
                                        if (loginInfo.lvMember == 3) {
                                            toOpenVip()
                                        }
                                    }
                                }
                            }).show()
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        mBinding?.smartRefreshLayout?.run {
            autoRefresh()
            setOnRefreshListener {
                getMountsList()
            }
            // The whole list comes in one request, so only pull-to-refresh is enabled.
            setEnableLoadMore(false)
        }
    }

    override fun initData() {
        mBinding?.run {
            // Acts only when Constants.wechatPay names this screen; subPayData sets it just before
            // payment starts, so payments begun from other screens are ignored.
            LiveEventBus.get<Any?>("paySuccess").observe(this@DressUpActivity) {
                when (Constants.wechatPay) {
                    WechatPay.DressUpActivity -> {

                    }
                    else -> return@observe
                }
            }
        }
    }

    private fun getMountsList() {
        mViewModel.requestGetMountsList(true)
    }

    override fun initViewModel() {
        mBinding?.run {
            with(mViewModel) {
                loadingLiveData.observe(this@DressUpActivity) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }
                // On success the whole list is replaced. finishRefresh runs in every state, so the
                // spinner also stops when the request fails.
                mountsListData.observe(this@DressUpActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        val bean = it.result
                        bean?.let {
                            mAdapter.setList(bean)
                        }
                    }
                    smartRefreshLayout.finishRefresh()
                    // Shows the empty layout only when there are no rows after the update,
                    // including after a failed first load.
                    if (mAdapter.data.size <= 0)
                        mAdapter.setEmptyView(R.layout.empty_view)
                }
                // On success the tapped row is marked bought and redrawn with the "buy" payload;
                // if isToUse is set, the flag is cleared and the same mountId is applied.
                // STATE_NO_BEAN instead loads the gold packages (type 1), which leads to the
                // recharge dialogs.
                mountsCreateOrderData.observe(this@DressUpActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        val bean = mAdapter.getItem(currentPosition)
                        bean.isBuy = 1
                        mAdapter.notifyItemChanged(currentPosition, "buy")
                        if (isToUse) {
                            isToUse = false
                            mViewModel.requestMountsSetting(mountId)
                        }
                    } else if (it.dataState == DataState.STATE_NO_BEAN) {
                        mCommonViewModel.requestGoldQueryList(1)
                    }
                }
                // After a successful setting, exactly one row stays in use, and only rows whose
                // state changed are redrawn. Example: if row 1 is in use and row 3 is tapped, row
                // 3 gets isUse 1, row 1 gets 0, and only rows 3 and 1 are notified. My-mounts is
                // then reloaded into Constants.myMountsBean through nyMountsData.
                mountsSettingData.observe(this@DressUpActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        for ((index, item) in mAdapter.data.withIndex()) {
                            if (index == currentPosition) {
                                item.isUse = 1
                                mAdapter.notifyItemChanged(currentPosition, "use")
                            } else {
                                if (item.isUse == 1) {
                                    item.isUse = 0
                                    mAdapter.notifyItemChanged(index, "use")
                                }
                            }
                        }
                        mCommonViewModel.requestGetMyMounts(needLoading = true)
                    }
                }
            }
            with(mCommonViewModel) {
                loadingLiveData.observe(this@DressUpActivity) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }
                goldQueryListData.observe(this@DressUpActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        val bean = it.result
                        bean?.let {
                            showFirstRechargeDialog(bean)
                        }
                    }
                }
                // Copies the returned order number into subPayParams, then asks for the payment
                // parameters, which arrive in subPayData.
                walletCreateOrderData.observe(this@DressUpActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        val bean = it.result
                        bean?.let {
                            subPayParams.merchantOrderNo = it.data
                            mCommonViewModel.requestSubPay(subPayParams)
                        }
                    }
                }
                subPayData.observe(this@DressUpActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        val bean = it.result
                        bean?.let {
                            // Set before launching the payment so the paySuccess observer in
                            // initData knows the payment came from this screen.
                            Constants.wechatPay = WechatPay.DressUpActivity
                            // payType is the value picked in the pay dialog: 1 uses the WeChat
                            // fields, 2 uses the Alipay body, and any other value does nothing.
                            when (subPayParams.payType) {
                                1 -> {
                                    wxPay(
                                        mContext,
                                        bean.partnerid, bean.prepayid,
                                        bean.noncestr, bean.timestamp,
                                        bean.sign
                                    )
                                }
                                2 -> {
                                    alipayPay(this@DressUpActivity, bean.body)
                                }
                            }
                        }
                    }
                }
                nyMountsData.observe(this@DressUpActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        val bean = it.result
                        bean?.let {
                            Constants.myMountsBean = bean
                        }
                    }
                }

                // Fills the balance only if a recharge dialog has been created; a null result or
                // null data shows as "0".
                checkBalanceGoldData.observe(this@DressUpActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        rechargeBeanBottomDialog?.run {
                            val bean = it.result
                            if (bean == null) {
                                setBalance("0")
                            } else {
                                setBalance(bean.data ?: "0")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the last package with saleType 3 and isShowSale 1 as the first-recharge offer. If one
     * is found, FirstRechargeDialog shows it: choice 1 opens the WeChat/Alipay sheet for that
     * package, and choice 2 opens the full recharge list. If none is found, the full list opens
     * directly.
     */
    private fun showFirstRechargeDialog(list: List<GoldSetMealItemBean>) {
        var bean: GoldSetMealItemBean? = null
        for (item in list) {
            if (item.saleType == 3) {
                if (item.isShowSale == 1)
                    bean = item
            }
        }
        bean?.run {
            FirstRechargeDialog(mContext, bean) { dialog, i ->
                when (i) {
                    1 -> {
                        //微信支付宝支付
                        PayBottomDialog(
                            mContext,
                            bean.price.toString(),
                            arrayListOf(
                                DialogPayBean(
                                    "微信支付",
                                    R.drawable.ic_pay_wechat, 1, true
                                ),
                                DialogPayBean(
                                    "支付宝",
                                    R.drawable.ic_pay_alipay, 2, false
                                )
                            )
                        ) { payi ->
                            dialog.dismiss()

                            // subPayParams is built before the order request so that
                            // walletCreateOrderData only has to fill in the merchant order number;
                            // payi is the pay type (1 WeChat, 2 Alipay) from the sheet.
                            subPayParams = SubPayParams(
                                loginInfo.userId, bean.price, 1, "", payi
                            )
                            mCommonViewModel.requestWalletCreateOrder(bean.id, payi)
                        }.show()
                    }
                    2 -> {
                        showRechargeDialog(list)
                    }
                }
            }.show()
        } ?: showRechargeDialog(list)
    }

    /**
     * Keeps a reference to the dialog and requests the balance before showing it; the balance
     * arrives later through checkBalanceGoldData into setBalance.
     */
    private fun showRechargeDialog(list: List<GoldSetMealItemBean>) {
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(mContext, list.toMutableList(), { bean, i ->
            subPayParams = SubPayParams(
                loginInfo.userId, bean.price, 1, "", i
            )
            mCommonViewModel.requestWalletCreateOrder(bean.id, i)
        }, {

        })
        // Sent each time the dialog opens, so the shown balance is fetched fresh rather than
        // cached.
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    /**
     * Passes the cached "myInfo" string (or an empty string when it is missing) as "result" to the
     * VIP page, then closes this screen, so the list reloads when the screen is opened again.
     */
    private fun toOpenVip() {
        ARouter.getInstance().build("/mine/VipPrivilegeActivity")
            .withString(
                "result", SpUtils.getString("myInfo", "") ?: ""
            )
            .navigation()
        finish()
    }

}
