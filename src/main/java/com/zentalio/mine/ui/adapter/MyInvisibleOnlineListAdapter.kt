/*
 * Binds users of the invisible-online list to rows. Nickname and remark are replaced by an empty
 * string when null, so a recycled row never keeps old text. The avatar loads into a
 * RoundedImageView.
 */
package com.zentalio.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.zentalio.common.bean.InvisibleUsersInfoListBean
import com.zentalio.common.utils.loadImage
import com.zentalio.mine.R

class MyInvisibleOnlineListAdapter(mutableList: MutableList<InvisibleUsersInfoListBean>) :
    BaseQuickAdapter<InvisibleUsersInfoListBean, BaseViewHolder>(R.layout.item_my_invisible_online_list, mutableList) {
    override fun convert(holder: BaseViewHolder, item: InvisibleUsersInfoListBean) {
        holder.setText(R.id.tv_userName_itemiol, item.nickName ?: "")
        holder.setText(R.id.tv_userRemark_itemiol, item.remark ?: "")
        // Unlike the follower lists, no fallback drawable is passed here.
        loadImage(context, holder.getView<RoundedImageView>(R.id.img_cover_itemmiol), item.headPortrait)
    }
}
