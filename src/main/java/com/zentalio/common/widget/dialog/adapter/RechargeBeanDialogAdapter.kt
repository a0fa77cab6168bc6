/*
 * Renders coin recharge packages: each card shows the coin amount, a bonus line, the price, a
 * title badge chosen from isShowSale and saleType, and a marker for item.select. Every full bind
 * and every window attach decodes my_bean_every_day.svga into the svga view and plays it.
 * Recycling a holder stops the animation, and payload updates refresh only the selection marker.
 */
package com.zentalio.common.widget.dialog.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zentalio.common.R
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.showMoney

class RechargeBeanDialogAdapter(data : MutableList<GoldSetMealItemBean>?) : BaseQuickAdapter<GoldSetMealItemBean, BaseViewHolder>(
    R.layout.item_recharge_bean,
    data
){

    /**
     * VIP level of the logged-in user, read when the adapter is constructed. Above zero it enables
     * the extra-coin line for items not on sale.
     */
    private var lvMember = loginInfo.lvMember

    override fun convert(holder: BaseViewHolder, item: GoldSetMealItemBean) {
        // timeType 1 makes the VIP bonus unit days; any other value makes it hours.
        val bTime = if (item.timeType == 1) "天" else "小时"
        holder.setText(R.id.tvBean,item.originalPrice.toString().showMoney())
            .setText(R.id.tvAward,
                when(item.isShowSale){
                    // On sale, a coin line appears when specialPrice > 0 and a VIP time line when
                    // saleValue > 0. For example, specialPrice 100, saleValue 3 and timeType 1
                    // give two lines: 100 bonus coins, then 3 days of VIP, with both numbers
                    // passed through showMoney.
                    1 ->{
                        if (item.specialPrice>0) {
                            "送${item.specialPrice.toString().showMoney()}金币" + if (item.saleValue > 0) "\n送${item.saleValue.toString().showMoney()}$bTime" + "VIP" else ""
                        }else{
                            // Without a coin bonus only the VIP line is left; with saleValue 0 as
                            // well, the award text is empty.
                            if (item.saleValue > 0) "送${item.saleValue.toString().showMoney()}$bTime"+"VIP" else ""
                        }
                    }
                    else ->{
                        // Not on sale, the extra-coin line appears only for a user with lvMember >
                        // 0 and an item with vipExtra > 0; otherwise the text is cleared.
                        if (lvMember > 0&&item.vipExtra>0) "VIP多送${item.vipExtra}金币" else ""
                    }
                })
            .setText(R.id.tvPrice,"￥" + item.price.toString().showMoney())
            .setGone(R.id.viewSelect,!item.select)
        if(item.isShowSale == 1) {
            when (item.saleType) {
                // saleType 1 is the only case that shows ivEveryDay and the svga view, and it
                // gives the title a transparent background.
                1 -> {
                    holder.setText(R.id.tvName, "每日聚划算")
                        .setBackgroundColor(
                            R.id.tvName,
                            ContextCompat.getColor(context, R.color.color_00000000)
                        )
                        .setGone(R.id.ivEveryDay, false)
                        .setGone(R.id.svga, false)
                }
                2 -> {
                    // specialPrice is compared with 0.0, so a saleType 2 item without a special
                    // price gets the same title and drawable as the default branch.
                    if (item.specialPrice == 0.0) {
                        holder.setText(R.id.tvName, "热卖中")
                            .setBackgroundResource(
                                R.id.tvName,
                                R.drawable.bg_gradient_s_f5a242_e_ffd1a9_a180_top_r12
                            )
                            .setGone(R.id.ivEveryDay, true)
                            .setGone(R.id.svga, true)
                    } else {
                        holder.setText(R.id.tvName, "首充特惠")
                            .setBackgroundResource(
                                R.id.tvName,
                                R.drawable.bg_gradient_s_f12c31_e_ff919f_a180_top_r12
                            )
                            .setGone(R.id.ivEveryDay, true)
                            .setGone(R.id.svga, true)
                    }
                }
                3 -> {
                    holder.setText(R.id.tvName, "首充大礼包")
                        .setBackgroundResource(
                            R.id.tvName,
                            R.drawable.bg_gradient_s_f12c31_e_ff919f_a180_top_r12
                        )
                        .setGone(R.id.ivEveryDay, true)
                        .setGone(R.id.svga, true)
                }
                else -> {
                    holder.setText(R.id.tvName, "热卖中")
                        .setBackgroundResource(
                            R.id.tvName,
                            R.drawable.bg_gradient_s_f5a242_e_ffd1a9_a180_top_r12
                        )
                        .setGone(R.id.ivEveryDay, true)
                        .setGone(R.id.svga, true)
                }
            }
        }else{
            holder.setText(R.id.tvName, "热卖中")
                .setBackgroundResource(
                    R.id.tvName,
                    R.drawable.bg_gradient_s_f5a242_e_ffd1a9_a180_top_r12
                )
                .setGone(R.id.ivEveryDay, true)
                .setGone(R.id.svga, true)
        }
        // The view named ivEveryDay here is the svga view. onComplete loads the decoded entity,
        // and stepToFrame(0, true) plays it from the first frame.
        val ivEveryDay = holder.getView<SVGAImageView>(R.id.svga)
        val svga = SVGAParser(ivEveryDay.context)
        svga.decodeFromAssets("my_bean_every_day.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                ivEveryDay.setVideoItem(videoItem)
                ivEveryDay.stepToFrame(0, true)
            }

            override fun onError() {

            }
        })
    }

    /**
     * Payload updates, such as a selection change, only toggle viewSelect and keep the texts,
     * badge and animation as they were.
     */
    override fun convert(holder: BaseViewHolder, item: GoldSetMealItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.setGone(R.id.viewSelect,!item.select)
    }

    /**
     * Stops playback when a row is recycled; onViewAttachedToWindow decodes the asset and starts
     * it again when a holder is shown.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val ivEveryDay = holder.getView<SVGAImageView>(R.id.svga)
        ivEveryDay.stopAnimation()
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val ivEveryDay = holder.getView<SVGAImageView>(R.id.svga)
        val svga = SVGAParser(ivEveryDay.context)
        svga.decodeFromAssets("my_bean_every_day.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                ivEveryDay.setVideoItem(videoItem)
                ivEveryDay.stepToFrame(0, true)
            }

            override fun onError() {

            }
        })
    }
}
