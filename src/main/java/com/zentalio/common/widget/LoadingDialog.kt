package com.zentalio.common.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The "loading" dialog of the base activity and fragment: a spinner above a short text, built in
 * code. showDialog updates the text and cancel flag and shows it; dismissDialog hides it.
 */
class LoadingDialog(context: Context, cancelable: Boolean, content: String) : Dialog(context) {

    private val tvContent: TextView

    init {
        val density = context.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        tvContent = TextView(context).apply {
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(0x99000000.toInt())
            addView(ProgressBar(context))
            addView(tvContent)
        }
        setContentView(root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0f)
        update(cancelable, content)
    }

    private fun update(cancelable: Boolean, content: String) {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        tvContent.text = content
    }

    /**
     * The context argument is the one the dialog was built with; a finishing activity is skipped.
     */
    fun showDialog(context: Context, cancelable: Boolean, content: String) {
        update(cancelable, content)
        if ((context as? android.app.Activity)?.isFinishing == true) return
        if (!isShowing) show()
    }

    fun dismissDialog() {
        if (isShowing) dismiss()
    }
}
