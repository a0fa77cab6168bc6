/*
 * Binds each gold package to a row: its original price, its points cost, and an optional bonus
 * label.
 */
package com.zentalio.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.utils.showMoney
import com.zentalio.mine.R

class IntegralExchangeBeanAdapter(data: MutableList<GoldSetMealItemBean>?) :
    BaseQuickAdapter<GoldSetMealItemBean, BaseViewHolder>(R.layout.item_integral_exchange_bean, data) {

    override fun convert(holder: BaseViewHolder, item: GoldSetMealItemBean) {
        // The bonus label is hidden when specialPrice is exactly 0.0. When it shows, a name
        // containing "超值" reads "超值礼包"; otherwise, or when the name is null or empty, it reads "赠"
        // plus the formatted specialPrice plus "金币".
        holder.setText(R.id.tvMoney, showMoney("${item.originalPrice}"))
            .setText(R.id.tvIntegral, "${showMoney("${item.price}")}积分")
            .setGone(R.id.tvGive, item.specialPrice == 0.0)
            .setText(R.id.tvGive, if((item?.name).isNullOrEmpty() || !(item?.name ?:"").contains("超值")) "赠${showMoney("${item.specialPrice}")}金币" else "超值礼包")
    }

}
