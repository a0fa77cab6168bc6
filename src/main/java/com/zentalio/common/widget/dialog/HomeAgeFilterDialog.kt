/*
 * Shows a full-screen bottom sheet that lists age filter entries for multiple selection. Tapping
 * an entry's name toggles its select flag, and the entry with id 0 excludes all the others. The
 * adapter gets a new mutable list, but the bean objects in it are shared, so selection changes
 * also show in the caller's beans. Confirming passes the adapter's current list to the listener
 * and closes the sheet, while the back button only closes it.
 */
package com.zentalio.common.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentalio.common.R
import com.zentalio.common.bean.AgeFilterBean
import com.zentalio.common.databinding.DialogHomeAgeFilterBinding
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.dialog.adapter.HomeAgeFilterAdapter

class HomeAgeFilterDialog(
    val mContext: Context, private val ageList: List<AgeFilterBean>,
    val listener: (MutableList<AgeFilterBean>) -> Unit
) : BottomSheetDialog(mContext, R.style.BottomSheetDialog) {
    /**
     * Assigned in onCreate, so reading it before the dialog is created throws.
     */
    private lateinit var mBinding: DialogHomeAgeFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_home_age_filter, null, false)
        setContentView(mBinding.root)
        window?.setLayout(-1, -1)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mBinding.apply {
            ivBack.onSingleClick {
                dismiss()
            }
            val adapter = HomeAgeFilterAdapter(ageList.toMutableList())
            recyclerView.adapter = adapter
            adapter.addChildClickViewIds(R.id.tvName)
            adapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    val bean = adapter.getItem(position)
                    when (view.id) {
                        R.id.tvName -> {
                            // The entry with id 0 is exclusive: choosing it clears every other selection
                            if (bean.id == 0) {
                                // If id 0 is already selected, this loop clears it and the lines
                                // below set it again, so tapping it again keeps it selected
                                // instead of toggling it off.
                                for ((i, people) in adapter.data.withIndex()) {
                                    if (people.select) {
                                        people.select = false
                                        // The "select" payload gives the adapter the chance to
                                        // rebind only the selection state rather than the whole
                                        // row.
                                        adapter.notifyItemChanged(i, "select")
                                    }
                                }
                                bean.select = true
                                adapter.notifyItemChanged(position, "select")
                            } else {
                                // Example: with id 0 selected, tapping entry 3 clears id 0 and
                                // selects entry 3. Tapping entry 3 again deselects it, so
                                // confirming can pass a list with nothing selected.
                                for ((i, people) in adapter.data.withIndex()) {
                                    if (people.select && people.id == 0) {
                                        people.select = false
                                        adapter.notifyItemChanged(i, "select")
                                    }
                                }
                                bean.select = !bean.select
                                adapter.notifyItemChanged(position, "select")
                            }
                        }
                    }
                }
            }
            tvSure.onSingleClick {
                // Passes every entry, selected or not, so the receiver must filter on select
                // itself.
                listener(adapter.data)
                dismiss()
            }
        }
    }

}
