/*
 * Binds each membership plan item into a card showing a title tag, plan name, a two-size price, a
 * description and a struck-through original price. The card, description and tag backgrounds
 * switch on whether isDefault equals 1. The payload overload reapplies only those three
 * backgrounds, so a change to the default plan can be redrawn without resetting the text. Both
 * overloads must keep the same isDefault conditions.
 */
package com.zentalio.mine.ui.adapter

import android.graphics.Paint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.SizeUtils
import com.zentalio.common.utils.showMoney
import com.zentalio.mine.R
import com.zentalio.mine.bean.SetMealBean

import me.gujun.android.span.span

class VipSetMealAdapter(data: MutableList<SetMealBean>?) :
    BaseQuickAdapter<SetMealBean, BaseViewHolder>(R.layout.item_my_vip_set_meal, data) {
    override fun convert(holder: BaseViewHolder, item: SetMealBean) {
        // A null specialTag falls back to "推荐". Only isDefault == 1 picks the highlighted
        // resources; 0 or any other value picks the alternative ones.
        holder
            .setText(R.id.tvTitle, item.specialTag ?: "推荐")
            .setBackgroundResource(
                R.id.tvTitle,
                if (item.isDefault == 1) R.mipmap.ic_org_vip_top else R.mipmap.ic_gary_vip_top)
            .setText(R.id.tvName, item.setMealName)
            .setText(
                R.id.tvPrice,
                span {
                    // The currency sign is drawn at 12sp and the amount at 24sp inside one spanned
                    // string. Both sizes go through SizeUtils.sp2px with the adapter's context.
                    span("￥") { textSize = SizeUtils.sp2px(context, 12f) }
                    span(item.price.toString().showMoney()) {
                        textSize = SizeUtils.sp2px(context, 24f)
                    }
                })
            .setText(R.id.tvRatio, item.specialDescription)
            .setBackgroundResource(
                R.id.clCenter,
                if (item.isDefault == 1) R.drawable.bg_fefaf5_line_deaf88_2_r12 else R.drawable.bg_fefaf5_line_eeeeee_05_r12
            )
            .setBackgroundResource(
                R.id.tvRatio,
                if (item.isDefault == 1) R.drawable.bg_deaf88_bottom_r12 else R.drawable.bg_fcecdb_bottom_r12
            )
        // The original price is set outside the chain because it needs the TextView itself to
        // reach its Paint.
        holder.getView<TextView>(R.id.tvOldPrice).apply {
            text = "原价${item.scribingPrice.toString().showMoney()}元"
            // Assigning flags replaces every flag on this Paint with strike-through only. The
            // Paint stays with the recycled view, so the line is drawn on each card it binds.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中间横线
        }
    }

    /**
     * This overload runs for partial updates that carry payloads. It touches only the backgrounds,
     * so title text, name and prices keep what the full convert last set.
     */
    override fun convert(holder: BaseViewHolder, item: SetMealBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.setBackgroundResource(
            R.id.clCenter,
            if (item.isDefault == 1) R.drawable.bg_fefaf5_line_deaf88_2_r12 else R.drawable.bg_fefaf5_line_eeeeee_05_r12
        )
            .setBackgroundResource(
                R.id.tvRatio,
                if (item.isDefault == 1) R.drawable.bg_deaf88_bottom_r12 else R.drawable.bg_fcecdb_bottom_r12
            )
            .setBackgroundResource(
                R.id.tvTitle,
                if (item.isDefault == 1) R.mipmap.ic_org_vip_top else R.mipmap.ic_gary_vip_top
            )
    }
}
