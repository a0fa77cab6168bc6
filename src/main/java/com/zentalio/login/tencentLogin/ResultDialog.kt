package com.zentalio.login.tencentLogin

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView

/**
 * Small message dialog over the one-tap login page; setResult shows the text, opening the dialog if
 * it is not yet showing.
 */
class ResultDialog(context: Context) : Dialog(context) {

    private val tvResult = TextView(context).apply {
        gravity = Gravity.CENTER
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    init {
        setContentView(tvResult)
    }

    fun setResult(result: String) {
        tvResult.text = result
        if (!isShowing) show()
    }
}
