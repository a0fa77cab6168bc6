/*
 * Lets a newly logged-in user fill in a nickname, sex, birth year and an optional invite code,
 * then submits them to the server. `initData` pre-fills the name from the intent, picks a random
 * birth year and may copy an invite code from OpenInstall install data. `initViewModel` chains the
 * flow: the complete button's update request leads, on success, to saving login state and
 * requesting my-info. My-info success records the registration and opens the main screen. A
 * `STATE_GET_VERSION` reply from any of the three `LoginViewModel` observers triggers a version
 * check, which then goes through a storage-permission prompt.
 */
package com.zentalio.login.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.model.AppData
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.bean.VersionBean
import com.zentalio.common.network.DataState
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.logInfo
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.OaidUtils
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.deviceBrand
import com.zentalio.common.utils.deviceIds
import com.zentalio.common.utils.deviceModel
import com.zentalio.common.utils.getVersion
import com.zentalio.common.utils.isUpdateVersionShow
import com.zentalio.common.utils.loge
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PerfectDataBirthdayDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.zentalio.login.R
import com.zentalio.login.bean.InviCodeBean
import com.zentalio.login.bean.UpdateUserBean
import com.zentalio.login.databinding.ActivityLoginPerfectDataBinding
import com.zentalio.login.params.UpdateRegisterInfoParams
import com.zentalio.login.viewModel.LoginViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Random

/**
 * ARouter opens this screen through this path.
 */
@Route(path = "/login/PerfectDataActivity")
class PerfectDataActivity : BaseActivity<ActivityLoginPerfectDataBinding>() {

    /**
     * Set to 1 by `clBoy` and 2 by `clGirl`; it is sent in the update params and copied into
     * `loginInfo.sex` only after the update succeeds.
     */
    private var sex = 1
    /**
     * Birth year; the age label shows 2022 minus this, and the request sends it as a date string,
     * e.g. 1998 becomes "1998-01-01T00:00:00".
     */
    var selectData = 1998

