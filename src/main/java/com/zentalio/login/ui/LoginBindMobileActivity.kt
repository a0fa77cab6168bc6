/*
 * Lets a user who signed in with a third-party account enter a mobile number to bind to it, then
 * sends an SMS code. initData reads the BindAccountParams and display name from the intent extras,
 * and the thirdType chooses which text and icon are shown. A tap on the send button checks the
 * number, stores it in the params and asks CommonViewModel for an SMS. The sendSms observer then
 * opens the SMS screen, passing on the same params and name.
 */
package com.zentalio.login.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.isUpdateVersionShow
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.login.R
import com.zentalio.login.databinding.ActivityLoginBindMobileBinding
import com.zentalio.login.params.BindAccountParams
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Description   绑定手机号页面
 */
@Route(path = "/login/LoginBindMobileActivity")
class LoginBindMobileActivity : BaseActivity<ActivityLoginBindMobileBinding>() {

    /**
     * 传递过来的信息
     */
    private var bindAccountParams: BindAccountParams = BindAccountParams()
    /**
     * Display name from the extras, shown as the title and passed on unchanged to the SMS screen.
     */
    private var name = ""

    private val mCommonViewModel: CommonViewModel by viewModel()


    override fun getLayoutId() = R.layout.activity_login_bind_mobile

    override fun init() {
        initImmersionBar()

        // Places the toolbar under the status bar and hides its divider line, and the back icon
        // closes the screen.
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.run {
                titleBar(clToolbar)
                toolbarLine.visibility =View.GONE
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_back_clear)
                    setNavigationOnClickListener {
                        finish()
                    }
                }
            }
        }.init()
    }

    override fun initView() {
        // Exposes this activity to the layout's data-binding expressions.
        mBinding?.setActivity(this)
    }

    override fun initData() {
        bindAccountParams= intent.extras?.getSerializable("commitLogin_info") as BindAccountParams
        name=intent.extras?.getString("name") ?: ""

        mBinding?.apply {
            tvTitle.text=name
            // A thirdType of 0 picks the wechat string and icon, and any other value picks the qq
            // ones.
            if (bindAccountParams.thirdType==0){//微信
                tvContent.text=getString(R.string.login_bind_mobile_page_wechat_success)
                iv.setImageResource(R.drawable.ic_login_wechat)
            }else{//QQ
                tvContent.text=getString(R.string.login_bind_mobile_page_qq_success)
                iv.setImageResource(R.drawable.ic_login_qq)
            }
        }

    }

    override fun initViewModel() {
        mBinding?.let {
            // When needLoading is false the loader is hidden whatever the loading flag says.
            mCommonViewModel.loadingLiveData.observe(this, {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            })

            mCommonViewModel.sendSmsLiveData.observe(this, {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    mCommonViewModel.showToast("验证码已发送,请注意查收")
                    ARouter.getInstance()
                        .build("/login/LoginSmsActivity")
                        .withSerializable("commitLogin_info",bindAccountParams)
                        .withString("name", name)
                        .navigation()
                } else if (it.dataState == DataState.STATE_GET_VERSION) {
                    // A version state only asks for the new version again if the update dialog is
                    // not already showing.
                    if (!isUpdateVersionShow()) { //如果版本升级弹框未展示,再去重新请求
                        mCommonViewModel.requestGetNewVersion()
                    }
                }

            })
        }
    }

    override fun click(view: View) {
        if (mBinding==null){
            return
        }

        when(view){
            mBinding?.tvSendSms->{

                val mobile = mBinding?.etMobile?.text.toString()
                if (mobile.isEmpty()) {
                    showToast(getString(R.string.login_page_mobile_hint))
                    return
                }

                // "13812345678" passes, while "1381234567" (10 digits) or "23812345678" (leading
                // 2) shows the correct-number hint.
                if (mobile.length != 11 || !mobile.startsWith("1")) {
                    showToast(getString(R.string.login_page_correct_mobile_hint))
                    return
                }

                // The number is stored before the request, so the params sent on after success
                // already hold it.
                bindAccountParams.mobile=mobile

                mCommonViewModel.requestSendSms(mobile)
            }
        }

    }
}
