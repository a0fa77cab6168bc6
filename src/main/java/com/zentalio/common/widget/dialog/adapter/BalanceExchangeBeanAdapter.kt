/*
 * Binds gold-coin package items into cards showing bonus coins, coin count and price, and gives
 * the selected one a highlighted frame. The payload bind redraws only that frame, so a selection
 * change avoids a full rebind.
 */
package com.zentalio.common.widget.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.utils.BigDecimalUtils
import com.zentalio.common.utils.showMoney

class BalanceExchangeBeanAdapter(data: MutableList<GoldSetMealItemBean>?): BaseQuickAdapter<GoldSetMealItemBean, BaseViewHolder>(R.layout.item_balance_exchange_bean, data) {

    override fun convert(holder: BaseViewHolder, item: GoldSetMealItemBean) {
      // The bonus label is formatted first and then hidden when BigDecimalUtils.compareZero
      // returns false for specialPrice, since setGone hides the view on true.
      holder.setText(R.id.tvGive,"赠${(showMoney( item.specialPrice.toString()))}金币")
          .setGone(R.id.tvGive, !BigDecimalUtils.compareZero(item.specialPrice.toString()))
          .setText(R.id.tvBean,showMoney( item.originalPrice.toString()).toString())
          .setText(R.id.tvMoney,"￥${showMoney( item.price.toString())}")
          .setBackgroundResource(R.id.clItem,
              if (item.select) R.drawable.bg_fff9e1_line_f9d335_1_r8 else R.drawable.bg_f5f5f5_r8)
    }

    override fun convert(holder: BaseViewHolder, item: GoldSetMealItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the selection frame is redrawn here, so a change to any text needs a notify without
        // payload.
        holder.setBackgroundResource(R.id.clItem,
            if (item.select) R.drawable.bg_fff9e1_line_f9d335_1_r8 else R.drawable.bg_f5f5f5_r8)
    }
}
