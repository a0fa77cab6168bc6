/*
 * Centered dialog, styled with StDialog, that shows a rule text given by the caller and closes
 * from its close icon. The layout is inflated and filled during construction, so the dialog only
 * needs show().
 */
package com.zentalio.mine.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.mine.R
import com.zentalio.mine.databinding.DialogLotteryRuleBinding

/**
 * 抽奖规则
 */
class LotteryRuleDialog(context: Context, val content: String) : Dialog(context, R.style.StDialog) {
    private lateinit var mBinding: DialogLotteryRuleBinding
    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_lottery_rule,
            null,
            false
        )
        setContentView(mBinding.root)
        // Set after setContentView, so the window spans the full width while its height follows
        // the content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)

        mBinding.tvContent.text = content
        mBinding.ivClose.onSingleClick {
            this.dismiss()
        }
    }

}
