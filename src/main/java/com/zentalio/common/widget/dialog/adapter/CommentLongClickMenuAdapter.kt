package com.zentalio.common.widget.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.bean.CommentLongClickMenuBean

/**
 * The long-press actions of a comment (reply, copy, delete), one tvName per row inside clItem.
 */
class CommentLongClickMenuAdapter(datas: MutableList<CommentLongClickMenuBean>?) :
    BaseQuickAdapter<CommentLongClickMenuBean, BaseViewHolder>(R.layout.item_dialog_menu, datas) {

    override fun convert(holder: BaseViewHolder, item: CommentLongClickMenuBean) {
        holder.setText(R.id.tvName, item.name)
    }
}
