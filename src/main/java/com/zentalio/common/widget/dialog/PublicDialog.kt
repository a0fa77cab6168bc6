/*
 * Builds a centered, non-cancelable confirmation dialog whose views are inflated in the
 * constructor, so the chaining setters can change them before show. Button presses report a code
 * to listener: 1 for cancel, and 2 for either sure or confirm. Because every button then
 * dismisses, the dismiss listener follows with 3.
 */
package com.zentalio.common.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.databinding.DialogPulicBinding
import com.zentalio.common.utils.singleclick.onSingleClick

class PublicDialog(context: Context, val listener: (Int) -> Unit) :
	Dialog(context, R.style.StDialog) {

	private var mBinding: DialogPulicBinding? = null

	init {
		initViews()
	}

	private fun initViews() {
		mBinding = DataBindingUtil.inflate(
			LayoutInflater.from(context), R.layout.dialog_pulic, null, false
		)
		setContentView(mBinding!!.root)
		window?.setLayout(-1, -2)
		window?.setGravity(Gravity.CENTER)
		// Back press and outside taps do nothing, so the dialog closes only through its buttons or
		// an explicit dismiss.
		setCancelable(false)
		setCanceledOnTouchOutside(false)

		mBinding?.apply {
			tvCancel.onSingleClick {
				listener.invoke(1)
				dismiss()
			}
			tvSure.onSingleClick {
				listener.invoke(2)
				dismiss()
			}
			tvConfirm.onSingleClick {
				listener.invoke(2)
				dismiss()
			}
		}
		setOnDismissListener {
			listener.invoke(3)
		}
	}

	fun setTitle(title: String): PublicDialog {
		mBinding?.tvTitle?.text = title
		return this
	}

	@SuppressLint("SetTextI18n")
	fun setContent(content: String): PublicDialog {
		mBinding?.let {
			it.tvContent?.let { tv ->
				tv.text = content
				// An empty content string hides the text view rather than leaving a blank gap.
				tv.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
			}
		}
		return this
	}


	fun setCancelVisibility(visibility: Boolean): PublicDialog {
		// true shows the llMenu row and hides the single tvSure button; false does the reverse.
		if (visibility) {
			mBinding?.llMenu?.visibility = View.VISIBLE
			mBinding?.tvSure?.visibility = View.GONE
		} else {
			mBinding?.llMenu?.visibility = View.GONE
			mBinding?.tvSure?.visibility = View.VISIBLE
		}
		return this
	}

	fun setCancelText(cancel: String): PublicDialog {
		mBinding?.tvCancel?.text = cancel
		return this
	}

	fun setConfirmText(confirm: String): PublicDialog {
		mBinding?.tvConfirm?.text = confirm
		return this
	}
}
