/*
 * Drives the SMS-code step of sign-in, either logging in with a phone number and code or binding a
 * third-party account to that number. initData reads the bind parameters and name from the intent,
 * starts a 60-second resend cooldown and asks OpenInstall for an invite code. Entering the code in
 * vCode calls the LoginViewModel, and the observers in initViewModel react to its LiveData. On
 * login success they store the login info. The IM-login or my-info results then route to
 * PerfectDataActivity or MainActivity, broadcast "loginSuccess" and finish. The fields isEnable,
 * mobile and inviteCode are shared between the intent setup, the asynchronous callbacks and the
 * click and input handlers.
 */
package com.zentalio.login.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.model.AppData
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.LoginInfoBean
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.bean.VersionBean
import com.zentalio.common.network.DataState
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.getVersion
import com.zentalio.common.utils.isUpdateVersionShow
import com.zentalio.common.utils.loge
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.login.R
import com.zentalio.login.bean.InviCodeBean
import com.zentalio.login.databinding.ActivityLoginSmsBinding
import com.zentalio.login.params.BindAccountParams
import com.zentalio.login.viewModel.LoginViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 验证码登录界面
 */
@Route(path = "/login/LoginSmsActivity")
class LoginSmsActivity : BaseActivity<ActivityLoginSmsBinding>() {

    /**
     * Gates the resend button: set false whenever a countdown starts and true only in its
     * onFinish, and checked by click before requesting a new SMS.
     */
    private var isEnable: Boolean = false //是否可以点击获取验证码
    /**
     * Filled asynchronously by the OpenInstall callback; if the code is entered before that
     * callback runs, requestLogin receives the empty string.
     */
    private var inviteCode: String = ""
    /**
     * Only forwarded to PerfectDataActivity to prefill the name there.
     */
    private var name: String = ""

    /**
     * Copied from bindAccountParams in initData and reused for both login and resend requests, so
     * it stays empty when the intent carries a non-empty "result".
     */
    private var mobile = ""// 手机号
    private var mobileCode = ""// 验证码

    /**
     * Its thirdType decides in the input listener whether the entered code binds an account
     * (anything but -1) or logs in.
     */
    private var bindAccountParams = BindAccountParams() // 第三方相关信息

    private val mViewModel by viewModel<LoginViewModel>()
    private val mCommonViewModel by viewModel<CommonViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_login_sms

    /**
     * 初始化沉浸式
     */
    override fun init() {
        // titleBar on clToolbar pads the toolbar below the status bar so the immersive layout does
        // not draw under it.
        initImmersionBar()
        ImmersionBar.with(this)
            .apply {
                //顶部工具栏
                mBinding?.toolbarLayout?.run {
                    this@apply.titleBar(clToolbar)//解决状态栏和布局重叠问题
                    this.toolbarLine.visibility = View.GONE
                    this.toolbar.let { toolbar ->
                        toolbar.setNavigationIcon(R.drawable.ic_back_clear)
                        toolbar.setNavigationOnClickListener {
                            finish()
                        }
                    }
                }
            }
            .init()
    }

    /**
     * 初始化View
     */
    override fun initView() {
        mBinding?.run {
            setActivity(this@LoginSmsActivity)
            // The listener receives the entered code, hides the keyboard and stores the code. It
            // then sends either a bind request, with the code copied into bindAccountParams, or a
            // plain login with mobile and inviteCode.
            vCode.setOnInputListener {
                hideSoftKeyBoard()
                mobileCode = it
                if (bindAccountParams.thirdType != -1) { //如绑定第三方，绑定账号，不是的话登录
                    bindAccountParams.code = mobileCode
                    mViewModel.requestBindAccount(bindAccountParams)
                } else {
                    mViewModel.requestLogin(mobile, mobileCode, inviteCode)
                }
            }
            // The keyboard is opened on entry and closed again in onPause.
            vCode.showSoftKeyBoard()
        }
    }

