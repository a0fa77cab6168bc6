/*
 * Runs the login screen, which offers three ways to sign in: one-tap carrier login through
 * RichAuth, an SMS code sent to a typed mobile number, and QQ or WeChat authorization through
 * UMShareAPI. Each way ends in a LoginViewModel or CommonViewModel request, and the LiveData
 * observers registered in initViewModel pick the next screen from the result. The shared state is
 * the agreement flag plus the name and bindAccountParams fields. These are filled in by click or
 * by the third-party callback before the navigation that serializes them. A STATE_GET_VERSION
 * result from any request starts a version check, which asks for storage permission before
 * getVersion runs.
 */
package com.zentalio.login.ui

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fm.openinstall.OpenInstall
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rich.oauth.callback.PreLoginCallback
import com.rich.oauth.callback.TokenCallback
import com.rich.oauth.core.RichAuth
import com.rich.oauth.core.UIConfigBuild
import com.rich.oauth.util.AuthConstants
import com.rich.oauth.util.MobileParmUtil
import com.rich.oauth.util.RichLogUtil
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.LoginInfoBean
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.OaidUtils
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.getVersion
import com.zentalio.common.utils.isUpdateVersionShow
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.RatioImageView
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.login.R
import com.zentalio.login.databinding.ActivityLoginBinding
import com.zentalio.login.params.BindAccountParams
import com.zentalio.login.tencentLogin.ResultDialog
import com.zentalio.login.tencentLogin.StringFormat
import com.zentalio.login.ui.dialog.AgreementLoginDialog
import com.zentalio.login.viewModel.LoginViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import me.gujun.android.span.span

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * ARouter registers this activity under "/login/LoginActivity", so other modules can open it by
 * that path.
 */
@Route(path = "/login/LoginActivity")
class   LoginActivity : BaseActivity<ActivityLoginBinding>() {
    /**
     * Tells whether the user has accepted the agreements on this screen. The SMS button is blocked
     * until it is true. Tapping ivAgreement flips it, and accepting AgreementLoginDialog sets it.
     */
    private var agreement:Boolean = false
    /**
     * Holds the background pan animator that was created last. Both initView and getContentView
     * assign it, and onDestroy cancels whichever one it holds.
     */
    private var mAnimator: ObjectAnimator? = null
     /**
      * Created in onLoginClickStart with the auth page's context, and cancelled in
      * onLoginClickComplete if it is still showing.
      */
     var mResultDialog: ResultDialog? = null
    /**
     * Rebuilt each time showPrivacyAlertDialog runs. The button listeners reach the dialog through
     * this field to dismiss it.
     */
    private var privacyAlertDialog: AlertDialog? = null
    /**
     * Nickname taken from the third-party user data. It is passed as "name" to the bind, SMS and
     * profile screens. On the SMS route it stays "" unless an earlier QQ or WeChat attempt set it.
     */
    private var name:String = ""
    /**
     * Shared by the SMS and third-party routes. thirdType is -1 with an empty thirdId for a mobile
     * number, 1 for QQ and 0 for WeChat. The object is serialized as "commitLogin_info" into the
     * SMS and bind-mobile screens.
     */
    private var bindAccountParams = BindAccountParams()
    /**
     * Both view models are supplied by Koin's viewModel delegate, so they are created lazily and
     * scoped to this activity.
     */
    private val mViewModel: LoginViewModel by viewModel()
    private val mCommonViewModel: CommonViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Sets up the immersion bar. keyboardEnable lets the layout adjust when the keyboard opens,
     * and titleBar pads the toolbar below the status bar. mImmersionBar.init() has to come after
     * these settings to apply them. The method then starts the OAID and one-tap timers.
     */
    @SuppressLint("CheckResult")
    override fun init() {
        initImmersionBar()
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.keyboardEnable(true)
        mBinding?.toolbarLayout?.run {
            mImmersionBar.titleBar(clToolbar)
            toolbarLine.visibility = View.GONE
        }
        mImmersionBar.init()
        initConfigFromSplalsh()
    }

