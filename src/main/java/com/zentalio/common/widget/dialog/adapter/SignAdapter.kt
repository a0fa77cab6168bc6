/*
 * Binds daily sign-in entries: each cell shows its day label, a status overlay picked from
 * item.status and a reward area picked from item.type. The full bind only sets visibility, icons
 * and texts. A payload-carrying update instead decodes the sign.svga asset into the svga view and
 * plays it from the first frame.
 */
package com.zentalio.common.widget.dialog.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zentalio.common.R
import com.zentalio.common.bean.SigInBean

class SignAdapter(datas: MutableList<SigInBean>?) :
    BaseQuickAdapter<SigInBean, BaseViewHolder>(
        R.layout.item_sign,
        datas
    ) {
    override fun convert(holder: BaseViewHolder, item: SigInBean) {
        // Default day-N label; status 1 below replaces it with the success text.
        holder.setText(R.id.tvDay, "第" + item.singInDay + "天")
        val tvDay = holder.getView<TextView>(R.id.tvDay)
        // Status 2 shows the shade with the expired icon, and 1 shows the shade with the collected
        // icon plus a success label. Status 0 hides both, and any other value shows the shade
        // alone.
        when (item.status) {
            2 -> {
                holder.setGone(R.id.viewShade, false)
                    .setGone(R.id.ivStatus, false)
                    .setImageResource(R.id.ivStatus, R.drawable.ic_sign_expired)
            }
            1 -> {
                holder.setGone(R.id.viewShade, false)
                    .setGone(R.id.ivStatus, false)
                    .setImageResource(R.id.ivStatus, R.drawable.ic_sign_get)
                tvDay.text = "签到成功"
                tvDay.setBackgroundResource(R.drawable.bg_sign_state_top)
                // The result is force-unwrapped, so a missing drawable resource throws here.
                val drawable = ContextCompat.getDrawable(context, R.drawable.sign_ok)!!
                // setCompoundDrawables draws with the drawable's own bounds, so without setBounds
                // the icon would have zero size and not appear.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                tvDay.setCompoundDrawables(drawable, null, null, null)
            }
            0 -> {
                holder.setGone(R.id.viewShade, true)
                    .setGone(R.id.ivStatus, true)
            }
            else -> {
                holder.setGone(R.id.viewShade, false)
                    .setGone(R.id.ivStatus, true)
                    .setImageResource(R.id.ivStatus, R.drawable.ic_sign_get)
            }
        }
        // Types 1 and 3 use ivAward2/tvAward2 with different card icons and text colours, and type
        // 2 uses ivAward/tvAward for VIP hours. Type 4 shows tvCard1 and tvCard2, both with the
        // count, and any other type changes no visibility.
        when (item.type) {
            1 -> {
                holder.setGone(R.id.ivAward, true)
                    .setGone(R.id.tvAward, true)
                    .setGone(R.id.tvCard1, true)
                    .setGone(R.id.tvCard2, true)
                    .setGone(R.id.ivAward2, false)
                    .setGone(R.id.tvAward2, false)
                    .setImageResource(R.id.ivAward2, R.drawable.ic_sign_card1)
                    .setText(R.id.tvAward2, "x${item.num}")
                    .setTextColor(R.id.tvAward2, ContextCompat.getColor(context, R.color.color_FF99A6))
            }
            2 -> {
                holder.setGone(R.id.ivAward, false)
                    .setGone(R.id.tvAward, false)
                    .setGone(R.id.tvCard1, true)
                    .setGone(R.id.tvCard2, true)
                    .setGone(R.id.tvAward2, true)
                    .setGone(R.id.ivAward2, true)
                holder.setImageResource(R.id.ivAward, R.drawable.ic_sign_get_vip)
                    .setText(R.id.tvAward, "VIP" + "x${item.num}" + "h")
            }
            3 -> {
                holder.setGone(R.id.ivAward, true)
                    .setGone(R.id.tvAward, true)
                    .setGone(R.id.tvCard1, true)
                    .setGone(R.id.tvCard2, true)
                    .setGone(R.id.ivAward2, false)
                    .setGone(R.id.tvAward2, false)
                    .setImageResource(R.id.ivAward2, R.drawable.ic_sign_card2)
                    .setText(R.id.tvAward2, "x${item.num}")
                    .setTextColor(R.id.tvAward2, ContextCompat.getColor(context, R.color.color_73D5E4))
            }
            4 -> {
                holder.setGone(R.id.ivAward, true)
                    .setGone(R.id.tvAward, true)
                    .setGone(R.id.tvAward2, true)
                    .setGone(R.id.ivAward2, true)
                    .setGone(R.id.tvCard1, false).setText(R.id.tvCard1, "x${item.num}")
                    .setGone(R.id.tvCard2, false).setText(R.id.tvCard2, "x${item.num}")
            }
        }

    }

    /**
     * Only payload-carrying updates start the animation; the full bind above never touches the
     * svga view.
     */
    override fun convert(holder: BaseViewHolder, item: SigInBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val ivEveryDay = holder.getView<SVGAImageView>(R.id.svga)
        val svga = SVGAParser(ivEveryDay.context)
        // onComplete sets the decoded entity, and stepToFrame(0, true) plays it from the first
        // frame; a decode failure is ignored.
        svga.decodeFromAssets("sign.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                ivEveryDay.setVideoItem(videoItem)
                ivEveryDay.stepToFrame(0, true)
            }

            override fun onError() {

            }
        })
    }
}
