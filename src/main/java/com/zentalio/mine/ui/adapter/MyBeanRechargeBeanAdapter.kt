/*
 * Binds gold recharge packages to list rows. The full convert fills the coin amount, the bonus
 * label, the tip, the price and the selection background. The payload convert only repaints the
 * background from item.select, so a change of selection needs no text rebind. The host sets
 * isFirst and firstFlush before binding; they decide whether the row at adapter position 1 shows
 * the first-charge badge and a VIP-days bonus in its tip.
 */
package com.zentalio.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.utils.showMoney
import com.zentalio.mine.R

class MyBeanRechargeBeanAdapter(data: MutableList<GoldSetMealItemBean>) :
    BaseQuickAdapter<GoldSetMealItemBean, BaseViewHolder>(R.layout.item_my_bean_recharge_bean, data) {
    /**
     * Only the value 1 counts: any other value hides tvFirstCharge and drops the VIP text from
     * every row.
     */
    var isFirst = 1
    /**
     * Day count appended to the position-1 tip, passed through showMoney like the coin amounts.
     */
    var firstFlush = 0.0
    /**
     * The first-charge case needs both isFirst == 1 and absoluteAdapterPosition == 1, so a header
     * or a reordered list moves the badge to whatever item sits at position 1.
     */
    override fun convert(holder: BaseViewHolder, item: GoldSetMealItemBean) {
        // tvGive is hidden when specialPrice is zero. When it shows, a name containing 超值 replaces
        // the bonus amount with the fixed gift label.
        holder.setText(R.id.tvBean, "${item.originalPrice.toString().showMoney()}金币")
            .setGone(
                R.id.tvFirstCharge,
                if (isFirst == 1 && holder.absoluteAdapterPosition == 1) false else true
            )
            .setGone(R.id.tvGive, if (item.specialPrice.toDouble() == 0.0) true else false)
            .setText(
                R.id.tvGive, if (!item.name.isNullOrEmpty()
                    && item.name!!.contains("超值")
                )
                    "超值礼包"
                else
                    "赠${item.specialPrice.toString().showMoney()}金币"
            )
            .setText(
                R.id.tvTip,
                if (isFirst == 1 && holder.absoluteAdapterPosition == 1) //首充2号商品
                    "赠送${item.specialPrice.toString().showMoney()}金币+VIP特权${firstFlush.toString().showMoney()}天"
                else
                    "赠送${item.specialPrice.toString().showMoney()}金币"
            )
            .setText(R.id.tvMoney, "￥${item.price.toString().showMoney()}")
            .setBackgroundResource(
                R.id.clItem,
                if (item.select) R.drawable.bg_fff9e1_line_f9d335_1_r8 else R.drawable.bg_f8f8f8_r8
            )

    }

    /**
     * The caller must update item.select before it notifies with a payload, because only the
     * background is rebuilt here.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: GoldSetMealItemBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.setBackgroundResource(
            R.id.clItem,
            if (item.select) R.drawable.bg_fff9e1_line_f9d335_1_r8 else R.drawable.bg_f8f8f8_r8
        )
    }

}
