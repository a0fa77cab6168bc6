/*
 * Shows each help-center category as a name with its own nested tree list of help nodes.
 */
package com.zentalio.mine.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.mine.R
import com.zentalio.mine.bean.HelpCenterParentBean

class HelpCenterParentAdapter(data: MutableList<HelpCenterParentBean>?) :
    BaseQuickAdapter<HelpCenterParentBean, BaseViewHolder>(R.layout.item_help_center_parent, data) {

    override fun convert(holder: BaseViewHolder, item: HelpCenterParentBean) {
        holder.setText(R.id.tvName, item.name)
        //RecyclerView适配器
        val adapter = HelpCenterNodeTreeAdapter()
        // Each bind sets up a new tree adapter for the nested RecyclerView and loads item.list
        // into it. Expanded state therefore lives only on the node objects.
        holder.getView<RecyclerView>(R.id.recyclerView)
            .adapter = adapter
        adapter.setList(item.list)
    }
}
