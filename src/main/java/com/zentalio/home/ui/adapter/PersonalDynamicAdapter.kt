/*
 * Shows the cover image of each DynamicItemBean in the item_personal_pic layout.
 */
package com.zentalio.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.utils.loadImage
import com.zentalio.home.R

class PersonalDynamicAdapter(data: MutableList<DynamicItemBean>?) :
    BaseQuickAdapter<DynamicItemBean, BaseViewHolder>(R.layout.item_personal_pic, data) {
    override fun convert(holder: BaseViewHolder, item: DynamicItemBean) {
        // ic_dynamic_default is passed to loadImage as the fallback drawable for the cover.
        loadImage(context,holder.getView(R.id.ivHead),item.coverUrl,R.drawable.ic_dynamic_default)
    }
}
