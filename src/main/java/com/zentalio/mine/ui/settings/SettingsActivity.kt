/*
 * Runs the settings screen: it shows the push switch, cache size and new-version marker, and sends
 * each row tap either to another screen by ARouter path or to a view-model request. Two Koin view
 * models do the network work, and their results come back through LiveData observers registered in
 * initViewModel. So a tap such as sign-out or version check only fires a request, and the matching
 * observer finishes the job. A successful push toggle reloads the profile, which is then cached in
 * SpUtils under "myInfo". Call events arriving on "avCall2ChatAct" are permission-checked here and
 * passed on to "avCallFromAct".
 */
package com.zentalio.mine.ui.settings

import android.Manifest
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVCallBean
import com.zentalio.common.network.DataState
import com.zentalio.common.support.Constants
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.clearAllCache
import com.zentalio.common.utils.getTotalCacheSize
import com.zentalio.common.utils.getVersion
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivitySettingsBinding
import com.zentalio.mine.viewModel.MineViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel

/*
* 设置
* */
@Route(path = "/mine/SettingsActivity")
class SettingsActivity :
    BaseActivity<ActivitySettingsBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_settings
    }

    /**
     * mViewModel handles push-setting updates, and mCommonViewModel handles profile, sign-out,
     * version and agreement requests; each has its own loadingLiveData, and both drive the same
     * showLoading.
     */
    private val mViewModel by viewModel<MineViewModel>()
    private val mCommonViewModel by viewModel<CommonViewModel>()

    override fun init() {
        initImmersionBar()
        // titleBar(clToolbar) lets ImmersionBar fit the custom toolbar under the status bar, and
        // init() at the end applies the whole configuration.
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.run {
                titleBar(clToolbar)
                toolbar.run {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { finish() }
                }
                tvTitle.text = getString(R.string.mine_settings_title)
            }
        }.init()
    }

    override fun initView() {
        mBinding?.run {
            setActivity(this@SettingsActivity)
            switchPush.setOnCheckedChangeListener { buttonView, isChecked ->
                // only react to user toggles, not to programmatic setChecked
                if (buttonView.isPressed) {
                    // The switch sends 1 for on and 0 for off; the answer arrives on
                    // updatePushData, whose success case refetches the profile so the cached
                    // isPush value stays current.
                    mViewModel.requestUpdatePush(if (isChecked) 1 else 0)
                }
            }
        }
    }

    override fun initData() {
        mBinding?.run {
            // Only an isPush of exactly 1 turns the switch on. Setting isChecked in code leaves
            // the view unpressed, so the listener in initView sends no request here.
            switchPush.isChecked = myInfo.isPush == 1
            tvVersion.text = "v3.0.2"
            tvCache.text = getTotalCacheSize(mContext)
            // The marker starts from the shared Constants.haveNewVersion flag, and a later version
            // check overwrites its visibility directly.
            tvNew.visibility = if (Constants.haveNewVersion) View.VISIBLE else View.GONE
        }
        // The observer is tied to this activity's lifecycle. RxPermissions.request emits one
        // boolean that is true only when all four permissions are granted, and only then is the
        // same bean reposted unchanged.
        LiveEventBus.get("avCall2ChatAct", AVCallBean::class.java).observe(this) { bean ->
            RxPermissions(this).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ).subscribe {
                if (it) {
                    LiveEventBus.get("avCallFromAct", AVCallBean::class.java).post(bean)
                } else {
                    val openPermissionDialog = OpenPermissionDialog(
                        mContext,
                        "音视频通话需要读取储存卡、相机、录音权限",
                        "去开启"
                    ) {
                        // The dialog callback's value 2 opens the app's system settings; any other
                        // value does nothing more.
                        if (it == 2) {
                            AppUtil.toSettings(mContext)
                        }
                    }
                    openPermissionDialog.show()
                }
            }
        }
    }

    override fun initViewModel() {
        mBinding?.run {
            mViewModel.run {
                loadingLiveData.observe(this@SettingsActivity) {
                    // The spinner follows it.loading only when needLoading is set; otherwise it is
                    // hidden whatever loading says.
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }
                updatePushData.observe(this@SettingsActivity) {
                    // Only a successful update triggers the profile refetch; other states are
                    // ignored here, so the switch keeps what the user tapped.
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        mCommonViewModel.requestGetMyInfo()
                    }
                }
            }
            mCommonViewModel.run {
                loadingLiveData.observe(this@SettingsActivity) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }
                signOutData.observe(this@SettingsActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // On a successful sign-out, the IM session is logged out, the offline push
                        // config is cleared by passing null, and then "finishAllActivity" is
                        // posted. Both callbacks are empty, so the post does not wait for either
                        // result.
                        TUIKit.logout(object : IUIKitCallBack {
                            override fun onSuccess(data: Any?) {
                            }
                            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                            }
                        })
                        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(null, object :
                            V2TIMCallback {
                            override fun onSuccess() {
                            }
                            override fun onError(code: Int, desc: String) {
                            }
                        })
                        LiveEventBus.get<Any>("finishAllActivity").post(null)
                    }
                }
                myInfoData.observe(this@SettingsActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS && it.result != null) {
                        // The profile is stored as Gson JSON under "myInfo" only when userId is
                        // positive; a result with userId 0 or less leaves the stored copy
                        // unchanged.
                        if (it.result!!.userId > 0) {
                            SpUtils.put("myInfo", Gson().toJson(it.result))
                        }
                    }
                }
                versionData.observe(this@SettingsActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS && it.result != null) {
                        // getVersion returns whether a newer version exists. On false, the user
                        // gets a toast saying the app is already the latest version, and tvNew is
                        // shown or hidden to match the result.
                        val version = getVersion(this@SettingsActivity, it.result!!, true)
                        if (!version) {
                            showToast("当前版本已是最新版本")
                        }
                        tvNew.visibility = if (version) View.VISIBLE else View.GONE
                    }
                }
                agreementData.observe(this@SettingsActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS && it.result != null) {
                        // This opens the shared web view screen, passing the agreement's content
                        // and title as extras under the KEY_WEBVIEW_PATH and KEY_WEBVIEW_TITLE
                        // keys.
                        ARouter.getInstance()
                            .build("/common/WebViewContentActivity")
                            .withString("KEY_WEBVIEW_PATH", it.result!!.content)
                            .withString("KEY_WEBVIEW_TITLE", it.result!!.title)
                            .navigation()
                    }
                }
            }
        }
    }

    override fun click(view: View) {
        mBinding?.run {
            // when matches the clicked view by equality against the bound views; a view not listed
            // here falls through and nothing happens.
            when (view) {
                //美颜设置
                tvBeauty -> {
                    val p = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                    )
                    // The array p feeds only the explanatory dialog. The request below asks for
                    // the same three permissions in another order, and the dialog is dismissed as
                    // soon as that request emits, whether or not they were granted.
                    val permissDialog =
                        PermissionUtils.checkPermissionWithDialog(
                            this@SettingsActivity, p,
                            "存储权限:用于数据缓存和数据上传和下载；\n相机权限:用于美颜的预览和展示；"
                        )

                    RxPermissions(this@SettingsActivity).request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                    ).subscribe { permission ->
                        permissDialog.dismiss()
                        // Navigation happens only when all three permissions are granted; a
                        // refusal shows the same go-to-settings dialog pattern used for calls.
                        if (permission) {
                            ARouter.getInstance().build("/mine/BeautySettingsActivity").navigation()
                        } else {
                            val openPermissionDialog = OpenPermissionDialog(
                                mContext,
                                "设置美颜需要读取储存卡、录音、摄像头权限",
                                "去开启"
                            ) {
                                if (it == 2) {
                                    AppUtil.toSettings(mContext)
                                }
                            }
                            openPermissionDialog.show()
                        }
                    }
                }
                //账号与安全
                tvAccount -> {
                    ARouter.getInstance().build("/mine/SettingsAccountActivity").navigation()
                }
                //新消息提醒
                tvMsgAlert -> {
                    ARouter.getInstance().build("/mine/NewMsgAlertActivity").navigation()
                }
                //隐私设置
                tvPrivacy -> {
                    ARouter.getInstance().build("/mine/SettingsPrivacyActivity").navigation()
                }
                //聊天设置
                tvChatSetting -> {
                    ARouter.getInstance().build("/mine/ChatSettingsActivity").navigation()
                }
                //关于我们
                tvAbout -> {
                    ARouter.getInstance().build("/mine/AboutUsActivity").navigation()
                }
                //清除缓存
                llCleanCache -> {
                    clearAllCache(mContext)
                    showToast("缓存已清理完毕")
                    // The label is set to the fixed text "0k" instead of being recomputed with
                    // getTotalCacheSize.
                    tvCache.text = "0k"
                }
                //青少年模式
                tvTeens -> {
                    ARouter.getInstance().build("/mine/TeensSettingActivity").navigation()
                }
                //版本更新
                llVersionUpdate -> {
                    // Only the request is made here; the toast or the tvNew update comes from the
                    // versionData observer.
                    mCommonViewModel.requestGetNewVersion()
                }
                //退出登录
                tvExit -> {
                    PublicDialog(mContext) {
                        // Sign-out is requested only when the dialog returns 2, and its outcome is
                        // handled by the signOutData observer.
                        if (it == 2) {
                            mCommonViewModel.requestSignOut()
                        }
                    }.setTitle("温馨提示")
                        .setContent("是否退出登录?")
                        .show()
                }
            }
        }
    }
}
