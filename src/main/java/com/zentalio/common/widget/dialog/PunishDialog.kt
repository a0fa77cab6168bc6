/*
 * Shows a ban notice built from a PunishBean and reports the user's choices to listener as an
 * integer code plus a user id. Construction raises the shared Constants.showPunishDialog flag, and
 * the dismiss listener clears it and sends code 3. So a tap on any button reaches listener twice:
 * first with its own code, then with 3.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.bean.PunishBean
import com.zentalio.common.databinding.DialogPunishBinding
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.singleclick.onSingleClick

class PunishDialog(context: Context, var punishBean:PunishBean, val listener: (Int, Int) -> Unit) : Dialog(context, R.style.StDialog){
    private var mBinding: DialogPunishBinding? = null

    init {
        initViews()
    }

    private fun initViews() {
        // This is set at construction, not on show, and only the dismiss listener lowers it again.
        Constants.showPunishDialog=true
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_punish, null, false)
        setContentView(mBinding!!.root)

        window?.setLayout(-1, -2)
        window?.setGravity(Gravity.CENTER)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding?.run {
            // If the explanation contains the permanent-ban phrase, the permanent wording is used;
            // any other text is treated as a timed ban and BanTime is shown as the release time.
            if (punishBean.BanExplain.contains("永久封禁")) {
                tvContent.text = "由于您涉嫌违规，账号被" + punishBean.BanExplain
                tvTime.text = "账号被永久封禁！"
                tvReason.text = "封禁理由：" + punishBean.Remark
            } else {
                tvContent.text = "由于您涉嫌违规，账号被封禁" + punishBean.BanExplain
                // Swaps the ISO-style date/time separator for a space, so "dateTtime" reads as
                // "date time".
                tvTime.text = "账号将于" + punishBean.BanTime.replace("T", " ") + "解封"
                tvReason.text = "封禁理由：" + punishBean.Remark
            }
            tvCancel.onSingleClick {
                listener(1,0)
                dismiss()
            }
            tvConfirm.onSingleClick {
                listener(2,0)
                dismiss()
            }
            tvReport.onSingleClick {
                // The report button is the only one that passes a non-zero second argument, the
                // banned user's UserId.
                listener(4,punishBean.UserId)
                dismiss()
            }
        }
        this.setOnDismissListener {
            Constants.showPunishDialog= false
            listener(3,0)
        }
    }
}
