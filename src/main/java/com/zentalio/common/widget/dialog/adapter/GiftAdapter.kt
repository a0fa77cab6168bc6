/*
 * Binds gift items with their cover, name and coin price, and marks the selected gift with a red
 * frame. A full bind picks the name colour from isDark. The payload bind handles selection changes
 * by redrawing the frame and starting or stopping the cover's scale animation.
 */
package com.zentalio.common.widget.dialog.adapter

import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.showMoney

class GiftAdapter(datas: MutableList<GiftBean>?) :
    BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.item_gift, datas) {
    /**
     * Read only in the full bind, so after changing it the list needs a rebind without payload
     * before the name colours follow.
     */
    var isDark = false

    override fun convert(holder: BaseViewHolder, item: GiftBean) {
        loadImage(context, holder.getView<ImageView>(R.id.ivCover),item.iconUrl)
        holder.setText(R.id.tvName,item.name)
            .setText(R.id.tvPrice,"${showMoney(item.goldCount.toString())}金币")
            .setTextColor(R.id.tvName,ContextCompat.getColor(context,if (isDark)R.color.color_ADB1BA else R.color.color_2A3034))
            .setBackgroundResource(R.id.clItem,if (item.select) R.drawable.bg_line_ff2742_r8 else R.drawable.bg_00000000_r8)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: GiftBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val ivCover = holder.getView<ImageView>(R.id.ivCover)
        // The scale animation starts and stops only on payload binds; the full bind never touches
        // it.
        if(item.select){
            val animation = AnimationUtils.loadAnimation(ivCover.context, R.anim.scale_animation)
            ivCover.startAnimation(animation)
        }else{
            ivCover.clearAnimation()
        }
        holder.setBackgroundResource(R.id.clItem,if (item.select) R.drawable.bg_line_ff2742_r8 else R.drawable.bg_00000000_r8)
    }
}
