/*
 * Shows each MyGiveGiftRespBean as an icon, a name and an "x" count such as "x3".
 */
package com.zentalio.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.loadImage
import com.zentalio.home.R
import com.zentalio.home.bean.MyGiveGiftRespBean

class PeopleGiftAdapter(datas: MutableList<MyGiveGiftRespBean>?) :
    BaseQuickAdapter<MyGiveGiftRespBean, BaseViewHolder>(R.layout.item_personal_gift, datas) {
    override fun convert(holder: BaseViewHolder, item: MyGiveGiftRespBean) {
        loadImage(context, holder.getView(R.id.ivHead), item.iconUrl)
        // ivBg is hidden once myGiftNum is above zero, so it appears only for counts of zero or
        // less.
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvNumber, "x${item.myGiftNum}")
            .setGone(R.id.ivBg,item.myGiftNum > 0)
    }

}
