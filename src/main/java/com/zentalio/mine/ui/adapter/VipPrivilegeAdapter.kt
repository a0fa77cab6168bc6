/*
 * Binds VIP privilege tags to rows: tagImageUrl into ivHeader, tagTitel as the title and tagText
 * as the description. There is no payload convert, so every update reloads the image too.
 */
package com.zentalio.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.loadImage
import com.zentalio.mine.R
import com.zentalio.mine.bean.VipTagBean

class VipPrivilegeAdapter(data: MutableList<VipTagBean>?) :
    BaseQuickAdapter<VipTagBean, BaseViewHolder>(R.layout.item_vip_privilege, data) {
    override fun convert(holder: BaseViewHolder, item: VipTagBean) {
        loadImage(context,holder.getView(R.id.ivHeader),item.tagImageUrl)
        holder.setText(R.id.tvName,item.tagTitel)
            .setText(R.id.tvContent,item.tagText)

    }
}
