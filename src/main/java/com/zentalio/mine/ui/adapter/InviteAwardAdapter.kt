/*
 * Binds ranked invite-reward rows from InviteTopBean items into item_invite_award views. convert
 * picks the rank display from the holder's position, loads the avatar with a default fallback, and
 * builds a three-part coloured span for the points total. Only the amount part uses the highlight
 * colour, so it stands out between the two fixed labels.
 */
package com.zentalio.mine.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.showMoney
import com.zentalio.mine.R
import com.zentalio.mine.bean.InviteTopBean
import me.gujun.android.span.span

class InviteAwardAdapter(data: MutableList<InviteTopBean>?):
    BaseQuickAdapter<InviteTopBean, BaseViewHolder>(R.layout.item_invite_award,data) {
    override fun convert(holder: BaseViewHolder, item: InviteTopBean) {
        // Each branch sets the visibility of both the rank image and the rank text, because
        // recycled holders may still hold the other state from an earlier row.
        when(holder.layoutPosition){
            0 -> holder.setImageResource(R.id.ivRanking,R.drawable.ic_integral_ranking_one).setGone(R.id.ivRanking,false).setGone(R.id.tvRanking,true)
            1 -> holder.setImageResource(R.id.ivRanking,R.drawable.ic_integral_ranking_two).setGone(R.id.ivRanking,false).setGone(R.id.tvRanking,true)
            2 -> holder.setImageResource(R.id.ivRanking,R.drawable.ic_integral_ranking_three).setGone(R.id.ivRanking,false).setGone(R.id.tvRanking,true)
            else -> holder.setGone(R.id.ivRanking,true).setGone(R.id.tvRanking,false).setText(R.id.tvRanking, (holder.absoluteAdapterPosition+1).toString())
        }
        loadImage(context,holder.getView(R.id.ivHeader),
            item.headPortrait,
            R.drawable.ic_head_default)
        holder.getView<TextView>(R.id.tvIntegral).text = span{
            span("共获得 "){
                textColor = ContextCompat.getColor(context,R.color.color_2A3034)
            }
            // showMoney formats the amount's string form before it is placed between the two
            // labels.
            span(showMoney(item.amt.toString())){
                textColor = ContextCompat.getColor(context,R.color.color_FF2742)
            }
            span(" 积分"){
                textColor = ContextCompat.getColor(context,R.color.color_2A3034)
            }
        }
    }
}