    private val mViewModel: LoginViewModel by viewModel()
    private val mCommonViewModel: CommonViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_login_perfect_data
    }

    /**
     * The toolbar container is registered as the title bar before `bar.init()` applies the
     * settings; the back arrow simply closes the screen.
     */
    override fun init() {
        initImmersionBar()
        val bar = ImmersionBar.with(this)
        mBinding?.toolbarLayout?.let {
            bar.titleBar(it.clToolbar)
            it.toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
            it.toolbar.setNavigationOnClickListener { finish() }
            it.toolbarLine.visibility = View.GONE
        }
        bar.init()
    }

    override fun initView() {
        // Exposes this activity to the layout binding.
        mBinding?.activity = this
    }

    override fun initData() {
        mBinding?.let {
            // Falls back to an empty field when the intent carries no "name" extra.
            it.etName.setText("${intent.getStringExtra("name") ?: ""}")
            Constants.firstLogin = true
            // `nextInt(20)` yields 0..19, so the offset is 25..44 and the year lands in
            // 1978..1997; e.g. 3 gives 2022 - 28 = 1994, labelled with age 28.
            selectData = 2022 - (25 + Random().nextInt(20))
            it.tvAge.text = "${2022 - selectData}岁"
            // The install payload is parsed only when its raw text contains "inviCode"; the parsed
            // code fills `etCode`, where the user can still edit it.
            OpenInstall.getInstall(object : AppInstallAdapter() {
                override fun onInstall(appData: AppData) {
                    loge("OpenInstall", "getInstall : installData = $appData")
                    val data = appData.data
                    if (data.contains("inviCode")) {
                        val inviCodeBean = Gson().fromJson(appData.data, InviCodeBean::class.java)
                        it.etCode.setText(inviCodeBean.inviCode)
                    }
                }
            })
        }
    }

    /**
     * The nickname request is issued before the observers are attached; its reply arrives through
     * `randomNickName`.
     */
    override fun initViewModel() {
        mBinding?.let {
            mViewModel.apply {
                requestGetNewRanNickName()
                // Shows the loading state only when the emission asks for it, and hides it
                // otherwise.
                loadingLiveData.observe(this@PerfectDataActivity) { info ->
                    if (info.needLoading) showLoading(info.loading) else showLoading(false)
                }
                randomNickName.observe(this@PerfectDataActivity) { resp ->
                    if (resp.dataState == DataState.STATE_SUCCESS) {
                        // A successful nickname overwrites any name taken from the intent; a null
                        // result clears the field, and the cursor is moved to the end.
                        it.etName.setText("${(resp.result as DataBean?)?.data ?: ""}")
                        it.etName.setSelection(it.etName.text?.length ?: 0)
                    } else if (resp.dataState == DataState.STATE_GET_VERSION) {
                        // The version request is made only when `isUpdateVersionShow()` is false;
                        // the same check repeats in the update and my-info observers.
                        if (!isUpdateVersionShow())
                            mCommonViewModel.requestGetNewVersion()
                    }
                }
                updateUserData.observe(this@PerfectDataActivity) { resp ->
                    if (resp.dataState == DataState.STATE_SUCCESS) {
                        // Falls back to "0" when the response or its data is null.
                        Constants.isFirstReward =
                            (resp.result as UpdateUserBean?)?.data ?: "0"
                        // The order matters: sex goes into `loginInfo` before it is serialized;
                        // status 1 and the login JSON are persisted, `logInfo` is cleared, and
                        // only then is my-info requested.
                        loginInfo.sex = sex
                        SpUtils.put("status", 1)
                        SpUtils.put("loginInfo", Gson().toJson(loginInfo))
                        logInfo = null
                        mViewModel.requestGetMyInfo()
                    } else if (resp.dataState == DataState.STATE_GET_VERSION) {
                        if (!isUpdateVersionShow())
                            mCommonViewModel.requestGetNewVersion()
                    }
                }
                myInfoData.observe(this@PerfectDataActivity) { resp ->
                    if (resp.dataState == DataState.STATE_SUCCESS) {
                        // The my-info JSON is stored only for a positive `userId`; the
                        // registration record and navigation still run when it is missing or zero.
                        if ((resp.result as MyInfoBean?)?.let { it.userId > 0 } == true) {
                            SpUtils.put(
                                "myInfo",
                                Gson().toJson(resp.result)
                            )
                        }
                        // Reports the device ids, channel code, mobile number, brand and model for
                        // this registration.
                        mCommonViewModel.requestRegisterRecord(
                            deviceIds,
                            Constants.channelCode,
                            loginInfo.mobile,
                            deviceBrand,
                            deviceModel
                        )
                        OaidUtils.toUpdate(2)
                        OpenInstall.reportRegister()
                        // Opening the main screen and then finishing removes this screen from the
                        // back stack.
                        ARouter.getInstance().build("/app/MainActivity").navigation()
                        finish()
                    } else if (resp.dataState == DataState.STATE_GET_VERSION) {
                        if (!isUpdateVersionShow())
                            mCommonViewModel.requestGetNewVersion()
                    }
                }
            }
            // The common view model's loading state drives the same indicator as the login one.
            mCommonViewModel.loadingLiveData.observe(this@PerfectDataActivity) { info ->
                if (info.needLoading) showLoading(info.loading) else showLoading(false)
            }
            mCommonViewModel.versionData.observe(this@PerfectDataActivity) { resp ->
                if (resp.dataState == DataState.STATE_SUCCESS) {
                    (resp.result as VersionBean?)?.let { version ->
                        var permissDialog: PermissInfoAlertDialog? = null
                        // The explanation dialog is kept in `permissDialog` so it can be dismissed
                        // once the RxPermissions result arrives.
                        PermissionUtils.checkPermissionWithDialog(
                            this,
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ),
                            "存储权限:用于用户上传和下载文件；"
                        ).also {
                            permissDialog = it
                        }
                        RxPermissions(this)
                            .request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .subscribe { aBoolean ->
                                //aBoolean为true 表示获取权限
                                permissDialog?.dismiss()
                                // RxPermissions emits true only when every requested permission is
                                // granted, and only then does the update proceed with the fetched
                                // version.
                                if (aBoolean) {
                                    getVersion(this, version)
                                } else {
                                    // On denial, a dialog explains the need; a callback value of 2
                                    // opens the app settings, and any other value does nothing.
                                    OpenPermissionDialog(
                                        mContext,
                                        "版本更新需要读取储存卡权限"
                                    ) {
                                        when (it) {
                                            2 -> {
                                                AppUtil.toSettings(mContext)
                                            }
                                            else -> {}
                                        }
                                    }.show()
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Dispatches by comparing the clicked view against the binding's views.
     */
    override fun click(view: View) {
        mBinding?.let {
            when (view) {
                // Plays the animation and fetches a new nickname, which lands through the
                // `randomNickName` observer.
                it.ivAnim -> {
                    it.ivAnim.playAnimation()
                    mViewModel.requestGetNewRanNickName()
                }
                it.tvAge -> {
                    // The picker starts at the current year; its callback stores the new year and
                    // refreshes the age label.
                    PerfectDataBirthdayDialog(mContext, selectData) { year ->
                        selectData = year
                        it.tvAge.text = "${2022 - selectData}岁"
                    }.show()
                }
                // The `clBoy` and `clGirl` branches mirror each other: each sets `sex` and swaps
                // the icons, check marks and text colours.
                it.clBoy -> {
                    sex = 1
                    it.ivBoy.setImageResource(R.drawable.ic_perfect_data_boy_sel)
                    it.ivBoySelect.visibility = View.VISIBLE
                    it.tvBoy.setTextColor(ContextCompat.getColor(mContext, R.color.color_2A3034))
                    it.ivGirl.setImageResource(R.drawable.ic_perfect_data_girl_nor)
                    it.ivGirlSelect.visibility = View.GONE
                    it.tvGirl.setTextColor(ContextCompat.getColor(mContext, R.color.color_6A707B))
                }
                it.clGirl -> {
                    sex = 2
                    it.ivGirl.setImageResource(R.drawable.ic_perfect_data_girl_sel)
                    it.ivGirlSelect.visibility = View.VISIBLE
                    it.tvGirl.setTextColor(ContextCompat.getColor(mContext, R.color.color_2A3034))
                    it.ivBoy.setImageResource(R.drawable.ic_perfect_data_boy_nor)
                    it.ivBoySelect.visibility = View.GONE
                    it.tvBoy.setTextColor(ContextCompat.getColor(mContext, R.color.color_6A707B))
                }
                // Only an empty name is rejected; whitespace-only names pass, and the invite code
                // is sent even when blank.
                it.tvComplete -> {
                    val name: String = it.etName.text.toString()
                    if (name.isEmpty()) {
                        showToast(getString(R.string.login_perfect_data_page_tip1))
                    } else {
                        // Success is handled by the `updateUserData` observer, which continues the
                        // chain toward my-info and navigation.
                        mViewModel.requestUpdateRegisterInfo(
                            UpdateRegisterInfoParams(
                                loginInfo.userId,
                                name,
                                sex,
                                "$selectData-01-01T00:00:00",
                                Constants.channelCode,
                                "${it.etCode.text}"
                            )
                        )
                    }
                }
            }
        }
    }

}