    private fun handleOaidPermissionResult(permission: Boolean) {
        if(SpUtils.getString("firstGetOAIDInfoApp","true")=="true"){
            SpUtils.put("firstGetOAIDInfoApp", "false")
            if(permission){
                DeviceIdentifier.register(application)
                OaidUtils.getOaid(mContext)
            }else{
                DeviceIdentifier.register(application)
                OaidUtils.getOaid(mContext)
            }
        }
        showEloogin()
    }
    /**
     * On first launch only, flips the stored "firstGetOAIDInfoApp" string from "true" to "false"
     * before registering. Later launches therefore skip the OAID setup. Both delays are posted to
     * the main looper at the same moment, so the 500 ms one-tap pre-login fires before the 1000 ms
     * OAID fetch.
     */
    private fun initConfigFromSplalsh() {

        if(SpUtils.getString("firstGetOAIDInfoApp","true")=="true"){
            SpUtils.put("firstGetOAIDInfoApp", "false")
            DeviceIdentifier.register(application)
            Handler(Looper.getMainLooper()).postDelayed({
                OaidUtils.getOaid(mContext)
            }, 1000)
        }
        Handler(Looper.getMainLooper()).postDelayed({
            showEloogin()
        }, 500)
    }

    /**
     * Fills the agreement line with four styled spans and starts a slow vertical pan of the
     * background image. The pan is started only when the image is taller than the root layout.
     */
    override fun initView() {
        mBinding?.run {
            NetWorkConstants.isDeBug
            this.setActivity(this@LoginActivity)
            tvAgreement.text = span {
                span("使用手机号码登录并同意",PhoneLoginSpan(this@LoginActivity))
                span("《用户服务协议》", UserServiceSpan(this@LoginActivity))
                span("《隐私政策》", PrivacyPolicySpan(this@LoginActivity))
                span("《金币充值协议》", CoinRechargeSpan(this@LoginActivity))
            }

            // post() waits until layout has run, so both heights are measured. For example, an
            // image 2400 px tall over a 2000 px root gives dy = 400. translationY then moves 0 to
            // -400 over 6000 ms and reverses forever. If dy is 0 or negative, no animator is made.
            imgBgRoot.post {
                if (imgBgRoot == null || layRoot == null) {
                    return@post
                }
                val dy = imgBgRoot.height - layRoot.height
                DemoLog.d("xxlfc", "dy" + dy)
                if (dy > 0) {
                    mAnimator =
                        ObjectAnimator.ofFloat(imgBgRoot, "translationY", 0f, -dy.toFloat()).apply {
                            interpolator = LinearInterpolator()
                            duration = 6000
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.REVERSE
                            start()
                        }

                }
            }

            // LinkMovementMethod is needed for the clickable spans in tvAgreement to receive taps.
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            etMobile.setButtonPadding(10f)


        }
    }

    /**
     * Starts one-tap login. The SDK's debug mode follows the build flag, and the timeout is set to
     * 8000. A successful pre-login goes straight to getToken, which opens the carrier auth page. A
     * failure is only logged, so the user stays on the SMS form.
     */
    private fun showEloogin(){
        RichAuth.getInstance().setDebugMode(NetWorkConstants.isDeBug)
        RichAuth.getInstance().setOverTime(8000)
        RichAuth.getInstance().preLogin(this,object :PreLoginCallback{
            override fun onPreLoginSuccess() {
                RichLogUtil.e("预登录成功")
                getToken()
            }

            override fun onPreLoginFailure(preLoginResultMsg: String) {
                RichLogUtil.e("预登录失败:$preLoginResultMsg")
            }
        })
    }

    /**
     * MobileTextWatcher gets the whole binding, so it can update other views as the mobile number
     * changes.
     */
    override fun initListener() {
        mBinding?.run {
            etMobile.addTextChangedListener(MobileTextWatcher(this))
        }
    }

