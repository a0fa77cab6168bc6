/*
 * Bottom sheet with two pickers filled from leftList and rightList, which hands the chosen pair to
 * selectListener when the confirm button is tapped. The views are built in onCreate, so nothing is
 * inflated until the dialog is first shown. The two lateinit fields hold the current selection,
 * and each picker's callback updates its own field.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.bean.PickerInfo
import com.zentalio.common.databinding.DialogCitySelectBottomBinding
import com.zentalio.common.utils.singleclick.onSingleClick

class MateDemandsDialog(
    val mContext: Context,
    private val leftList: ArrayList<PickerInfo>,
    private val rightList: ArrayList<PickerInfo>,
    val selectListener: (leftItem: PickerInfo, rightItem: PickerInfo) -> Unit
) : Dialog(mContext, R.style.BottomSheetDialog) {

    private var mBinding: DialogCitySelectBottomBinding? = null

    /**
     * Both fields must be set before tvSure can be tapped, and onCreate assigns both from the
     * first item of each list.
     */
    private lateinit var selectLeft: PickerInfo
    private lateinit var selectRight: PickerInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_city_select_bottom,
            null,
            false
        )
        setContentView(mBinding!!.root)

        window?.let { it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) }
        window?.let { it.setGravity(Gravity.BOTTOM) }
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        mBinding?.let {
            it.tvCancel.onSingleClick {
                dismiss()
            }
            it.tvSure.onSingleClick {
                selectListener.invoke(selectLeft, selectRight)
                dismiss()
            }

            // Seeding the selection here means that confirming without scrolling returns the first
            // pair. An empty list throws IndexOutOfBoundsException at this point.
            selectLeft = leftList[0]
            selectRight = rightList[0]

            it.pickerLeft.setItems(leftList) {
                // Inside this lambda, it is the picked PickerInfo, not the binding.
                selectLeft = it
            }
            it.pickerRight.setItems(rightList) {
                selectRight = it
            }
        }

    }

}
