/*
 * Material bottom sheet that lists menuList in a RecyclerView and passes the tapped DialogMenuBean
 * to menuClickListener before closing. onCreate builds the list and sizes the window, and onStart
 * then forces the sheet fully expanded every time it starts. lastSelect is used only to scroll
 * toward an entry whose name contains it, and textColor is handed to DialogMenuAdapter as a color
 * resource id.
 */
package com.zentalio.common.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentalio.common.R
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.databinding.DialogMyFollowMoreMenuBottomBinding
import com.zentalio.common.utils.SizeUtils
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.dialog.adapter.DialogMenuAdapter

class MoreMenuDialog(
    val mContext: Context,
    val menuList: List<DialogMenuBean>,
    val lastSelect:String = "",
    var textColor:Int = R.color.color_66A0FF,
    val menuClickListener: (menudata: DialogMenuBean) -> Unit
) : BottomSheetDialog(mContext, R.style.BottomSheetDialog) {

    private var mBinding: DialogMyFollowMoreMenuBottomBinding? = null

    override fun onStart() {
        super.onStart()
        //全部展开
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_my_follow_more_menu_bottom,
            null,
            false
        )
        setContentView(mBinding!!.root)

        // The height is two thirds of SizeUtils.getScreenHeight (a screen height of 2400 gives
        // 1600), and the width fills the screen.
        window?.let { it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, SizeUtils.getScreenHeight(context).times(2).div(3).toInt()) }
        window?.let { it.setGravity(Gravity.BOTTOM) }
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        mBinding?.let {
            it.tvCancel.onSingleClick {
                dismiss()
            }

            val mAdapter = DialogMenuAdapter(null)
            mAdapter.setTextColor(textColor)
            it.recyclerView.adapter = mAdapter
            mAdapter.setList(menuList)
            // Every entry whose name contains lastSelect triggers a scroll, so when several match,
            // the last one becomes the final target position.
            mAdapter.data.let { list ->
                var index = 0
                list.forEach {menu ->
                    if (menu.name.contains(lastSelect)){
                        it.recyclerView.layoutManager?.scrollToPosition(index)
                    }
                    index ++
                }
            }

            // Registering clItem is what makes the child click listener below fire for that view,
            // and each tap is routed through determineTriggerSingleClick before the item is
            // handled.
            mAdapter.addChildClickViewIds(R.id.clItem)
            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    if (view.id == R.id.clItem) {
                        // The item is looked up by its position at click time, and the listener
                        // runs before the sheet is dismissed.
                        menuClickListener.invoke(mAdapter.getItem(position))
                        dismiss()
                    }
                }
            }
        }
    }
}
