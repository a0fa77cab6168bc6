/*
 * Shows a settings screen with three rows, each opening its own cost screen by ARouter path, and
 * relays call requests. init styles the toolbar, initView hands the activity to the layout
 * binding, and click routes taps by matching the bound views. initData listens for call events,
 * asks for storage, camera and microphone permissions, and forwards the event only when every
 * permission is granted. If any permission is denied, a dialog offers the system settings page
 * instead.
 */
package com.zentalio.mine.ui.anchor

import android.Manifest
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVCallBean
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityAnchorCoseSettingsBinding
import com.tbruyelle.rxpermissions3.RxPermissions

@Route(path = "/mine/AnchorCostSettingsActivity")
class AnchorCostSettingsActivity : BaseActivity<ActivityAnchorCoseSettingsBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_anchor_cose_settings

    override fun init() {
        initImmersionBar()
        // The bar is kept in a variable so the toolbar can be registered as its title bar before
        // init() applies the settings.
        val bar = ImmersionBar.with(this)
        mBinding?.toolbarLayout?.apply {
            bar.titleBar(clToolbar)
            toolbarLine.visibility = View.GONE
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_arrow_black)
                setNavigationOnClickListener { finish() }
            }
            tvTitle.text = getString(R.string.mine_anchor_cost_title)
        }
        // Must run after titleBar(), or the toolbar registration is not applied.
        bar.init()
    }

    override fun initView() {
        // Exposes this activity to the layout's data binding.
        mBinding?.activity = this
    }

    /**
     * Views are matched by identity, so taps on any other view are ignored.
     */
    override fun click(view: View) {
        mBinding?.let {
            when (view) {
                it.tvChat -> {
                    ARouter.getInstance().build("/mine/AnchorCostChatActivity").navigation()
                }
                it.tvVoice -> {
                    ARouter.getInstance().build("/mine/AnchorCostVoiceActivity").navigation()
                }
                it.tvVideo -> {
                    ARouter.getInstance().build("/mine/AnchorCostVideoActivity").navigation()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // The observer is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        LiveEventBus.get("avCall2ChatAct", AVCallBean::class.java).observe(this, {
            RxPermissions(this)
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
                .subscribe { granted ->
                    if (granted) {
                        // Reposts the same AVCallBean that was received, under a different event
                        // key.
                        LiveEventBus.get("avCallFromAct", AVCallBean::class.java).post(it)
                    } else {
                        // Only dialog result 2 triggers an action; any other result just closes
                        // the dialog.
                        OpenPermissionDialog(mContext, "音视频通话需要读取储存卡、相机、录音权限") { type ->
                            when (type) {
                                // Dialog result 2 opens the app settings page
                                2 -> {
                                    AppUtil.toSettings(mContext)
                                }
                            }
                        }.show()
                    }
                }
        })
    }
}
