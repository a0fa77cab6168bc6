/*
 * Shows a centered prompt asking the user to send a gift that the other party requested, built
 * from a CustomInviteGiftMessage. Building the views sets the shared Constants.giftPlaying flag to
 * true, and the dismiss listener sets it back to false. The answer reaches the caller through
 * listener as a code: 1 for refuse and 2 for satisfy, while the close icon dismisses without
 * calling it.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.databinding.DialogInviteGiftBinding
import com.zentalio.common.helper.inviteGift.CustomInviteGiftMessage
import com.zentalio.common.support.Constants
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.BigDecimalUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.onSingleClick

class InviteGiftDialog(
    context: Context, val data: CustomInviteGiftMessage, val listener: (type: Int) -> Unit
) : Dialog(context,R.style.StDialog) {
    private var mBinding: DialogInviteGiftBinding? = null
    init {
        // Back presses and outside taps are disabled, so of the user's own actions only the three
        // buttons below close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initViews()
        // Every dismissal, including those from the buttons below, clears the flag that initViews
        // sets.
        setOnDismissListener {
            Constants.giftPlaying = false
        }
    }

    private fun initViews() {
        Constants.giftPlaying = true
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_invite_gift,
            null,
            false
        )

        setContentView(mBinding!!.root)

        window?.let { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.CENTER)
        }

        mBinding?.let {
            loadImage(context, it.ivCover, data.giftImage)
            it.tvName.text = "${data.giftName}×${data.giftNumber}"
            // The price is giftGold multiplied by giftNumber through BigDecimalUtils (for example,
            // 10 and 3 give 30), then formatted by showMoney with the coin unit appended.
            it.tvPrice.text = "${(showMoney(BigDecimalUtils.mul(data.giftGold, data.giftNumber.toString())))}金币"
            // The pronoun refers to the other party, chosen from the current user's sex
            val str = if (myInfo.sex == 1) "她" else "他"
            it.tvTip.text = "对方希望您送${str}这个礼物\n满足${str}的心愿?"
            it.tvCancel.text = "拒绝${str}"
            it.tvConfirm.text = "满足${str}"

            it.tvCancel.onSingleClick {
                // The listener runs before dismiss, so giftPlaying is still true while it handles
                // the refusal.
                listener.invoke(1)
                dismiss()
            }
            it.tvConfirm.onSingleClick {
                listener.invoke(2)
                dismiss()
            }
            it.ivClose.onSingleClick {
                dismiss()
            }
        }
    }
}
