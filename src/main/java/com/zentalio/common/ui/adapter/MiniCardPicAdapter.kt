/*
 * Fills each item_mini_card_pic row by loading its string as an image into ivHeader, passing no
 * placeholder drawable.
 */
package com.zentalio.common.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.utils.loadImage

class MiniCardPicAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mini_card_pic, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        loadImage(context, holder.getView<ImageView>(R.id.ivHeader), item)
    }
}
