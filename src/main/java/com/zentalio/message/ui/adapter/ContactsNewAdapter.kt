/*
 * Binds UserCPBean entries to item_new_contacts rows: the avatar with a default head drawable, the
 * nickname, the cp value followed by ℃, and an online dot hidden for any onlineState other than 1.
 */
package com.zentalio.message.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.UserCPBean
import com.zentalio.common.utils.loadImage
import com.zentalio.message.R

class ContactsNewAdapter(datas: MutableList<UserCPBean>?) :
    BaseQuickAdapter<UserCPBean, BaseViewHolder>(R.layout.item_new_contacts, datas) {

    override fun convert(holder: BaseViewHolder, item: UserCPBean) {
        loadImage(context, holder.getView(R.id.ivHead), item.headPortrait, R.drawable.ic_head_default)
        holder.setText(R.id.tvName, item.nickName)
            .setText(R.id.tvCp, "${item.cp}℃")
            .setGone(R.id.viewOnline, item.onlineState != 1)
    }
}
