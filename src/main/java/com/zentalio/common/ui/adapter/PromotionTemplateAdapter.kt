/*
 * Lists promotion templates as chips that show a formatted gold count, where an item's select flag
 * picks red text on a tinted background or grey text on light grey. The full bind sets the text
 * and the style. The payload bind only restyles, so a selection change can refresh a chip without
 * resetting its label.
 */
package com.zentalio.common.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.bean.PromotionTemplateBean
import com.zentalio.common.utils.showMoney

class PromotionTemplateAdapter(data: MutableList<PromotionTemplateBean>?) :
    BaseQuickAdapter<PromotionTemplateBean, BaseViewHolder>(R.layout.item_promotion_template, data) {
    override fun convert(holder: BaseViewHolder, item: PromotionTemplateBean) {
        // goldCount is turned into a string, formatted by showMoney, and then the xxy_bean
        // resource text is appended.
        holder.setText(R.id.tvName, item.goldCount.toString().showMoney() + context.getString(R.string.xxy_bean))
            .setTextColor(
                R.id.tvName, if (item.select) {
                    ContextCompat.getColor(context, R.color.color_FF2742)
                } else {
                    ContextCompat.getColor(context, R.color.color_6A707B)
                }
            )
            .setBackgroundResource(
                R.id.tvName,
                if (item.select) R.drawable.bg_0eee2742_r4 else R.drawable.bg_f8f8f8_r4
            )
    }

    override fun convert(
        holder: BaseViewHolder,
        item: PromotionTemplateBean,
        payloads: List<Any>
    ) {
        // Only the colour and background are redrawn here, and the label keeps the text from the
        // last full bind.
        super.convert(holder, item, payloads)
        holder.setTextColor(
            R.id.tvName, if (item.select) {
                ContextCompat.getColor(context, R.color.color_FF2742)
            } else {
                ContextCompat.getColor(context, R.color.color_6A707B)
            }
        )
            .setBackgroundResource(
                R.id.tvName,
                if (item.select) R.drawable.bg_0eee2742_r4 else R.drawable.bg_f8f8f8_r4
            )
    }
}
