/*
 * Lets the user pick one of six fixed amounts and request a cash withdrawal to the account shown
 * on screen. initView fills a single-select list, initData reads the type and balance from the
 * launching intent and the cached profile, and initViewModel routes results from two view models
 * back into the views. The chosen amount lives in successMoney and the target account in
 * alipayAccount. Both are read when the withdrawal is confirmed, and the amount is read again when
 * opening the success screen. A "withdrawalSuccess" bus event reloads the profile, which
 * overwrites the balance and account shown.
 */
package com.zentalio.mine.ui.wallet

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.showMoney
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.AllPaddingDecoration
import com.zentalio.common.widget.dialog.CompleteAuthenticationDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.mine.R
import com.zentalio.mine.bean.WithdrawalBean
import com.zentalio.mine.databinding.ActivityMyWalletWithdrawalBinding
import com.zentalio.mine.ui.adapter.WithdrawalAdapter
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.view.View

/**
 * 现金提现
 */
@Route(path = "/mine/WithdrawalActivity")
class WithdrawalActivity : BaseActivity<ActivityMyWalletWithdrawalBinding>() {

    /**
     * Created empty; the preset amounts are supplied by setList in initView.
     */
    private val mAdapter by lazy { WithdrawalAdapter(null) }

    /**
     * Passed unchanged as the last argument of requestApplyCash; comes from the intent extra
     * "type", or 1 when it is absent.
     */
    private var type: Int = 1

    /**
     * Only used to fill tvBalance once; a later profile reload replaces that text with the server
     * balance.
     */
    private var userMoney = 0.0

    /**
     * Starts equal to the amount of the item preselected in initView (5.0) because it only changes
     * on a row click, so an untouched list still sends the highlighted amount.
     */
    private var successMoney = 5.0
    /**
     * Sent as the withdrawal account; set from the cached profile in initData and again on each
     * successful profile reload.
     */
    private var alipayAccount = ""

    private val mViewModel: MineViewModel by viewModel()

    private val mCommonViewModel: CommonViewModel by viewModel()

    override fun getLayoutId() = R.layout.activity_my_wallet_withdrawal

    override fun init() {
        initImmersionBar()

        // One ImmersionBar instance is configured with the title bar first, and init() is called
        // last so that setting is applied.
        val bar = ImmersionBar.with(this@WithdrawalActivity)
        mBinding?.run {
            bar.titleBar(toolbarLayout.clToolbar)
            toolbarLayout.toolbar.apply {
                setNavigationIcon(R.drawable.ic_arrow_black)
                setNavigationOnClickListener {
                    finish()
                }
            }

            toolbarLayout.tvTitle.text = getString(R.string.mine_my_wallet_withdrawal_title)
        }
        bar.init()
    }

