/*
 * Shows the About screen of the settings area, with a toolbar, a version label, three agreement
 * links and a version check. The version check is a round trip: click asks for storage permissions
 * and calls requestGetNewVersion, and the answer comes back only through the versionData observer
 * set in initViewModel. The agreement links all open the shared web view route, each with a title
 * and a page URL.
 */
package com.zentalio.mine.ui.settings

import android.Manifest
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.getVersion
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityAboutUsBinding
import com.tbruyelle.rxpermissions3.RxPermissions
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/AboutUsActivity")
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    /**
     * Created lazily by Koin's viewModel delegate, so it follows the activity's ViewModel scope.
     */
    private val mCommonViewModel by viewModel<CommonViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_about_us

    /**
     * Pads the toolbar below the status bar with titleBar and gives it a back arrow that just
     * finishes the activity. The toolbar setup runs only when mBinding is non-null, while init()
     * at the end applies the ImmersionBar settings in either case.
     */
    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.run {
                titleBar(clToolbar)
                toolbar.run {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { finish() }
                }
                tvTitle.text = getString(R.string.mine_settings_about)
            }
        }.init()
    }

    override fun initView() {
        mBinding?.run {
            setActivity(this@AboutUsActivity)
            // The label shows this fixed text, not a value read at run time.
            tvVersionValue.text = "3.0.2"
        }
    }

    /**
     * The observer is registered only when mBinding is non-null. Only STATE_SUCCESS with a
     * non-null result is handled, and other states are ignored without feedback. When getVersion
     * returns false for the bean, a toast says the version is already the newest.
     */
    override fun initViewModel() {
        mBinding?.run {
            mCommonViewModel.apply {
                versionData.observe(this@AboutUsActivity, {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        val versionBean = it.result
                        if (versionBean != null) {
                            val v = getVersion(this@AboutUsActivity, versionBean, true)
                            if (!v) {
                                showToast("当前版本已是最新版本")
                            }

                        }
                    }
                })
            }
        }
    }


    /**
     * Picks the branch by comparing the tapped view with the binding's views. The three agreement
     * branches differ only in their title and Constants id. For tvXy1 the URL is HTTP_HOST +
     * "share/common.html?id=" + agreementCodeYHFW.
     */
    override fun click(view: View) {
        mBinding?.run {
            when (view) {
                tvXy1 -> {
                    ARouter.getInstance()
                        .build("/common/WebViewActivity")
                        .withString("KEY_WEBVIEW_TITLE", "《用户服务协议》")
                        .withString(
                            "KEY_WEBVIEW_PATH",
                            NetWorkConstants.HTTP_HOST + "share/common.html?id=" + Constants.agreementCodeYHFW
                        )
                        .navigation()
                }
                tvXy2 -> {
                    ARouter.getInstance()
                        .build("/common/WebViewActivity")
                        .withString("KEY_WEBVIEW_TITLE", "《用户隐私政策》")
                        .withString(
                            "KEY_WEBVIEW_PATH",
                            NetWorkConstants.HTTP_HOST + "share/common.html?id=" + Constants.agreementCodeYHYS
                        )
                        .navigation()
                }
                tvXy3 -> {
                    ARouter.getInstance()
                        .build("/common/WebViewActivity")
                        .withString("KEY_WEBVIEW_TITLE", "《用户充值协议》")
                        .withString(
                            "KEY_WEBVIEW_PATH",
                            NetWorkConstants.HTTP_HOST + "share/common.html?id=" + Constants.agreementCodeJBCZ
                        )
                        .navigation()
                }

                // The explainer dialog opens before the system prompt and is closed in the
                // callback whatever the outcome. Because it may be null, it is closed with
                // ?.dismiss().
                tvVersion -> { //权限检测
                    val permissions = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    var permissDialog: PermissInfoAlertDialog? = null
                    permissDialog =
                        PermissionUtils.checkPermissionWithDialog(
                            this@AboutUsActivity, permissions,
                            "存储权限:用于用户上传和下载文件；"
                        )
                    val rxPermissions = RxPermissions(this@AboutUsActivity)
                    // With several permissions, RxPermissions emits one true only if every
                    // permission is granted, and only then is the version request sent.
                    rxPermissions.request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).subscribe {
                        permissDialog?.dismiss()
                        if (it) {
                            mCommonViewModel.requestGetNewVersion()
                        } else {//权限拒绝
                            OpenPermissionDialog(mContext, "版本更新需要读取储存卡权限") { position ->
                                // 2: the button that opens the system settings
                                if (position == 2) {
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
