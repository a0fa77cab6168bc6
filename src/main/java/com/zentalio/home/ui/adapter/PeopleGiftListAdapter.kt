/*
 * Binds the same gift fields as PeopleGiftAdapter, icon, name and "x" count, into the
 * item_personal_gift_list layout.
 */
package com.zentalio.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.loadImage
import com.zentalio.home.R
import com.zentalio.home.bean.MyGiveGiftRespBean

class PeopleGiftListAdapter(datas: MutableList<MyGiveGiftRespBean>?) :
    BaseQuickAdapter<MyGiveGiftRespBean, BaseViewHolder>(R.layout.item_personal_gift_list, datas) {
    override fun convert(holder: BaseViewHolder, item: MyGiveGiftRespBean) {
        loadImage(context, holder.getView(R.id.ivHead), item.iconUrl)
        // A positive myGiftNum hides ivBg; a zero or negative count, e.g. "x0", leaves it visible.
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvNumber, "x${item.myGiftNum}")
            .setGone(R.id.ivBg,item.myGiftNum > 0)
    }

}
