/*
 * Collects a new mobile number and an SMS code, then submits them to change the account's phone.
 * Click handling validates input and calls CommonViewModel requests, and observers registered in
 * initViewModel react to the results. The number is stored only when the send-code button passes
 * validation, and confirm submits that stored value, so sending the code must come first. A
 * successful update rewrites the cached login info, persists it, notifies other screens and closes
 * the activity.
 */
package com.zentalio.mine.ui.settings

import android.os.CountDownTimer
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.logInfo
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityChangePhoneTwoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/ChangePhoneTwoActivity")
class ChangePhoneTwoActivity : BaseActivity<ActivityChangePhoneTwoBinding>() {

    private val mViewModel: CommonViewModel by viewModel()
    /**
     * Set only by the send-code branch of click and stays empty until then; later edits to the
     * input field are not seen by the confirm step.
     */
    private var phone: String = ""

    override fun getLayoutId(): Int = R.layout.activity_change_phone_two

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this)
            .apply {
                mBinding?.toolbarLayout?.clToolbar?.let { titleBar(it) }
                mBinding?.toolbarLayout?.toolbarLine?.visibility = View.GONE

                mBinding?.toolbarLayout?.toolbar?.setNavigationOnClickListener {
                    finish()
                }
                mBinding?.toolbarLayout?.toolbar?.setNavigationIcon(R.drawable.ic_arrow_black)

                mBinding?.toolbarLayout?.tvTitle?.text = "新手机号修改"

            }
            .init()
    }

    override fun initView() {
        mBinding?.activity = this
    }

    override fun initViewModel() {
        // Without a binding no observers are registered, so the screen never reacts to results.
        val mBind = mBinding ?: return
        mViewModel.requestGetMyInfo()

        mViewModel.loadingLiveData.observe(this, {
            if(it.needLoading)showLoading(it.loading) else showLoading(false)
        })

        mViewModel.sendSmsLiveData.observe(this, {
            if (it.dataState == DataState.STATE_SUCCESS) {
                mBind.tvSendSms.isEnabled = false
                mBind.tvSendSms.text = "60s"
                // Counts down 60 s in 1 s ticks, and integer division truncates, so 42,500 ms left
                // shows 42s; the button stays disabled until onFinish.
                val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        mBind.tvSendSms.text = (millisUntilFinished / 1000).toString() + "s"
                    }

                    override fun onFinish() {
                        mBind.tvSendSms.isEnabled = true
                        mBind.tvSendSms.text = getString(R.string.login_page_send_message_btn)
                    }
                }
                countDownTimer.start()
            }
        })

        mViewModel.updateMobileData.observe(this, {
            if (it.dataState == DataState.STATE_SUCCESS){
                mViewModel.showToast("修改成功")
                // Updates the in-memory login info and saves it to preferences under loginInfo, so
                // the new number survives a restart; logInfo is cleared and updateUserDetails is
                // posted with no payload.
                loginInfo.mobile = phone
                val newJsonData = Gson().toJson(loginInfo)
                SpUtils.put("loginInfo", newJsonData)
                logInfo = null
                LiveEventBus.get<Any>("updateUserDetails").post(null)
                finish()
            }
        })
    }

    override fun click(view: View) {
        val mBind = mBinding ?: return
        when (view) {
            mBind.tvSendSms -> {
                phone = mBinding?.etPhone?.text.toString()
                if (phone.isEmpty()) {
                    showToast("请输入新手机号")
                    return
                }
                // Accepts only 11 characters starting with 1, so 13800000000 passes and 12345
                // fails on length; the characters are not checked to be digits.
                if (phone.length != 11 || !phone.startsWith("1")) {
                    showToast(getString(R.string.login_page_correct_mobile_hint))
                    return
                }
                mViewModel.requestSendSms(phone, 3)
            }
            mBind.tvSure -> {
                val code = mBinding?.etCode?.text.toString()
                if (code.isEmpty()) {
                    showToast("请输入验证码")
                    return
                }
                // Submits the code with the number stored when the code was sent; the second
                // argument is the literal text null, not a null value.
                mViewModel.requestUpdateMobile(code,"null",phone)
            }
        }
    }
}
