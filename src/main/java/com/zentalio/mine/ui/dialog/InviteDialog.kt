/*
 * Shows a non-cancelable invite dialog with a 200 by 200 QR code generated from qrCodeUrl at
 * construction time. Each share option passes its own code to listener and then dismisses: 1 for
 * the WeChat view, 2 for QQ and 3 for copy. The close icon dismisses without calling listener.
 */
package com.zentalio.mine.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.zentalio.common.utils.QrCodeUtils
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.mine.R
import com.zentalio.mine.databinding.DialogInviteBinding

/**
 * 邀请好友
 */
class InviteDialog(context: Context, val qrCodeUrl: String, val listener: (Int) -> Unit) : Dialog(context, R.style.StDialog) {
    private lateinit var mBinding: DialogInviteBinding
    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_invite,
            null,
            false
        )
        setContentView(mBinding.root)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        // Back presses and outside taps are ignored, so the close icon or one of the share options
        // is the only way to leave.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // The bitmap is drawn once, when the dialog is constructed, so a different qrCodeUrl needs
        // a new dialog instance.
        mBinding.ivQrcode.setImageBitmap(QrCodeUtils().createQRCodeBitmap(qrCodeUrl, 200, 200, "UTF-8", "L", "1", Color.BLACK, Color.WHITE))

        mBinding.tvWechat.onSingleClick {
            listener(1)
            this.dismiss()
        }
        mBinding.tvQQ.onSingleClick {
            listener(2)
            this.dismiss()
        }
        mBinding.tvCopy.onSingleClick {
            listener(3)
            this.dismiss()
        }
        mBinding.ivClose.onSingleClick {
            this.dismiss()
        }
    }

}
