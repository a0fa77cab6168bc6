/*
 * Shows each Emoji in the grid by setting its icon bitmap on the face image; this adapter holds no
 * click handling or selection state.
 */
package com.zentalio.common.widget.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.tencent.qcloud.tim.uikit.component.face.Emoji

class CommentEmojiAdapter (datas: MutableList<Emoji>): BaseQuickAdapter<Emoji, BaseViewHolder>(R.layout.item_emoji, datas) {
    override fun convert(holder: BaseViewHolder, item: Emoji) {
        holder.setImageBitmap(R.id.face_image,item.icon)
    }
}
