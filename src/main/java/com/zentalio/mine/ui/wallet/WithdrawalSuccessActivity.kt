/*
 * Confirms a finished withdrawal. It shows the withdrawn money and integral passed as Double
 * extras, and it posts a "withdrawalSuccess" event so other screens can react. The confirm button
 * closes the screen.
 */
package com.zentalio.mine.ui.wallet

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.utils.showMoney
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityMyWalletWithdrawalSuccessBinding

@Route(path = "/mine/WithdrawalSuccessActivity")
class WithdrawalSuccessActivity : BaseActivity<ActivityMyWalletWithdrawalSuccessBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_my_wallet_withdrawal_success
    }

    override fun init() {
        initImmersionBar()
        val immersionBar = ImmersionBar.with(this)
        mBinding?.toolbarLayout?.let {
            immersionBar.titleBar(it.clToolbar)
            it.toolbar.apply {
                setNavigationIcon(R.drawable.ic_arrow_black)
                setNavigationOnClickListener { finish() }
            }
            it.tvTitle.text = getString(R.string.mine_my_wallet_withdrawal_success)
        }
        immersionBar.init()
    }

    override fun initView() {
        mBinding?.apply {
            setActivity(this@WithdrawalSuccessActivity)
        }
    }

    override fun initData() {
        mBinding?.apply {
            // The Double is turned into text before showMoney is applied. For example, 12.5
            // becomes "12.5" and is then prefixed with ￥. A missing extra is shown as 0.0.
            tvMoney.text =
                "￥${
                    (intent?.extras?.getDouble("money", 0.00) ?: 0.0).toString().showMoney()
                }"
            tvIntegral.text =
                (intent?.extras?.getDouble("integral", 0.00) ?: 0.0).toString().showMoney()
            // Posted with a null payload each time initData runs. Observers get only the signal,
            // not the amounts.
            LiveEventBus.get<Any?>("withdrawalSuccess").post(null)
        }
    }

    override fun click(view: View) {
        mBinding?.apply {
            when (view) {
                // The confirm button only closes the screen. Other clicks reaching this method are
                // ignored.
                tvSure -> {//确定
                    finish()
                }
            }
        }
    }


}
