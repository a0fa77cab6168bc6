/*
 * Binds each ActiveValueItemBean to an item_active_value row: the icon goes to the head image
 * through loadImage, and the name and value strings fill two text views.
 */
package com.zentalio.message.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.loadImage
import com.zentalio.message.R
import com.zentalio.message.bean.ActiveValueItemBean

class ActiveValueAdapter(datas: MutableList<ActiveValueItemBean>?) :
    BaseQuickAdapter<ActiveValueItemBean, BaseViewHolder>(R.layout.item_active_value, datas) {

    override fun convert(holder: BaseViewHolder, item: ActiveValueItemBean) {
        loadImage(context, holder.getView(R.id.ivHead), item.icon)
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvActive, item.value)
    }
}
