/*
 * Renders contact entries as item_black rows, showing the avatar with a default head drawable and
 * one display name picked from the contact's fields.
 */
package com.zentalio.message.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.loadImage
import com.zentalio.message.R
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean

class BlackAdapter(datas: MutableList<ContactItemBean>?) :
    BaseQuickAdapter<ContactItemBean, BaseViewHolder>(R.layout.item_black, datas) {

    override fun convert(holder: BaseViewHolder, item: ContactItemBean) {
        loadImage(context, holder.getView(R.id.ivHead), item.avatarurl, R.drawable.ic_head_default)
        // The name falls back in order: the remark if non-empty, else the nickname if non-empty,
        // else the contact id.
        holder.setText(R.id.tvName, if (item.remark.isNotEmpty()) item.remark else if (item.nickname.isNotEmpty()) item.nickname else item.id)
    }
}
