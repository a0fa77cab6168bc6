package com.zentalio.common.utils

import android.app.AlertDialog
import android.content.Context

object DialogUitl {
    /** A plain message with one OK button that closes it. */
    fun showSimpleTipDialog(context: Context, message: String) {
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}
