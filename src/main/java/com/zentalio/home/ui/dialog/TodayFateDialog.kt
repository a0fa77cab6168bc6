/*
 * Shows a dialog that cannot be cancelled and lists today's fate persons in a RecyclerView filled
 * by setDialogList. The chat-up button sends the adapter's current data to the listener and
 * dismisses. The close icon sends an empty list instead, so callers treat an empty list as
 * "nothing to act on". The chat button also sends an empty list if no data was set.
 */
package com.zentalio.home.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.zentalio.common.bean.TodayFatePersonBean
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.AllPaddingDecoration
import com.zentalio.home.R
import com.zentalio.home.databinding.DialogTodayFateBinding
import com.zentalio.home.ui.adapter.TodayFateAdapter

class TodayFateDialog(context: Context, private val listener: (List<TodayFatePersonBean>) -> Unit) : Dialog(context, R.style.StDialog) {
    private var mBinding : DialogTodayFateBinding? = null
    /**
     * Returns the adapter's data, which holds whatever setDialogList last supplied.
     */
    fun getTodayFateList() = mAdapter.data
    private val mAdapter: TodayFateAdapter by lazy {
        TodayFateAdapter(list_data)
    }
    /**
     * This is declared after the lazy adapter but before init, so it is already set when initViews
     * first builds mAdapter. Moving init above it would hand the adapter an uninitialized list.
     */
    private val list_data: MutableList<TodayFatePersonBean> = mutableListOf()
    init {
        initViews()
    }
    /**
     * 设置数据
     */
    fun setDialogList(list: List<TodayFatePersonBean>) {
        list_data.apply {
            this.clear()
            this.addAll(list)
        }
        mAdapter.setList(list_data)

    }
    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_today_fate,
                null,
                false
        )

        setContentView(mBinding!!.root)
        val window = window
        window?.let {
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding?.apply {
            rlvFatePersionTfd?.apply {
                // Adds spacing of dp_5 around each item before the adapter is attached.
                addItemDecoration(AllPaddingDecoration(context, R.dimen.dp_5))
                adapter = mAdapter
            }

            tvOnkeyChatupTfd.onSingleClick {
                listener(mAdapter.data)
                dismiss()
            }
            ivClose.onSingleClick {
                // A new empty list marks the close path for the listener.
                listener(ArrayList())
                dismiss()
            }
        }

    }
}
