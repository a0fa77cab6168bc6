/*
 * Shows a centered, non-cancelable dialog that displays a rule image loaded from the URL string
 * given at construction. Building it also sets the shared Constants.showPunishDialog flag to true,
 * and nothing here sets it back. The close icon is the only way the user can dismiss it.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.databinding.DialogExAwardRuleBinding
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.singleclick.onSingleClick

class ShowExAwardRuleDialog(context: Context, var strImgUrls: String, val listener: () -> Unit) :
    Dialog(context, R.style.StDialog) {

    private var mBinding: DialogExAwardRuleBinding? = null

    init {
        initViews()
    }

    private fun initViews() {
        // Set as soon as the dialog is constructed, before it is shown.
        Constants.showPunishDialog = true

        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_ex_award_rule, null, false
        )
        setContentView(mBinding!!.root)
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding?.apply {
            // Loads the image at strImgUrls into imgRule when the views are built, so changing
            // strImgUrls afterwards has no effect on what is displayed.
            loadImage(context,imgRule,strImgUrls)

            ivClose.onSingleClick {

                dismiss()
            }
        }

        setOnDismissListener {
        }
    }


}
