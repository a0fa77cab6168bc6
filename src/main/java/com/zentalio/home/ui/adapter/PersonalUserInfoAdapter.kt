/*
 * Binds each PersonalUserInfoBean into an item_personal_user_info row as a title and content pair.
 */
package com.zentalio.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.home.R
import com.zentalio.home.bean.PersonalUserInfoBean

class PersonalUserInfoAdapter(data: MutableList<PersonalUserInfoBean>?)
    : BaseQuickAdapter<PersonalUserInfoBean, BaseViewHolder>(R.layout.item_personal_user_info, data) {

    override fun convert(holder: BaseViewHolder, item: PersonalUserInfoBean) {
        // A null title or content becomes an empty string, so a recycled row never keeps the text
        // of an earlier item.
        holder.setText(R.id.tv_title, item.title ?: "")
            .setText(R.id.tvName, item.content ?: "")
    }
}
