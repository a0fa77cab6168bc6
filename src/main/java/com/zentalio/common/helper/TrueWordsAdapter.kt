/*
 * Renders TurnWordsBean items as name chips, using bg_ff8543_r20 with color_FFFFFF text when
 * selected and bg_ffffff_r20 with color_2A3034 otherwise. The payload overload repaints only these
 * selection colours and leaves the text alone, so a selection change can be refreshed without a
 * full rebind.
 */
package com.zentalio.common.helper

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R

class TrueWordsAdapter(datas: MutableList<TurnWordsBean>?) :
    BaseQuickAdapter<TurnWordsBean, BaseViewHolder>(R.layout.item_turn_words, datas) {

    override fun convert(holder: BaseViewHolder, item: TurnWordsBean) {
        holder.setText(R.id.tvName, item.name)
            .setBackgroundResource(R.id.tvName, if (item.select) R.drawable.bg_ff8543_r20 else R.drawable.bg_ffffff_r20)
            .setTextColor(
                R.id.tvName,
                ContextCompat.getColor(
                    context,
                    if (item.select) R.color.color_FFFFFF else R.color.color_2A3034
                )
            )
    }

    /**
     * Used for partial updates that carry a payload; the name text is not set again here, only the
     * selection styling.
     */
    override fun convert(holder: BaseViewHolder, item: TurnWordsBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.setBackgroundResource(R.id.tvName, if (item.select) R.drawable.bg_ff8543_r20 else R.drawable.bg_ffffff_r20)
            .setTextColor(
                R.id.tvName,
                ContextCompat.getColor(
                    context,
                    if (item.select) R.color.color_FFFFFF else R.color.color_2A3034
                )
            )
    }
}