    override fun initView() {
        mBinding?.run {
            activity = this@WithdrawalActivity

            recyclerView.run {
                val itemDecoration =
                    AllPaddingDecoration(
                        mContext,
                        R.dimen.dp_6,
                    )
                addItemDecoration(itemDecoration)
                adapter = mAdapter
            }

            mAdapter.run {
                addChildClickViewIds(R.id.clItem)
                setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick {
                        when (view.id) {
                            R.id.clItem -> {
                                // The loop keeps its own index so the tapped row is selected and
                                // any other selected row is cleared, leaving one selection.
                                // Example: with 5.0 selected, tapping position 2 clears and
                                // refreshes row 0, selects row 2 and sets successMoney to 50.0.
                                // Tapping the row that is already selected only re-marks and
                                // refreshes that row.
                                var itemPosition = 0

                                for (item in data) {
                                    if (itemPosition == position) {
                                        item.select = true
                                        successMoney = item.money
                                        // The change is sent with the "select" payload rather than
                                        // as a full item change.
                                        mAdapter.notifyItemChanged(position, "select")
                                    } else if (item.select) {
                                        item.select = false
                                        mAdapter.notifyItemChanged(itemPosition, "select")
                                    }
                                    itemPosition++
                                }
                            }
                        }
                    }
                }


                // The first entry is the only one passed as selected, matching the initial
                // successMoney.
                setList(
                    arrayListOf(
                        WithdrawalBean(5.0, true),
                        WithdrawalBean(20.0, false),
                        WithdrawalBean(50.0, false),
                        WithdrawalBean(100.0, false),
                        WithdrawalBean(500.0, false),
                        WithdrawalBean(1000.0, false)
                    )
                )
            }
        }
    }

    override fun initData() {
        mBinding?.run {
            // Tied to this activity's lifecycle; each post triggers a profile request whose result
            // is handled by the myInfoData observer in initViewModel.
            LiveEventBus
                .get<Any?>("withdrawalSuccess")
                .observe(this@WithdrawalActivity) {
                    mCommonViewModel.requestGetMyInfo()
                }

            type = intent?.extras?.getInt("type", 1) ?: 1
            userMoney = intent?.extras?.getDouble("money", 0.0) ?: 0.0
            tvBalance.text = userMoney.toString().showMoney()

            // Copied once so the label and alipayAccount come from the same profile value.
            val myInfo = myInfo
            tvAlipay.text = myInfo.alipay
            alipayAccount = myInfo.alipay
        }
    }

    override fun initViewModel() {
        mBinding?.run {
            mViewModel.run {
                // Both view models call the same showLoading, so whichever emits last decides
                // whether the indicator shows; needLoading false always hides it.
                loadingLiveData.observe(this@WithdrawalActivity) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }

                applyCashData.observe(this@WithdrawalActivity) {
                    // Any state other than success is ignored here, so the user stays on this
                    // screen.
                    if (it.dataState == DataState.STATE_SUCCESS) {

                        LiveEventBus
                            .get<Any?>("updateUserDetails")
                            .post(null)

                        // Sends the amount selected at the time the result arrives.
                        ARouter.getInstance()
                            .build("/mine/WithdrawalSuccessActivity")
                            .withDouble("money",successMoney)
                            .navigation()
                        // Closing this screen means going back from the success screen skips it.
                        finish()
                    }
                }
            }

            mCommonViewModel.run {
                loadingLiveData.observe(this@WithdrawalActivity) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }

                myInfoData.observe(this@WithdrawalActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // A null result skips every update below.
                        val myInfoBean = it.result as MyInfoBean?
                        myInfoBean?.run {
                            // The profile is cached only for a positive userId, but the balance
                            // and account labels are updated either way.
                            if (userId > 0) {
                                SpUtils.put("myInfo", Gson().toJson(myInfoBean))
                            }

                            // 余额
                            tvBalance.text = balance.toString().showMoney()

                            // 账户信息
                            tvAlipay.text = alipay

                            alipayAccount = alipay
                        }
                    }
                }
            }
        }
    }

    override fun click(view: View) {
        mBinding?.run {
            when (view) {
                tvWithdrawal -> {
                    // Reads the profile at click time, not the copy taken in initData.
                    val myInfo = myInfo
                    // The confirm dialog appears only when isReal is exactly 1 and status is
                    // exactly 2; any other pair shows the authentication dialog.
                    if (myInfo.isReal == 1 && myInfo.status == 2) {
                        PublicDialog(mContext) {
                            // Only the callback value 2 sends the request; any other value does
                            // nothing.
                            if (it == 2) {
                                // Arguments are amount, account, the constant 2 and the intent
                                // type.
                                mViewModel.requestApplyCash(successMoney, alipayAccount, 2, type)
                            }
                        }.setTitle("确定提现吗?")
                            .show()
                    } else {
                        CompleteAuthenticationDialog(mContext, "请先完成真人认证和实名认证") {
                            when (it) {
                                1 -> {
                                    ARouter.getInstance()
                                        .build("/mine/RealPeopleAuthenticationActivity")
                                        .navigation()
                                }

                                2 -> {
                                    // Option 2 opens the second authentication screen only when
                                    // isReal is 1; otherwise it shows a toast and returns from the
                                    // dialog callback without navigating.
                                    if (myInfo.isReal != 1) {
                                        showToast("请先进行真人认证")
                                        return@CompleteAuthenticationDialog
                                    }
                                    ARouter.getInstance()
                                        .build("/mine/PersonalAuthenticationActivity")
                                        .navigation()
                                }
                            }
                        }
                            .show()
                    }
                }
            }
        }
    }
}
