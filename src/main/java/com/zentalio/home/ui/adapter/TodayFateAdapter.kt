/*
 * Binds each TodayFatePersonBean into an item_todayfate_person cell showing nickname and avatar,
 * with ic_head_default as the avatar fallback.
 */
package com.zentalio.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.TodayFatePersonBean
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.loadImage
import com.zentalio.home.R

class TodayFateAdapter(data: MutableList<TodayFatePersonBean>?)
    : BaseQuickAdapter<TodayFatePersonBean, BaseViewHolder>(R.layout.item_todayfate_person, data) {

    /**
     * This is read once from loginInfo when the adapter is built, so later changes to the login
     * state are not picked up here.
     */
    private var lvMember = loginInfo.lvMember

    override fun convert(holder: BaseViewHolder, item: TodayFatePersonBean) {

        holder.setText(R.id.tv_name_itemtf,item.nickName)
        loadImage(context, holder.getView(R.id.img_itemtf), item.headPortrait, R.drawable.ic_head_default)

    }

}
