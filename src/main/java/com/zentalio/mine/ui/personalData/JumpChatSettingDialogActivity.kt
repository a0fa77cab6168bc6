/*
 * Presents a dialog-like screen that offers to open chat settings. The layout gets this activity
 * through data binding; in click(), the confirm button routes to the chat settings screen and then
 * closes this one, while the close icon only closes it.
 */
package com.zentalio.mine.ui.personalData

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.base.BaseActivity
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityJumpChatSettingDialogBinding

/**
 *<p>功能描述：跳转到聊天设置弹窗
 */
@Route(path = "/mine/JumpChatSettingDialogActivity")
class JumpChatSettingDialogActivity : BaseActivity<ActivityJumpChatSettingDialogBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_jump_chat_setting_dialog

    override fun init() {
        initImmersionBar(false)
    }

    override fun initView() {
        super.initView()
        mBinding?.activity = this
    }

    override fun click(view: View) {
        super.click(view)

        if (view == mBinding?.dialogButton) {
            //立即跳转
            ARouter.getInstance()
                .build("/mine/ChatSettingsActivity").navigation()
            // Closing after navigation keeps this prompt from staying open underneath.
            onBackPressed()
        } else if (view ==mBinding?.imgCloseJcsd) {
            //取消
            onBackPressed()
        }
    }

}
