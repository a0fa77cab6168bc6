/*
 * Shows whether teen mode is on and lets the user open the password screen to change it. Its state
 * comes from the stored "teens_switch" value at start and is then kept current by the
 * "switch_teens_model" bus that the password screen posts to. While the mode is on, the back arrow
 * is removed and back presses are swallowed; a post of "2" restores the arrow and closes this
 * screen.
 */
package com.zentalio.mine.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.utils.SpUtils
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityTeensSettingBinding

/**
 * 青少年模式开关
 */
@Route(path = "/mine/TeensSettingActivity")
class TeensSettingActivity : BaseActivity<ActivityTeensSettingBinding>() {
    /**
     * Mirrors the flag: "2" means off and anything else means on; onBackPressed reads it.
     */
    var strSitchTag = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_teens_setting
    }

    override fun init() {
        initImmersionBar()
        this.let { act ->
            ImmersionBar.with(act).apply {
                mBinding?.toolbarLayout?.apply {
                    titleBar(clToolbar)
                    toolbar.let {
                        it.setNavigationIcon(R.drawable.ic_arrow_black)
                        it.setNavigationOnClickListener {
                            finish()
                        }
                    }
                    tvTitle.text = "青少年模式"
                }
            }.init()
        }
    }

    override fun initView() {
        super.initView()
        mBinding?.let { bind ->
            bind.activity = this
        }
    }

    override fun initData() {
        super.initData()
        mBinding?.let {
            // 监听密碼操作
            LiveEventBus.get<Any>("switch_teens_model")
                .observe(this) {
                    // The password screen posts the strings "1" and "2" on this key.
                    strSitchTag = it as String
                    if (strSitchTag == "1") {
                        mBinding?.tvSwitch?.text = "关闭青少年模式"
                        mBinding?.toolbarLayout?.toolbar?.setNavigationIcon(null)
                    } else {
                        mBinding?.tvSwitch?.text = "开启青少年模式"
                        mBinding?.toolbarLayout?.toolbar?.let {
                            it.setNavigationIcon(R.drawable.ic_arrow_black)
                            it.setNavigationOnClickListener {
                                finish()
                            }
                        }
                        // Turning the mode off also leaves this screen right away.
                        finish()
                    }
                }
        }
        (SpUtils.getString("teens_switch", "2") ?: "2").let {
            strSitchTag = it
        }
        if (strSitchTag == "2") {
            mBinding?.tvSwitch?.text = "开启青少年模式"
        } else {
            mBinding?.tvSwitch?.text = "关闭青少年模式"
            mBinding?.toolbarLayout?.toolbar?.setNavigationIcon(null)
        }
    }

    override fun click(view: View) {
        mBinding?.let { bind ->
            when (view) {
                bind.tvSwitch -> {
                    // The password screen picks its mode from the stored flag, so the same launch
                    // serves both turning the mode on and turning it off.
                    startActivity(
                        Intent(mContext, TeensPassWordActivity::class.java).putExtras(
                            Bundle().apply {
                                putInt("sex", 1)
                            })
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // While the mode is on, the back press is dropped, so the screen cannot be left this way.
        if (strSitchTag == "2") {
            super.onBackPressed()
        }
    }
}
