/*
 * Shows a centered notice dialog that the user cannot dismiss by back press or outside tap, and
 * reports its outcome through an integer callback. The views are inflated in the constructor, so
 * the chained setters can be called right after construction to fill in the title, content,
 * confirm text and button layout. Both buttons report 2 and then dismiss, and every dismissal
 * reports 3, so a button tap delivers 2 followed by 3.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.databinding.DialogShowCpBinding
import com.zentalio.common.utils.singleclick.onSingleClick

class ShowCPDialog(context: Context, val listener: (Int) -> Unit) :
    Dialog(context, R.style.StDialog) {

    private var mBinding: DialogShowCpBinding? = null

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_show_cp, null, false
        )
        setContentView(mBinding!!.root)
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding?.apply {
            tvSure.onSingleClick {
                listener(2)
                dismiss()
            }
            tvConfirm.onSingleClick {
                listener(2)
                dismiss()
            }
        }

        // Runs on every dismissal, including the ones triggered by the buttons above.
        setOnDismissListener {
            listener(3)
        }
    }

    fun setTitle(title: String): ShowCPDialog {
        mBinding?.tvTitle?.text = title
        return this
    }

    /**
     * An empty content string hides the content view entirely instead of leaving a blank gap.
     */
    fun setContent(content: String): ShowCPDialog {
        mBinding?.apply {
            if (tvContent != null) {
                tvContent.text = content
                tvContent.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        return this
    }

    /**
     * Passing true shows the llMenu row and hides the single tvSure button, and false does the
     * opposite, so exactly one of the two is visible.
     */
    fun setCancelVisibility(visibility: Boolean): ShowCPDialog {
        mBinding?.apply {
            if (visibility) {
                llMenu.visibility = View.VISIBLE
                tvSure.visibility = View.GONE
            } else {
                llMenu.visibility = View.GONE
                tvSure.visibility = View.VISIBLE
            }
        }
        return this
    }

    fun setConfirmText(confirm: String): ShowCPDialog {
        mBinding?.tvConfirm?.text = confirm
        return this
    }

}