    /**
     * 初始加载数据
     */
    override fun initData() {
        with(intent) {
            // A missing or empty "result" extra means the screen was opened with bind parameters.
            // Any other value skips this block, so mobile, name and bindAccountParams keep their
            // initial values and no cooldown starts.
            val result = extras?.getString("result", "")
            if (result.isNullOrEmpty()) {
                //绑定第三方相关信息参数
                bindAccountParams = extras?.getSerializable("commitLogin_info") as BindAccountParams
                //姓名
                name = extras?.getString("name") ?: ""
                //手机号
                mobile = bindAccountParams.mobile
                //倒计时
                mBinding?.run {
                    // The cooldown starts on entry without a send request from this screen, so the
                    // resend button stays disabled for the first 60 seconds.
                    isEnable = false
                    tvSendSms.run {
                        setBackgroundResource(R.drawable.bg_ffa5a5_r50)
                        text = "60s后重新获取"
                    }
                    object : CountDownTimer(60000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Integer division truncates: with 42,700 ms left the label reads
                            // "42s后重新获取".
                            tvSendSms.text = "${millisUntilFinished / 1000}s后重新获取"
                        } //结束后的调用

                        override fun onFinish() {
                            isEnable = true
                            tvSendSms.run {
                                text = getString(R.string.login_page_send_message_btn)
                                setBackgroundResource(R.drawable.bg_gradient_main_r50)
                            }
                        }
                    }.start()
                }
            }

            /**
             * 获取OpenInstall应用安装时的已唤起参数
             */
            OpenInstall.getInstall(object : AppInstallAdapter() {
                override fun onInstall(appData: AppData) {
                    loge("OpenInstall", "getInstall : installData = $appData")
                    //获取渠道数据
                    val channelCode = appData.channel
                    //获取自定义数据
                    val bindData = appData.data
                    // Parsing into InviCodeBean happens only when the raw data string contains
                    // "inviCode"; otherwise inviteCode keeps its previous value.
                    if (bindData.contains("inviCode")) {
                        inviteCode = Gson().fromJson(appData.data, InviCodeBean::class.java).inviCode
                    }
                }
            })
        }
    }

    override fun initViewModel() {
        mBinding?.run {
            //请求显示Loading
            mViewModel.loadingLiveData.observe(this@LoginSmsActivity) {
                // When needLoading is false the loading flag is ignored and the indicator is
                // always hidden.
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }
            //登录回调
            mViewModel.loginLiveData.observe(this@LoginSmsActivity) {
                // Success first reports the "Login" effect point, then hands the result to
                // setLoginInfo. Navigation happens later, in the lgoinImData or myInfoData
                // observer. STATE_GET_VERSION asks for the newest version unless
                // isUpdateVersionShow() already returns true.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    //上报登录效果点
                    OpenInstall.reportEffectPoint("Login", 1)
                    //设置Token登录信息
                    mViewModel.setLoginInfo(it.result as LoginInfoBean?)
                } else if (it.dataState == DataState.STATE_GET_VERSION) {
                    if (!isUpdateVersionShow()) mCommonViewModel.requestGetNewVersion()//获取最新版本
                }
            }
            //登录环信回调
            mViewModel.lgoinImData.observe(this@LoginSmsActivity) {
                //请求显示Loading
                mViewModel.loadingLiveData.postValue(LoadingInfo(false, true))
                // A status of -2 sends the user to PerfectDataActivity with the name; any other
                // status opens MainActivity. Both paths then post "loginSuccess" and close this
                // screen.
                if (loginInfo.status == -2) {//完善资料
                    ARouter.getInstance().build("/login/PerfectDataActivity")
                        .withString("name", name) //主要为了填充姓名
                        .navigation()
                }else{
                    ARouter.getInstance().build("/app/MainActivity").navigation()
                }
                //发出登录成功消息
                LiveEventBus.get<Any>("loginSuccess").post(null)
                finish()
            }
            //我的信息回调
            mViewModel.myInfoData.observe(this@LoginSmsActivity){
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // A null result or a userId of 0 or less is not cached, but navigation below
                    // still proceeds.
                    val myInfo: MyInfoBean? = it.result as MyInfoBean?
                    //判断是否能拿到userid
                    if (myInfo != null && myInfo.userId > 0)
                            SpUtils.put("myInfo",Gson().toJson(myInfo))
                    if (loginInfo.status == -2) { //去完善资料页面
                        ARouter.getInstance().build("/login/PerfectDataActivity")
                            .withString("name", name) //主要为了填充姓名
                            .navigation()
                    } else { //跳转主页
                        ARouter.getInstance().build("/app/MainActivity").navigation()
                    }
                    //发出登录成功消息
                    LiveEventBus.get<Any>("loginSuccess").post(null)
                    finish()
                } else if (it.dataState == DataState.STATE_GET_VERSION) {
                    if (!isUpdateVersionShow()) mCommonViewModel.requestGetNewVersion()//获取最新版本
                }
            }
            //loading请求回调
            mCommonViewModel.loadingLiveData.observe(this@LoginSmsActivity) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }
            //发送验证码回调
            mCommonViewModel.sendSmsLiveData.observe(this@LoginSmsActivity) {
                // Each successful send restarts the 60-second cooldown with the same label and
                // background switching as in initData.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    mCommonViewModel.showToast("验证码已发送,请注意查收")
                    //倒计时60秒
                    isEnable = false
                    tvSendSms.run {
                        setBackgroundResource(R.drawable.bg_ffa5a5_r50)
                        text = "60s后重新获取"
                    }
                    object : CountDownTimer(60000, 1000) {
                        override fun onTick(l: Long) {
                            tvSendSms.text = "${l / 1000}s后重新获取"
                        } //结束后的调用

                        override fun onFinish() {
                            isEnable = true
                            tvSendSms.run {
                                text = getString(R.string.login_page_send_message_btn)
                                setBackgroundResource(R.drawable.bg_gradient_main_r50)
                            }
                        }
                    }.start()
                } else if (it.dataState == DataState.STATE_GET_VERSION) {
                    if (!isUpdateVersionShow()) mCommonViewModel.requestGetNewVersion()//获取最新版本
                }
            }
            //获取最新版本回调
            mCommonViewModel.versionData.observe(this@LoginSmsActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // A null version result is ignored, so no permission request or update
                    // happens.
                    val versionBean = it.result as VersionBean?
                    if (versionBean != null) {
                        //校验读写权限
                        val rxPermissions = RxPermissions(this@LoginSmsActivity)
                        //请求权限
                        rxPermissions
                            .request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .subscribe { granted ->
                                when (granted) { //解析返回情况，校验是否通过
                                    true -> {
                                        // Storage read and write permission must be granted before
                                        // getVersion runs.
                                        getVersion(this@LoginSmsActivity, versionBean)
                                    }
                                    else -> { //提示打开权限
                                        // Denial shows a dialog, and only a listener value of 2
                                        // opens the app's settings page.
                                        OpenPermissionDialog(
                                            mContext,
                                            "版本更新需要读取储存卡权限",
                                            listener = {
                                                if (it == 2)
                                                    AppUtil.toSettings(mContext)
                                            }).show()
                                    }
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * 屏蔽返回键
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every back key event, both press and release, is consumed, so the screen can only be
        // left through the toolbar's navigation icon or by a finish after login.
        if (event.keyCode == KeyEvent.KEYCODE_BACK)
            return true
        return super.dispatchKeyEvent(event)
    }

    override fun onPause() {
        super.onPause()
        hideSoftKeyBoard()
    }

    /**
     * 点击事件
     */
    override fun click(view: View) {
        when (view) {
            mBinding?.tvSendSms -> { //发送验证码
                // Taps during a running cooldown are ignored because isEnable is false until
                // onFinish.
                if (isEnable) //当前可以发送
                    mCommonViewModel.requestSendSms(mobile)
            }
        }
    }
}
