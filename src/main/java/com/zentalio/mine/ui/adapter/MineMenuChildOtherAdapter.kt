/*
 * Shows one row of the secondary menu: an icon and a name, plus an optional content text and a dot
 * that appear only when the content is not empty. The row whose name equals strAnalyzesisTitle
 * always shows its content text, never shows the dot and has its end icon removed.
 */
package com.zentalio.mine.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.mine.R
import com.zentalio.mine.bean.MineChildMenuChildBean

class MineMenuChildOtherAdapter(data: MutableList<MineChildMenuChildBean>?) :
    BaseQuickAdapter<MineChildMenuChildBean, BaseViewHolder>(R.layout.item_mine_menu_child_other, data) {

    val strAnalyzesisTitle = "数据分析"

    override fun convert(holder: BaseViewHolder, item: MineChildMenuChildBean) {
        holder
            .setImageResource(R.id.ivCover, item.icon)
            .setText(R.id.tvName, item.name)
            .setGone(R.id.vDot, item.content.isNullOrEmpty() || item.name==strAnalyzesisTitle)
            .setGone(R.id.tvContent, item.content.isNullOrEmpty())
            .setGone(R.id.view_line, holder.absoluteAdapterPosition == data.size - 1)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        // This row shows tvContent even when its content is empty, which overrides the rule above.
        // setCompoundDrawables with four nulls clears every drawable on the text, not only the end
        // one.
        if (item.name==strAnalyzesisTitle){
            tvContent.visibility = View.VISIBLE
            tvContent.text = item.content
            // 移除drawableEnd
            tvContent.setCompoundDrawables(null, null, null, null)
        }

    }
}
