/*
 * Shows a full-screen bottom sheet where the user types announcement text and sees the per-send
 * coin price from the GroupTipsPrice platform rule. Tapping send with non-empty text passes it to
 * the caller's listener and closes the dialog. Empty text only shows a toast and leaves the dialog
 * open.
 */
package com.zentalio.message.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentalio.common.bean.PlatformRuleBean
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.ToastUtil
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.message.R
import com.zentalio.message.databinding.DialogChatBigHornBinding

class ChatBigHornDialog(
    val mContext: Context,
    val listener: (String) -> Unit,
) : BottomSheetDialog(mContext, R.style.BottomSheetDialog) {

    private var mBinding : DialogChatBigHornBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated without a parent and attached by setContentView, so mBinding stays
        // null until onCreate runs.
        mBinding =  DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_chat_big_horn, null, false)
        setContentView(mBinding!!.root)
        // -1 is MATCH_PARENT, so the window fills both width and height.
        window?.setLayout(-1,-1)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mBinding?.apply {

            // The rule is looked up in the shared Constants.platformMap, and its ruleValue is
            // formatted by showMoney.
            val platformRuleBean = Constants.platformMap[PlatformRuleBean.GroupTipsPrice] as PlatformRuleBean?
            tvPrice.text = showMoney((platformRuleBean?.ruleValue).toString())+"金币/次"

            tvSend.onSingleClick {
                val content = etContent.text.toString()
                // Only an empty string is rejected, so text made only of spaces still goes to the
                // listener.
                if (content.isEmpty()) {
                    ToastUtil.show("请输入公告")
                } else{
                    listener(content)
                    // The dialog closes only after the listener has returned.
                    dismiss()
                }
            }
        }
    }
}
