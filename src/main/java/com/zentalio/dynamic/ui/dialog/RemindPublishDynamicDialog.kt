/*
 * Shows a full-screen reminder bottom sheet whose only action closes it. The sheet's container is
 * made transparent so only the inflated layout's own drawing is visible.
 */
package com.zentalio.dynamic.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.DialogRemindPublishDynamicBinding
import androidx.databinding.DataBindingUtil

class RemindPublishDynamicDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetEdit) {

    private var mBinding: DialogRemindPublishDynamicBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_remind_publish_dynamic, null, false)
        setContentView(mBinding!!.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // design_bottom_sheet is the Material container that wraps the content; clearing its
        // background stops the default sheet surface from showing behind the layout.
        window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mBinding?.apply {
            // Tapping ivBack dismisses the dialog, the same result as tapping outside or pressing
            // back.
            ivBack.onSingleClick {
                dismiss()
            }
        }

    }
}
