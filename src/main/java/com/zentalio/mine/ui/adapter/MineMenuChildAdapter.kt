/*
 * Binds each MineChildMenuChildBean to an item_mine_menu_child row, showing its icon resource and
 * its name.
 */
package com.zentalio.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.mine.R
import com.zentalio.mine.bean.MineChildMenuChildBean

class MineMenuChildAdapter(data: MutableList<MineChildMenuChildBean>):
    BaseQuickAdapter<MineChildMenuChildBean, BaseViewHolder>(R.layout.item_mine_menu_child,data) {
    override fun convert(holder: BaseViewHolder, item: MineChildMenuChildBean) {
        // item.icon is passed to setImageResource, so it must be a drawable resource id.
        holder.setImageResource(R.id.ivCover,item.icon)
            .setText(R.id.tvName,item.name)
    }
}
