/*
 * Bottom sheet with one tab for each decade from 1950 to 2000 and a list of that decade's ten
 * years. selectYear is the shared state: tapping a year updates it, and switching tabs rebuilds
 * the list with the year equal to it checked. Confirm passes it to listener even if it was never
 * changed.
 */
package com.zentalio.common.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.zentalio.common.R
import com.zentalio.common.bean.PerfectDataBirthdayBean
import com.zentalio.common.databinding.DialogPerfectDataBirthdayBinding
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.dialog.adapter.PerfectDataBirthdayAdapter

/**
 * Birth-year picker of the profile completion page: one tab per decade ("70后" ... "00后"), the
 * years of the chosen decade below; confirm hands the selected year back.
 */
class PerfectDataBirthdayDialog(
    val mContext: Context,
    private var selectYear: Int,
    val listener: (Int) -> Unit
) : BottomSheetDialog(mContext, R.style.BottomSheetDialog) {
    private lateinit var mBinding: DialogPerfectDataBirthdayBinding
    private val decades = listOf(1950, 1960, 1970, 1980, 1990, 2000)
    private val mAdapter = PerfectDataBirthdayAdapter(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.dialog_perfect_data_birthday, null, false
        )
        setContentView(mBinding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mBinding.apply {
            ivBack.onSingleClick { dismiss() }
            recyclerView.adapter = mAdapter
            mAdapter.addChildClickViewIds(R.id.tvName)
            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    // Only rows whose flag changes are redrawn, with the "select" payload.
                    mAdapter.data.forEachIndexed { i, bean ->
                        if (bean.select != (i == position)) {
                            bean.select = i == position
                            mAdapter.notifyItemChanged(i, "select")
                        }
                    }
                    selectYear = mAdapter.getItem(position).birthday
                }
            }
            decades.forEach {
                // it % 100 padded to two digits gives labels 50后 to 90后, and 00后 for 2000.
                tabLayout.addTab(tabLayout.newTab().setText("${(it % 100).toString().padStart(2, '0')}后"))
            }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) = showDecade(decades[tab.position])
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            // Picks the last decade not after selectYear: 1987 gives index 3, which is 1980, and a
            // year before 1950 gives -1, raised to the first tab.
            val index = decades.indexOfLast { selectYear >= it }.coerceAtLeast(0)
            tabLayout.getTabAt(index)?.select()
            // The first tab is already selected when it is added, so select() on it only fires
            // onTabReselected; this call fills the list in that case.
            showDecade(decades[index])
            tvSure.onSingleClick {
                listener(selectYear)
                dismiss()
            }
        }
    }

    private fun showDecade(start: Int) {
        // Lists ten years from start and checks the one equal to selectYear, so a year chosen in
        // another decade is still marked when its tab comes back.
        mAdapter.setList((start until start + 10).map { PerfectDataBirthdayBean(it, it == selectYear) })
    }
}