    /**
     * Any exception from the root check is swallowed, so isRoot stays false and the value is only
     * logged. The method then clears two stored values and subscribes to the event bus keys that
     * close this screen or continue a login.
     */
    override fun initData() {
        var isRoot = false
        try {
            isRoot = AppUtil.isPhoneRoot()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        DemoLog.d("xxlfc", "initConfig--isRoot:$isRoot")
        SpUtils.put("last_require_time", 0L)
        SpUtils.put("local_analyze_data", "")
        if (mBinding == null) {
            return
        }
        // Any "loginSuccess" post closes this screen, including the one lgoinImData sends itself.
        LiveEventBus.get<Any>("loginSuccess").observe(this) {
            finish()
        }
        // A login finished on another screen arrives as a LoginInfoBean. It is reported to
        // OpenInstall and then handed to setLoginInfo, which is the same step as a direct success.
        LiveEventBus.get("eLoginSuccess", LoginInfoBean::class.java).observe(this) {loginResp->
            OpenInstall.reportEffectPoint("Login", 1L)
            mViewModel.setLoginInfo(loginResp)
        }
        // Lets other screens start QQ or WeChat authorization here by posting the platform enum.
        LiveEventBus.get("thirdLogin", SHARE_MEDIA::class.java).observe(this) {platform->
            thirdLogin(platform)
        }

    }

    /**
     * Maps each view-model result to a screen change. Observers are tied to this activity's
     * lifecycle, and none are registered if the binding is null.
     */
    override fun initViewModel() {
        if (mBinding == null) {
            return
        }
        // When needLoading is false, the loader is hidden whatever the loading flag says.
        mViewModel.loadingLiveData.observe(this) {
            if (it.needLoading) {
                showLoading(it.loading)
            } else {
                showLoading(false)
            }
        }

        // Result of the token or SMS login. Success casts the result to LoginInfoBean? and passes
        // it to setLoginInfo. STATE_GET_VERSION asks for the newest version only while
        // isUpdateVersionShow() returns false.
        mViewModel.loginLiveData.observe(this) {resp->
            if( resp.dataState == DataState.STATE_SUCCESS){
                OpenInstall.reportEffectPoint("Login", 1L)
                mViewModel.setLoginInfo(resp.result as LoginInfoBean?)
            }else if( resp.dataState == DataState.STATE_GET_VERSION){
                if (!isUpdateVersionShow()) {
                    mCommonViewModel.requestGetNewVersion()
                }
            }
        }

        // Result of the QQ or WeChat login. isFirst == 0 means the account is already usable, so
        // login goes on with loginResp. Any other value opens the bind-mobile screen with the
        // thirdType and thirdId set in onComplete. result!! throws if a success arrives with no
        // result.
        mViewModel.thirdPartyData.observe(this){resp->
            if( resp.dataState == DataState.STATE_SUCCESS){
                OpenInstall.reportEffectPoint("Login", 1L)
                if( resp.result!!.isFirst == 0) {
                    mViewModel.setLoginInfo(resp.result!!.loginResp)
                }else{
                    ARouter.getInstance().build("/login/LoginBindMobileActivity")
                        .withSerializable("commitLogin_info",bindAccountParams)
                        .withString("name",name)
                        .navigation()
                }
            }else if( resp.dataState == DataState.STATE_GET_VERSION){
                if (!isUpdateVersionShow()) {
                    mCommonViewModel.requestGetNewVersion()
                }
            }
        }


        // The last step of a login. It hides the loader and opens the profile screen when the
        // global loginInfo.status is -2, or MainActivity otherwise. It then broadcasts
        // "loginSuccess" so other login screens observing it finish, and closes this one.
        mViewModel.lgoinImData.observe(this){
            mViewModel.loadingLiveData.postValue(LoadingInfo( false,true))
            if(loginInfo.status == -2){
                ARouter.getInstance().build("/login/PerfectDataActivity")
                    .withString("name",name)
                    .navigation()
            }else {
                ARouter.getInstance().build("/app/MainActivity").navigation()
            }
            LiveEventBus.get<Any>("loginSuccess").post(null)
            finish()
        }

          // Stores the user as JSON under "myInfo" only when userId is greater than 0. It routes
          // by the same status -2 rule as lgoinImData but passes no name, then finishes.
          mViewModel.myInfoData.observe(this){resp->
            if(resp.dataState ==DataState.STATE_SUCCESS){
                resp.result?.let {
                    if(it.userId>0){
                        SpUtils.put("myInfo", Gson().toJson(it))
                    }
                }
                if(loginInfo.status == -2){
                    ARouter.getInstance().build("/login/PerfectDataActivity").navigation()
                }else {
                    ARouter.getInstance().build("/app/MainActivity").navigation()
                }
                finish()
            }else if( resp.dataState == DataState.STATE_GET_VERSION){
                if (!isUpdateVersionShow()) {
                    mCommonViewModel.requestGetNewVersion()
                }
            }
        }

        // Same loading rule as the LoginViewModel observer, applied to CommonViewModel requests.
        mCommonViewModel.loadingLiveData.observe(this) {
            if (it.needLoading) {
                showLoading(it.loading)
            } else {
                showLoading(false)
            }
        }

        // When a new version is available, shows the storage permission explanation and requests
        // both storage permissions through RxPermissions. checkPermissionWithDialog may return
        // null, so the dismiss is null-safe.
        mCommonViewModel.versionData.observe(this){ resp->
            if( resp.dataState == DataState.STATE_SUCCESS){
                resp.result?.let{ versionBean->
                    val permissions = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    val permissDialog = PermissionUtils.checkPermissionWithDialog(
                        this,
                        permissions,
                        "存储权限:用于用户上传和下载文件；"
                    )
                    // RxPermissions emits granted = true only when every requested permission is
                    // granted. The explanation dialog is dismissed for either answer. Granted
                    // calls getVersion, and denied opens OpenPermissionDialog with
                    // VersionPermissionDenied as its listener.
                    RxPermissions(this).request( Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { granted ->
                            permissDialog?.dismiss()
                        if(granted){
                            getVersion(this,versionBean)
                        }else{
                            OpenPermissionDialog(mContext,"版本更新需要读取储存卡权限",listener=VersionPermissionDenied(this)).show()
                        }
                    }
                }
            }
        }

        // On success, shows a toast and opens the SMS code screen with the params and name set in
        // click. In debug builds, a failed state other than STATE_GET_VERSION still opens that
        // screen.
        mCommonViewModel.sendSmsLiveData.observe(this){resp->
            if(resp.dataState == DataState.STATE_SUCCESS ){
                mCommonViewModel.showToast("验证码已发送,请注意查收")
                ARouter.getInstance().build("/login/LoginSmsActivity").withSerializable("commitLogin_info",bindAccountParams).withString("name",name).navigation()
            }else if( resp.dataState == DataState.STATE_GET_VERSION){
                if (!isUpdateVersionShow()) {
                    mCommonViewModel.requestGetNewVersion()
                }
            }else if( NetWorkConstants.isDeBug){
                //测试使用debug下示例
                ARouter.getInstance().build("/login/LoginSmsActivity").withSerializable("commitLogin_info",bindAccountParams).withString("name",name).navigation()
            }
        }
    }


    /**
     * Handles taps on the send-SMS button and the agreement checkbox.
     */
    override fun click(view: View) {
        mBinding?.run {
            when (view) {
                flSendSms -> {
                    // The number must be non-empty, exactly 11 characters long and start with "1".
                    // For example, "13800000000" passes, while a 10-character number or one
                    // starting with "2" shows the correction hint.
                    val mobile = etMobile.text.toString()
                    if (mobile.isEmpty()) {
                        showToast(getString(R.string.login_page_mobile_hint))
                        return
                    }
                    if (mobile.length != 11 || !mobile.startsWith("1")) {
                        showToast(getString(R.string.login_page_correct_mobile_hint))
                        return
                    }
                    // If the agreements are not accepted yet, accepting the dialog marks them
                    // accepted and runs this same branch again, which then gets past this check.
                    if(!agreement){
                        AgreementLoginDialog(mContext) {
                            agreement = true
                            ivAgreement.setImageResource(R.drawable.ic_check_sel)
                            click(flSendSms) // performClick() fell inside the shared single-click window
                        }.show()
                        return
                    }
                    // Resets the third-party fields so values from an earlier QQ or WeChat attempt
                    // are not sent to the SMS screen with this number.
                    bindAccountParams.thirdType = -1
                    bindAccountParams.thirdId = ""
                    bindAccountParams.mobile = mobile
                    mCommonViewModel.requestSendSms(mobile)
                }
                // Each tap flips agreement. ivAgreement1 is shown only while it is true, and the
                // checkbox icon is swapped to match.
                ivAgreement -> {
                    agreement = !agreement
                    ivAgreement1.visibility = if(agreement) View.VISIBLE else View.GONE
                    ivAgreement.setImageResource(if(agreement) R.drawable.ic_check_sel1 else R.drawable.ic_check_def)
                }
                imgLogoLogin -> {
                }

            }
        }
    }

    /**
     * Fetches the user's profile from the chosen platform, with authorization required when user
     * info is read. The openid then becomes thirdId for the server login call. Only QQ and WEIXIN
     * trigger a request. For other platforms, name and thirdId are set but nothing is sent.
     */
    @SuppressLint("CheckResult")
    private fun thirdLogin(shareMedia: SHARE_MEDIA) {
        UMShareAPI.get(this).setShareConfig(UMShareConfig().isNeedAuthOnGetUserInfo(true))
        //1、首先准备一个Activity和一个UMAuthListener，Listener中主要是集成的回调方法，
        //   SHARE_MEDIA是一个Enum类，代表的是各个第三方平台
        //2、开始授权，第三个参数即前面准备好的Listener
        UMShareAPI.get(mContext).getPlatformInfo(this, shareMedia, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {
                // Shows the loader while the platform flow runs. Every other callback hides it.
                mViewModel.loadingLiveData.postValue(LoadingInfo( true,true))
            }

            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                //3、授权成功后的回调
                mViewModel.loadingLiveData.postValue(LoadingInfo( false,true))
                val sb = StringBuilder()
                val set: Set<String> = data.keys
                for (key in set) {
                    sb.append(key).append(" : ").append(data.get(key)).append("\n")
                }
                // Kotlin's toString on a null map value gives the text "null", so a missing "name"
                // or "openid" key is stored as "null", not as null.
                name =  data.get("name").toString()
                bindAccountParams.thirdId = data.get("openid").toString()
                // QQ maps to thirdType 1 and WeChat to 0. thirdLogin's observer later reads these
                // values when it builds the bind-mobile route.
                if(platform == SHARE_MEDIA.QQ){
                    bindAccountParams.thirdType = 1
                    mViewModel.requestQqLogin(bindAccountParams.thirdId)
                }else if(platform == SHARE_MEDIA.WEIXIN){
                    bindAccountParams.thirdType = 0
                    mViewModel.requestWeChatLogin(bindAccountParams.thirdId)
                }
            }

            // Error and cancel both hide the loader and show a toast. Neither changes
            // bindAccountParams.
            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                mViewModel.loadingLiveData.postValue(LoadingInfo( false,true))
                showToast("失败：" + t.message)
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                mViewModel.loadingLiveData.postValue(LoadingInfo( false,true))
                showToast("取消了")
            }
        })
    }

    /**
     * Passes activity results on to UMShareAPI so that authorizations started by getPlatformInfo
     * can deliver their callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Cancels the animator before super.onDestroy and drops the reference. The share API is then
     * released for this activity.
     */
    override fun onDestroy() {
        mAnimator?.cancel()
        mAnimator=null
        super.onDestroy()
        UMShareAPI.get(this).release()
    }


    /**
     * Sets up the carrier auth page and opens it. The protocol links are built as HTTP_HOST +
     * "share/common.html?id=" + the agreement code. The checkbox starts unchecked, and with
     * AUTHUNCHECKWAY_SECONDAUTHDIALOG an unchecked login tap comes back through
     * onAuthLoginListener, which shows showPrivacyAlertDialog.
     */
    private fun getToken(){
        //设置授权页面参数
        val builder = UIConfigBuild.Builder()
        // The page body is the custom view from getContentView. Its close and other-way buttons
        // dismiss the page, which returns the user to this activity.
        builder.setAuthContentView(this.getContentView(this, R.layout.oauth_root_view2))
            // 设置授权页隐藏状态栏: false 不隐藏 / true 隐藏
            .setStatusBar(0, true)
            .setFitsSystemWindows(false)
            //授权页号码
            .setNumberColor(Color.parseColor("#FFFFFF"))
            .setNumberSize(25, true)
            .setNumberOffsetX(0)
            .setNumFieldOffsetY(260)
            //一键登录按钮
            .setLoginBtnBg(R.drawable.bg_gradient_s_ff2b5e_e_f37a84_a180_r25)
            .setLoginBtnText("本机号码一键登录")
            .setLoginBtnTextSize(15)
            .setLoginBtnTextBold(false)
            .setLoginBtnWidth(280)
            .setLoginBtnHight(50)
            .setLoginBtnTextColor(Color.parseColor("#FFFFFF"))
            .setLogBtnOffsetY(370)
            .setLogBtnMarginLeft(40)
            .setLogBtnMarginRight(40)
            //协议
            .setProtocolSelected(false)
            .setUnCheckWay(AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG)
            .setCheckTipText("请勾选同意服务条款")
            .setProtocol("用户服务协议", NetWorkConstants.HTTP_HOST+"share/common.html?id="+Constants.agreementCodeYHFW)
            .setSecondProtocol("用户隐私政策", NetWorkConstants.HTTP_HOST+"share/common.html?id="+Constants.agreementCodeYHYS)
            .setThirdProtocol("金币充值协议", NetWorkConstants.HTTP_HOST+"share/common.html?id="+Constants.agreementCodeJBCZ)
            //协议文字
            .setPrivacyContentText(
                "阅读并同意\$\$运营商条款\$\$用户服务协议、用户隐私政策、金币充值协议"
            )
            .setPrivacyBookSymbol(true)
            .setPrivacyColor(Color.parseColor("#FF7A3E"), Color.parseColor("#FFFFFF")) //协议颜色
            .setPrivacyOffsetY(30)
            .setPrivacyOffsetY_B(35)//底部距底部空间
            .setPrivacyMarginLeft(40)
            .setPrivacyMarginRight(40)
            .setPrivacyTextSize(15)
            .setClauseBaseColor(Color.parseColor("#99999a"))//协议颜色按钮
            .setClauseColor(Color.parseColor("#ff7a30"))//协议颜色
            .setIsGravityCenter(false)//协议文字字段是否居中，true对齐方式剧中，false居左
            .setCheckBoxLocation(0)   //0:checkBox与协议框第一行文字居中显示，1：checkBox与协议框居中显示
            .setCheckBoxImageWidth(13)
            .setCheckBoxImageheight(13)  //自定义checkBox大小 单位dp
            .setPrivacyNavBgColor(Color.parseColor("#000000"))
            .setPrivacyNavTextColor(Color.parseColor("#000000"))
            .setPrivacyNavTextSize(15)
            .setPrivacyNavReturnBackClauseLayoutResID(R.layout.title_layout)
            .setAutoClosAuthPage(true) //设置一键登录页面 登录方法被调用后是否在登录请求后立即关闭一键登录界面
            .setAppLanguageType(0) //设置APP的语言类型,0表示中文,1表示中包英,2表示繁体,3表示英文
        // The built config is passed to login together with the callback object. A token from it
        // is the only way this route reaches the server.
        val build = builder.build()
        RichAuth.getInstance().login(this, object : TokenCallback {
            /**
             * 获取运营商取号的token成功返回
             *
             * @param token
             */
            override fun onTokenSuccessResult(token: String, carrier: String) {
                RichLogUtil.e("token:$token")
                // Tells any listener on "loginExitWebAct" that a carrier token was obtained. The
                // token and carrier are then sent to requestLoginTokenVerify with an empty third
                // argument.
                LiveEventBus.get<Any>("loginExitWebAct").post(null)
                mViewModel.requestLoginTokenVerify(token,carrier,"")
            }

            /**
             * 获取运营商取号的token失败返回
             *
             * @param error
             */
            override fun onTokenFailureResult(error: String) {
                // Token failure is only logged, and the user can still fall back to the SMS form.
                RichLogUtil.e("onTokenFailureResult$error")
            }

            override fun onCheckboxChecked(context: Context, jsonObject: JSONObject) {
                RichLogUtil.e("设置授权页勾选框和登录按钮的监听事件")
            }

            override fun onLoginClickComplete(context: Context, jsonObj: JSONObject) {
                RichLogUtil.e("onLoginClickComplete")
                // Cancels the dialog made in onLoginClickStart only if it is still showing. If no
                // click started, the null field is skipped.
                mResultDialog?.let {
                    if (it.isShowing) it.cancel()
                }
            }

            override fun onLoginClickStart(context: Context, jsonObj: JSONObject) {
                RichLogUtil.e("onLoginClickStart")
                // Built on the auth page's context rather than this activity, so it belongs to
                // that page's window.
                mResultDialog = ResultDialog(context)
                mResultDialog?.setResult(StringFormat.logcatFormat("弹窗提示加载中"))
            }

            override fun onCheckboxCheckedChange(checked: Boolean) {
                RichLogUtil.e("授权页勾选框实时监听事件")
            }

            override fun onAuthLoginListener(context: Context) {
                // Reached when login is tapped with the checkbox unchecked. The dialog it shows
                // reports consent back to RichAuth.
                showPrivacyAlertDialog(context)
            }

            override fun onPressBackListener(context: Context) {
                Log.e("Tag", "onPressBackListener")
            }
        }, build)
    }


    /**
     * 协议弹窗
     */
    fun showPrivacyAlertDialog(context: Context) {
        // Builds the second-consent dialog in code. screenSize is 1 in portrait (width less than
        // height) and 2 otherwise, and it only changes the title's side margins (15 dp against 23
        // dp). All sizes are converted from dp to px for this screen.
        val position: Point = MobileParmUtil.getRealSize(this)
        val screenSize = if (position.x < position.y) 1 else 2
        val radius5 = MobileParmUtil.dip2px(this, 5f)
        val radius10 = MobileParmUtil.dip2px(this, 10f)
        val mHorizontalSpace = MobileParmUtil.dip2px(this, 15f)
        val mHorizontalSpace1 = MobileParmUtil.dip2px(this, 23f)
        val margintop = MobileParmUtil.dip2px(this, 20f)
        val margintop2 = MobileParmUtil.dip2px(this, 30f)
        val margintop3 = MobileParmUtil.dip2px(this, 38f)
        privacyAlertDialog = AlertDialog.Builder(context).create()
        // The dialog cannot be closed by touching outside it or by pressing back, because the key
        // listener returns true for KEYCODE_BACK and consumes it. The user has to pick one of the
        // two buttons.
        privacyAlertDialog?.setCancelable(false)
        privacyAlertDialog?.setCanceledOnTouchOutside(false)
        // A transparent window background lets the rounded white rectangle below show its corners.
        privacyAlertDialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(0))
        privacyAlertDialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK })

        // Views are created from the dialog's context, which is the auth page context passed in,
        // not this activity.
        val contentLayout = LinearLayout(privacyAlertDialog?.getContext())
        contentLayout.background = MobileParmUtil.createRectangleDrawable(
            Color.WHITE,
            Color.WHITE, 1, floatArrayOf(
                23f, 23f,
                23f, 23f,
                23f, 23f,
                23f, 23f
            )
        )
        contentLayout.orientation = LinearLayout.VERTICAL
        contentLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val title = TextView(privacyAlertDialog?.getContext())
        title.gravity = Gravity.CENTER_HORIZONTAL
        title.textSize = 14f
        title.includeFontPadding = false
        title.setTextColor(Color.BLUE)
        var titleLayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        if (screenSize == 1) {
            titleLayoutParams.setMargins(mHorizontalSpace, margintop, mHorizontalSpace, radius10)
        } else {
            titleLayoutParams.setMargins(mHorizontalSpace1, margintop, mHorizontalSpace1, radius10)
        }
        title.text = "用户使用协议"
        title.setTextColor(Color.parseColor("#2A3034"))
        title.movementMethod = LinkMovementMethod.getInstance()
        title.highlightColor = context.resources.getColor(android.R.color.transparent)
        contentLayout.addView(title, titleLayoutParams)


        val privacy = TextView(privacyAlertDialog?.getContext())
        privacy.gravity = Gravity.CENTER_HORIZONTAL
        privacy.textSize = 15f
        privacy.includeFontPadding = false
        // In either orientation, the consent text gets 20 dp side margins and 10 dp top and bottom
        // margins.
        if (screenSize == 1) {
            titleLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            titleLayoutParams.setMargins(margintop, radius10, margintop, radius10)
        } else {
            titleLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            titleLayoutParams.setMargins(margintop, radius10, margintop, radius10)
        }

        privacy.text = span {
            span("注册登录前需您阅读并同意", PrivacyIntroSpan(context))
            var operator = "运营商协议"
            var operatorUrl = ""
            // The operator type picks the carrier's terms title and link: "1", "2" and "3" each
            // have their own. Any other value, or null, keeps the generic label with an empty URL.
            var code: String? = RichAuth.getInstance().getOperatorType(this@LoginActivity)
            when (code) {
                "1" -> {
                    operator = "中国移动认证服务条款"
                    operatorUrl = "https://wap.cmpassport.com/resources/html/contract.html"
                }
                "2" -> {
                    operator = "中国联通认证服务协议"
                    operatorUrl =
                        "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
                }
                "3" -> {
                    operator = "中国电信天翼账号服务条款"
                    operatorUrl = "https://e.189.cn/sdk/agreement/detail.do"
                }
            }
            span("《$operator》", OperatorLinkSpan(context,operatorUrl, operator,code))
            span("《用户服务协议》", UserServiceLinkSpan(context))
            span("和", ConjunctionSpan(context))
            span("《用户隐私政策》", PrivacyPolicyLinkSpan(context))
            span("《金币充值协议》", CoinRechargeLinkSpan(context))
        }

        // Needed so the link spans in the consent text respond to taps.
        privacy.movementMethod = LinkMovementMethod.getInstance()
        contentLayout.addView(privacy, titleLayoutParams)

        val temp = Button(privacyAlertDialog?.getContext())
        temp.text = "同意并继续"
        temp.setPadding(0, radius5, 0, radius5)
        temp.setTextColor(Color.parseColor("#FFFFFF"))
        temp.textSize = 16f
        temp.background = getDrawable(R.drawable.bg_ff2742_r22)
        // Agreeing reports consent to RichAuth through setSecondPrivacyCallback(true) and closes
        // the dialog. Disagreeing only closes it, and no callback is sent.
        temp.setOnClickListener {
            RichAuth.getInstance().setSecondPrivacyCallback(true)
            privacyAlertDialog?.dismiss()
        }
        titleLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
        )
        titleLayoutParams.setMargins(margintop, margintop, margintop, radius5)
        contentLayout.addView(temp, titleLayoutParams)

        val temp1 = Button(privacyAlertDialog?.getContext())
        temp1.text = "不同意"
        temp.setPadding(0, radius5, 0, radius5)
        temp1.setTextColor(Color.parseColor("#ADB1BA"))
        temp1.textSize = 16f
        temp1.background = getDrawable(R.drawable.bg_transparent)
        temp1.setOnClickListener {
            privacyAlertDialog?.dismiss()
        }
        val buttTitleLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
        )
        titleLayoutParams.setMargins(margintop, 0, margintop, radius10)
        contentLayout.addView(temp1, buttTitleLayoutParams)


        // setContentView is called after show() because AlertDialog installs its own layout when
        // it is first shown, and that would replace a view set earlier.
        privacyAlertDialog?.show()
        privacyAlertDialog?.setContentView(contentLayout)
        val window: Window? = privacyAlertDialog?.getWindow()
        if (window != null) {
            val layoutParams: WindowManager.LayoutParams = window.getAttributes()
            layoutParams.gravity = Gravity.CENTER
            // 窗口宽度为屏幕宽度的80%
            layoutParams.width = (position.x * 0.8).toInt()
            privacyAlertDialog?.getWindow()!!.setAttributes(layoutParams)
        }
    }


    /**
     * Inflates the auth page layout with rootView used only for layout params, since attachToRoot
     * is false. The inflated view is returned and rootView is dropped. The cast means the layout's
     * root has to be a RelativeLayout. The return, other-way and tvOther views each close the auth
     * page.
     */
    private fun getContentView(
        context: Context, layout: Int
    ): View {
        val rootView = RelativeLayout(context)
        rootView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        )

        val localView = LayoutInflater.from(context).inflate(layout, rootView, false) as RelativeLayout
        val titleRoot = localView.findViewById<ImageView>(R.id.cmcc_ouath_navi_return)
        titleRoot.setOnClickListener {
            RichLogUtil.e("退出页面")
            RichAuth.getInstance().closeOauthPage()
        }

        val imgBgRoot = localView.findViewById<RatioImageView>(R.id.img_bg_Root)
        val layRootAuth = localView.findViewById<RelativeLayout>(R.id.lay_root_auth)
        // Same background pan as in initView, with the same dy rule. It also replaces mAnimator,
        // so onDestroy cancels this one.
        imgBgRoot.post {
            if (imgBgRoot == null || layRootAuth == null) {
                return@post
            }
            val dy = imgBgRoot.height - layRootAuth.height
            DemoLog.d("xxlfc", "dy" + dy)
            if (dy > 0) {
                mAnimator =
                    ObjectAnimator.ofFloat(imgBgRoot, "translationY", 0f, -dy.toFloat()).apply {
                        interpolator = LinearInterpolator()
                        duration = 6000
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                        start()
                    }

            }
        }

        val view = localView.findViewById<TextView>(R.id.cmcc_ouath_state_text)
        // Codes "1" to "3" set the provider line. Any other value leaves the text from the layout
        // unchanged.
        val result: String? = RichAuth.getInstance().getOperatorType(this)
        when (result) {
            "1" -> view.text = "手机认证服务由中国移动提供"
            "2" -> view.text = "手机认证服务由中国联通提供"
            "3" -> view.text = "手机认证服务由中国电信提供"
        }
        localView.findViewById<View>(R.id.cmcc_ouath_other_way).setOnClickListener {
            RichLogUtil.e("退出页面")
            RichAuth.getInstance().closeOauthPage()
        }

        localView.findViewById<View>(R.id.tvOther).setOnClickListener {
            RichLogUtil.e("退出页面")
            RichAuth.getInstance().closeOauthPage()
        }

        return localView
    }

}
