/*
 * Binds withdrawal amount options as selectable tiles, showing the amount through showMoney
 * followed by "元". The text colour and tile background both follow the item's select flag. The
 * payload overload redraws only the colour and background, so toggling a selection can be
 * refreshed without rewriting the amount text.
 */
package com.zentalio.mine.ui.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.showMoney
import com.zentalio.mine.R
import com.zentalio.mine.bean.WithdrawalBean

class WithdrawalAdapter(data: MutableList<WithdrawalBean>?) :
    BaseQuickAdapter<WithdrawalBean, BaseViewHolder>(R.layout.item_withdrawal, data) {
    override fun convert(holder: BaseViewHolder, item: WithdrawalBean) {
        // The colour is resolved through ContextCompat so the resource id becomes an actual colour
        // value before it is applied.
        holder.setText(R.id.tvName, "${item.money.toString().showMoney()}元")
            .setTextColor(
                R.id.tvName,
                ContextCompat.getColor(
                    context, if (item.select) R.color.color_FF2742 else R.color.color_6A707B
                )
            )
            .setBackgroundResource(
                R.id.clItem,
                if (item.select) R.drawable.bg_0eee2742_r4 else R.drawable.bg_f8f8f8_r4
            )
    }

    /**
     * This must use the same select-to-resource mapping as the full convert, or a payload refresh
     * would show a different look from a full bind.
     */
    override fun convert(holder: BaseViewHolder, item: WithdrawalBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.setTextColor(
            R.id.tvName,
            ContextCompat.getColor(context, if (item.select) R.color.color_FF2742 else R.color.color_6A707B)
        )
            .setBackgroundResource(
                R.id.clItem,
                if (item.select) R.drawable.bg_0eee2742_r4 else R.drawable.bg_f8f8f8_r4
            )
    }
}
