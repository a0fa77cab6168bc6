/*
 * Binds each menu entry's name into tvName in one text colour shared by the whole adapter. The
 * constructor copies a non-null list with toMutableList, so later changes to the caller's list do
 * not reach the adapter.
 */
package com.zentalio.common.widget.dialog.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.bean.DialogMenuBean

/**
 * Rows of a bottom menu: one tvName per entry inside the clickable clItem, in textColor.
 */
class DialogMenuAdapter(datas: List<DialogMenuBean>?) : BaseQuickAdapter<DialogMenuBean, BaseViewHolder>(
    R.layout.item_dialog_menu,
    datas?.toMutableList()
) {
    /**
     * Holds a colour resource id that convert resolves with ContextCompat.getColor; setTextColor
     * affects only rows bound after the call.
     */
    private var textColor = R.color.color_333333

    fun setTextColor(color: Int) {
        textColor = color
    }

    override fun convert(holder: BaseViewHolder, item: DialogMenuBean) {
        holder.setText(R.id.tvName, item.name)
            .setTextColor(R.id.tvName, ContextCompat.getColor(context, textColor))
    }
}
