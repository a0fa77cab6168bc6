/*
 * Account-closure screen: the user requests an SMS code, enters a reason and the code, and
 * confirms through the toolbar's sure button. init configures the toolbar's cancel and confirm
 * actions, and initViewModel subscribes to loading, SMS-send and closure results from two view
 * models and requests the user's info. A successful SMS send locks the send button behind a
 * 60-second countdown. A successful closure logs out of the chat SDK, clears the offline push
 * config and posts a finishAllActivity event.
 */
package com.zentalio.mine.ui.settings

import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivitySettingsWriteOffBinding
import com.zentalio.mine.viewModel.MineViewModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Title : 注销账号页面
 **/
@Route(path = "/mine/SettingsWriteOffActivity")
class SettingsWriteOffActivity: BaseActivity<ActivitySettingsWriteOffBinding>(){

    private val mViewModel: MineViewModel by viewModel()

    private val mCommonViewModel: CommonViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_settings_write_off
    }

    override fun init() {
        initImmersionBar()
        // ImmersionBar is configured through titleBar below and applied only by init() at the end,
        // so that call must stay after all configuration.
        val immersionBar = ImmersionBar.with(this)
        mBinding?.let{
            it.toolbarLayout?.let { layout ->
                immersionBar.titleBar(layout.clToolbar)
                layout.toolbarLine.visibility = View.GONE
                layout.tvBack.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.cancel)
                    setTextColor(ContextCompat.getColor(mContext,R.color.color_ADB1BA))
                    onSingleClick{
                        finish()
                    }
                }
                layout.tvSure.apply{
                    visibility = View.VISIBLE
                    text = getString(R.string.sure)
                    setTextColor(ContextCompat.getColor(mContext,R.color.color_FF2742))
                    onSingleClick{
                        // Both fields are read at click time and are not trimmed, so
                        // whitespace-only input passes. The reason is checked before the code, so
                        // with both empty only the reason toast appears.
                        mBinding?.let { binding ->
                            val reason = binding.etReason.text.toString()
                            val code = binding.etCode.text.toString()
                            if(reason.isEmpty()){
                                showToast("请填写您注销账号的原因")
                                return@onSingleClick
                            }
                            if(code.isEmpty()){
                                showToast("请输入验证码")
                                return@onSingleClick
                            }
                            // Only the request is sent here; the outcome arrives through the
                            // applyCloseData observer in initViewModel.
                            mViewModel.requestApplyClose(code,reason)
                        }
                    }
                }
                layout.tvTitle.text = getString(R.string.mine_settings_account_write_off)
            }
        }
        immersionBar.init()
    }

    override fun initView() {
        mBinding?.setActivity(this)
    }

    override fun initViewModel() {
        mBinding?.let { binding ->
            mViewModel.apply {
                // Both view models drive the same loading dialog, so whichever posts last decides
                // whether it shows; needLoading false always hides it.
                loadingLiveData.observe(this@SettingsWriteOffActivity,{
                    if(it.needLoading){
                        showLoading(it.loading)
                    }else{
                        showLoading(false)
                    }
                })
                applyCloseData.observe(this@SettingsWriteOffActivity,{
                    if(it.dataState==DataState.STATE_SUCCESS){
                        // Both SDK callbacks are empty, so logout or push-config failures are
                        // ignored, and the event below is posted at once without waiting for
                        // either call to finish.
                        TUIKit.logout(object : IUIKitCallBack {
                            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                            }
                            override fun onSuccess(data: Any?) {
                            }
                        })
                        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(null, object : V2TIMCallback {
                            override fun onSuccess() {
                            }
                            override fun onError(code: Int, desc: String) {
                            }
                        })
                        // Posting finishAllActivity after a successful closure closes the open
                        // screens rather than just this one.
                        LiveEventBus.get<Any>("finishAllActivity").post(null)
                    }
                })
            }
            mCommonViewModel.apply {
                requestGetMyInfo()
                loadingLiveData.observe(this@SettingsWriteOffActivity,{
                    if(it.needLoading){
                        showLoading(it.loading)
                    }else{
                        showLoading(false)
                    }
                })
                // The countdown starts only when sending reports STATE_SUCCESS; on failure the
                // button stays enabled for a retry.
                sendSmsLiveData.observe(this@SettingsWriteOffActivity,{
                    if(it.dataState==DataState.STATE_SUCCESS){
                        mBinding?.let { binding ->
                            binding.tvSendSms.isEnabled = false
                            // Set immediately because the timer's first tick may already read 59s.
                            binding.tvSendSms.text = "60s"
                            // 60,000 ms total with a tick every 1,000 ms. onTick divides the
                            // remaining milliseconds with integer division, so 59,400 ms shows
                            // "59s". onFinish re-enables the button and restores its label.
                            object : CountDownTimer(60*1000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    binding.tvSendSms.text = "${millisUntilFinished / 1000}s"
                                }
                                override fun onFinish() {
                                    binding.tvSendSms.isEnabled = true
                                    binding.tvSendSms.text = getString(R.string.login_page_send_message_btn)
                                }
                            }.start()
                        }
                    }
                })
            }
        }
    }

    override fun click(view: View) {
        mBinding?.let{
            when(view){
                it.tvSendSms ->{
                    // The phone number comes from the stored login info, not from any field on
                    // this screen. The 4 is passed through unchanged to the SMS request.
                    mCommonViewModel.requestSendSms(loginInfo.mobile, 4)
                }
            }
        }
    }
}
