/*
 * First step of a phone-number change: the screen asks the view model for the user's info, sends
 * an SMS code to the mobile in loginInfo, and submits the typed code for verification. Clicks in
 * click() start CommonViewModel requests, and results come back through LiveData observers
 * registered in initViewModel. Those observers toggle the loading indicator, run a 60-second
 * countdown on the send button and open /mine/ChangePhoneTwoActivity once verification succeeds.
 */
package com.zentalio.mine.ui.settings

import android.os.CountDownTimer
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.support.loginInfo
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityChangePhoneOneBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/ChangePhoneOneActivity")
class ChangePhoneOneActivity: BaseActivity<ActivityChangePhoneOneBinding>() {

    /**
     * Koin creates this view model lazily; the requests made in click() and the observers in
     * initViewModel share this one instance.
     */
    private val mViewModel by viewModel<CommonViewModel>()

    override fun getLayoutId() = R.layout.activity_change_phone_one

    override fun init() {
        initImmersionBar()
        // The ImmersionBar settings only take effect when init() is called at the end of the
        // chain.
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.apply {
                titleBar(clToolbar)
                toolbarLine.visibility = View.GONE
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { finish() }
                }
                tvTitle.text = "旧手机号验证"
            }
        }.init()
    }

    override fun initView() {
        // Exposes this activity to the layout's data-binding variable.
        mBinding?.activity = this
    }

    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.requestGetMyInfo()

            mViewModel.loadingLiveData.observe(this@ChangePhoneOneActivity) {
                // The loading value is used only when needLoading is set; otherwise the indicator
                // is forced off.
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            mViewModel.sendSmsLiveData.observe(this@ChangePhoneOneActivity) {
                // Only a successful send disables the button, so after a failure it stays enabled
                // for another try.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    tvSendSms.isEnabled = false
                    tvSendSms.text = "60s"

                    // The timer runs 60000 ms and ticks every 1000 ms; integer division truncates,
                    // so with 42500 ms left the label reads "42s". The button stays disabled until
                    // onFinish restores its label.
                    val countDownTimer = object : CountDownTimer(60*1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            tvSendSms.text = "${millisUntilFinished/1000}s"
                        }

                        override fun onFinish() {
                            tvSendSms.isEnabled = true
                            tvSendSms.text = getString(R.string.login_page_send_message_btn)
                        }
                    }
                    countDownTimer.start()
                }
            }

            mViewModel.verifyOldMobileData.observe(this@ChangePhoneOneActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // This screen is not finished, so going back returns here.
                    ARouter.getInstance().build("/mine/ChangePhoneTwoActivity").navigation()
                }
            }
        }
    }

    override fun click(view: View) {
        mBinding?.let {
            when(view) {
                it.tvSendSms -> {
                    // The same value 3 is passed to both the send and verify requests.
                    mViewModel.requestSendSms(loginInfo.mobile, 3);
                }
                it.tvNext -> {
                    // An empty code is caught here, before any request is made; no other format
                    // check happens in this code.
                    if (it.etCode.text.toString().isEmpty()) {
                        showToast("请输入验证码")
                        return
                    }
                    mViewModel.requestVerifyOldMobile(3, it.etCode.text.toString())
                }
            }
        }
    }
}
