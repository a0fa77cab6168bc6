/*
 * Shows a login screen that offers WeChat or QQ sign-in behind a privacy-agreement checkbox. A tap
 * does not log in here: it posts the chosen SHARE_MEDIA value on the "thirdLogin" event channel
 * and closes the screen. The activity also observes LoginViewModel. A successful login result is
 * sent out on "eLoginSuccess" before the screen closes, and a version state asks CommonViewModel
 * for the newest version. When that version arrives, storage permissions are requested before
 * getVersion runs, and the loading states of both view models drive one loading indicator.
 */
package com.zentalio.login.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.LoginInfoBean
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.getVersion
import com.zentalio.common.utils.isUpdateVersionShow
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.zentalio.login.R
import com.zentalio.login.databinding.ActivityELoginBinding
import com.zentalio.login.ui.dialog.AgreementUrlDialog
import com.zentalio.login.viewModel.LoginViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import com.umeng.socialize.bean.SHARE_MEDIA
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The ARouter path other modules use to open this screen.
 */
@Route(path = "/login/ELoginActivity")
class ELoginActivity : BaseActivity<ActivityELoginBinding>() {

    /**
     * Passed with privacyName to AgreementUrlDialog whenever a login button is tapped while the
     * privacy box is unchecked.
     */
    private var privacyUrl: String = ""

    private var privacyName: String = ""

    private var inviteCode: String = ""


    /**
     * Koin delegates, resolved on first access, so both view models exist once initViewModel reads
     * them.
     */
    private val mViewModel: LoginViewModel by viewModel()
    private val mCommonViewModel: CommonViewModel by viewModel()


    override fun getLayoutId(): Int {
        return R.layout.activity_e_login
    }

    /**
     * Keyboard handling is turned off, and the toolbar is padded below the status bar. Its close
     * icon finishes the activity.
     */
    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .apply {
                // If the binding is still null, the toolbar setup is skipped with no error.
                mBinding?.toolbarLayout?.also {
                    titleBar(it.clToolbar)
                    it.toolbar.apply {
                        setNavigationIcon(R.drawable.ic_close_black)
                        setNavigationOnClickListener {
                            finish()
                        }
                    }
                    it.toolbarLine.visibility = View.GONE
                }
            }
            .init()
    }


    override fun initView() {

    }


    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.apply {
                // When needLoading is false the indicator is hidden, whatever the loading flag
                // says.
                loadingLiveData.observe(this@ELoginActivity) { loading ->
                    if (loading.needLoading) {
                        this@ELoginActivity.showLoading(isShow = loading.loading)
                    } else {
                        this@ELoginActivity.showLoading(false)
                    }
                }
                // Only the success and get-version states are handled. Any other state is ignored.
                loginLiveData.observe(this@ELoginActivity) { state ->
                    when {
                        state.dataState == DataState.STATE_SUCCESS -> {
                            val data = state.result
                            // A success state with a null result posts nothing and leaves the
                            // screen open.
                            data?.let {
                                LiveEventBus.get(
                                    "eLoginSuccess",
                                    LoginInfoBean::class.java
                                ).post(data)
                                finish()
                            }
                        }
                        state.dataState == DataState.STATE_GET_VERSION -> {
                            // The version request is made only while isUpdateVersionShow returns
                            // false.
                            if (!isUpdateVersionShow()) {
                                mCommonViewModel.requestGetNewVersion()
                            }
                        }
                    }
                }
            }

            mCommonViewModel.also {
                it.loadingLiveData.observe(this@ELoginActivity) { loading ->
                    if (loading.needLoading) {
                        showLoading(isShow = loading.loading)
                    } else {
                        showLoading(false)
                    }
                }

                it.versionData.observe(this@ELoginActivity) { state ->
                    if (state.dataState == DataState.STATE_SUCCESS) {
                        state.result?.let { versionBean ->
                            val hintArray: Array<String> = arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                            // The explanation dialog stays up while the system prompt runs and is
                            // dismissed in the subscriber on either outcome. Because it is
                            // nullable, a null return skips the dismiss.
                            var permissDialog: PermissInfoAlertDialog? = null
                            permissDialog = PermissionUtils.checkPermissionWithDialog(
                                this@ELoginActivity, hintArray, "存储权限:用于用户上传和下载文件；"
                            )
                            RxPermissions(this@ELoginActivity).request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                                .subscribe { aBoolean: Boolean ->
                                    permissDialog?.dismiss()
                                    // With several permissions, RxPermissions emits a single true
                                    // only when all of them are granted. So denying just one leads
                                    // to the open-settings dialog.
                                    if (aBoolean) {
                                        getVersion(this@ELoginActivity, versionBean)
                                    } else {
                                        OpenPermissionDialog(
                                            mContext,
                                            "版本需要读取储存卡权限"
                                        ) { type ->
                                            if (type == 2) {
                                                AppUtil.toSettings(mContext)
                                            }
                                        }.show()
                                    }
                                }
                        }
                    }
                }
            }
        }

    }

    /**
     * Views are matched by identity against the bound views; other clicks fall through.
     */
    override fun click(view: View) {
        mBinding?.apply {
            when (view) {
                tvOther -> {
                    finish()
                }
                tvWechat -> {
                    // For example, a first tap with the box unchecked shows the agreement dialog
                    // and returns. Accepting checks the box and calls performClick, so this branch
                    // runs again and goes on to post WEIXIN.
                    if (!cbPrivacy.isChecked) {
                        AgreementUrlDialog(mContext, privacyUrl, privacyName) {
                            cbPrivacy.isChecked = true
                            tvWechat.performClick()
                        }.show()
                        return
                    }
                    // Login is handed to observers of "thirdLogin" with SHARE_MEDIA.WEIXIN, and
                    // this screen closes at once.
                    LiveEventBus.get("thirdLogin", SHARE_MEDIA::class.java).post(SHARE_MEDIA.WEIXIN)
                    finish()
                }
                tvQQ -> {
                    // This is the same gate as the WeChat branch; the re-click after acceptance
                    // posts QQ instead.
                    if (!cbPrivacy.isChecked) {
                        AgreementUrlDialog(mContext, privacyUrl, privacyName) {
                            cbPrivacy.isChecked = true
                            tvQQ.performClick()
                        }.show()
                        return
                    }
                    LiveEventBus.get("thirdLogin", SHARE_MEDIA::class.java).post(SHARE_MEDIA.QQ)
                    finish()
                }
            }
        }
    }


}
