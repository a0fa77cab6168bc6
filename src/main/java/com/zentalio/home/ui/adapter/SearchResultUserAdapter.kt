/*
 * Binds each UserBean from a user search into a row with avatar, name, a jobs/age/height summary,
 * introduction, activity count and online, real-person and VIP markers.
 */
package com.zentalio.home.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.UserBean
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.showMoney
import com.zentalio.home.R

class SearchResultUserAdapter(data: MutableList<UserBean>?) :
    BaseQuickAdapter<UserBean, BaseViewHolder>(R.layout.item_search_result_user, data) {
    override fun convert(holder: BaseViewHolder, item: UserBean) {
        loadImage(context, holder.getView(R.id.ivHeader), item.headPortrait, R.drawable.ic_head_default)
        // Parts that are present are joined with " | " and missing ones are dropped. For example,
        // jobs "Teacher", age 0 and height 170 give "Teacher | 170cm". With nothing set the result
        // is an empty string, which hides tvHomeTown below.
        val sb = if (item.jobs.isNullOrEmpty()) {
            (if (item.age > 0) "${item.age}岁${if (item.height > 0) " | ${item.height}cm" else ""}"
            else (if (item.height > 0) "${item.height}cm" else ""))
        } else {
            item.jobs + (if (item.age > 0) " | ${item.age}岁${if (item.height > 0) " | ${item.height}cm" else ""}"
            else (if (item.height > 0) " | ${item.height}cm" else ""))
        }
        // A non-positive lvMember hides the VIP icon and uses the plain name colour. Any positive
        // level shows the icon and colours the name with color_EF1F64.
        holder.setText(R.id.tvName, item.nickName)
            .setGone(R.id.ivRealPeople, item.isReal != 1)
            .setText(R.id.tvHomeTown, sb).setGone(
                R.id.tvHomeTown,
                sb.isNullOrEmpty()
            )
            .setText(R.id.tvIntroduction, item.remark)
            .setText(R.id.tvHot, showMoney(item.activeNum.toString()).toString())
            .setGone(R.id.viewOnline, item.isOnLine == 0)
            .setGone(R.id.ivVip, item.lvMember <= 0)
            .setTextColor(
                R.id.tvName,
                ContextCompat.getColor(context, if (item.lvMember <= 0) R.color.color_2A3034 else R.color.color_EF1F64)
            )
    }
}
