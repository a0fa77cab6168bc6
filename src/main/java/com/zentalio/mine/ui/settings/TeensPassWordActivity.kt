/*
 * Collects a typed code and uses it to turn a teen mode flag on or off, depending on how the
 * screen is entered. With no password extra and the stored "teens_switch" at "2", the code is
 * passed to a second instance of this screen, which compares a new entry with it and, on a match,
 * stores the flag and password. With the flag not "2", the entry is checked against the stored
 * password to set the flag back to "2". Each success is posted on the "switch_teens_model" bus,
 * which every open instance observes and closes on.
 */
package com.zentalio.mine.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.utils.SpUtils
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityTeensPassWordBinding

/**
 * 设置密码、确认密码、关闭青少年模式
 */
class TeensPassWordActivity : BaseActivity<ActivityTeensPassWordBinding>() {
    /**
     * Mode chosen in initData: 1 sets a new password, 2 confirms it, 4 checks the stored password
     * to switch the flag off.
     */
    private var enterType = 1
    private var strPassWord = ""
    /**
     * Last complete entry from the code view; it stays empty until the listener fires, so clicks
     * before then are ignored.
     */
    private var strInputCode = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_teens_pass_word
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
                    tvTitle.text = "设置密码？"
                }
            }.init()
        }
    }

    override fun initView() {
        super.initView()
        mBinding?.let { bind ->
            bind.activity = this
            // The button starts disabled and becomes clickable only after the code view reports a
            // full entry.
            changeBtnState(2)
            bind.vCode.setOnInputListener { code ->
                // 输入完成后启用按钮
                hideSoftKeyBoard()
                changeBtnState(1)
                strInputCode = code
            }
            bind.vCode.showSoftKeyBoard()
        }
    }

    private fun changeBtnState(type: Int) {
        // Type 1 enables the button; any other value disables it and shows the disabled
        // background.
        mBinding?.tvSendSms?.isClickable = type == 1
        mBinding?.tvSendSms?.setBackgroundResource(if (type == 1) R.drawable.bg_gradient_s_ffbd91_e_ff4d71_a180_r25 else R.drawable.bg_btn_disable_r25)
    }

    override fun initData() {
        super.initData()
        // Defaults to "2", read as mode off, when nothing is stored.
        val strSitch = SpUtils.getString("teens_switch", "2")
        mBinding?.let { bind ->
            // 通过enterType区分进入模式类型
            intent?.extras?.getString("teens_password_value")?.let {
                strPassWord = it
            }
            mBinding?.let {
                // 监听密碼操作
                LiveEventBus.get<Any>("switch_teens_model")
                    .observe(this) {
                        finish()
                    }
            }
            // A non-blank extra means the set step opened this instance, so it confirms instead of
            // reading the flag.
            if (strPassWord.isNotBlank()) {
                enterType = 2
                mBinding?.toolbarLayout?.tvTitle?.text = "确认密码"
                mBinding?.tvSendSms?.text = "确认"
            } else {
                if (strSitch == "2") {
                    enterType = 1
                    mBinding?.toolbarLayout?.tvTitle?.text = "设置密码"
                    mBinding?.tvSendSms?.text = "下一步"
                } else {
                    enterType = 4
                    mBinding?.toolbarLayout?.tvTitle?.text = "确认密码"
                    mBinding?.tvSendSms?.text = "确认"
                    mBinding?.tvTopTips?.text = "关闭青少年模式需输入独立密码，以便修改或关闭青少年模式"
                }
            }
        }
    }

    override fun click(view: View) {
        mBinding?.let { bind ->
            when (view) {
                bind.tvSendSms -> {
                    if (strInputCode.isBlank()) {
                        return
                    }
                    // 第一次点击下一步
                    when (enterType) {
                        1 -> {
                            // The typed code travels as an extra; the new instance sees it in
                            // initData and enters confirm mode.
                            startActivity(
                                Intent(mContext, TeensPassWordActivity::class.java).putExtras(
                                    Bundle().apply {
                                        putString("teens_password_value", strInputCode)
                                    })
                            )
                        }
                        2 -> {
                            // Example: first entry "1234" and second entry "1243" give the
                            // mismatch toast, and nothing is stored.
                            if (strInputCode == strPassWord) {
                                // Flag "1" marks the mode on; the password is kept for the
                                // switch-off check in mode 4.
                                SpUtils.put("teens_switch", "1")
                                SpUtils.put("teens_password", strInputCode)
                                LiveEventBus.get<Any>("switch_teens_model").post("1")
                                finish()
                            } else {
                                showToast("两次密码不一致！")
                            }
                        }
                        4 -> {
                            // Compares the entry with the password saved by a mode 2 confirm.
                            if (SpUtils.getString(
                                    "teens_password",
                                    ""
                                ) == strInputCode
                            ) {
                                SpUtils.put("teens_switch", "2")
                                LiveEventBus.get<Any>("switch_teens_model").post("2")
                                finish()
                            } else {
                                showToast("密码输入有误！")
                            }
                        }
                    }
                }
            }
        }
    }

}
