/*
 * Shows gold-coin package cards with the coin amount, the bonus text, the price and a selection
 * mark. Sale badges are chosen from isShowSale and saleType. An SVGA animation from assets is
 * decoded on every bind and again whenever a holder is attached, and it is stopped when the holder
 * is recycled. The payload bind updates only the selection mark. The member level is read once,
 * when the adapter is built.
 */
package com.zentalio.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.showMoney
import com.zentalio.mine.R

/**
 * 我的 金币适配器
 */
class MyBeanAdapter(data: MutableList<GoldSetMealItemBean>?) :
    BaseQuickAdapter<GoldSetMealItemBean, BaseViewHolder>(R.layout.item_my_bean, data) {

    /**
     * Read once from loginInfo when the adapter is created. Later changes to the login level do
     * not affect the VIP text until a new adapter is built.
     */
    private var lvMember=loginInfo.lvMember

    override fun convert(holder: BaseViewHolder, item: GoldSetMealItemBean) {
        // timeType 1 means the VIP bonus is counted in days; every other value means hours.
        val time = if (item.timeType == 1) "天" else "小时"
        holder
            .setText(R.id.tvBean,showMoney(item.originalPrice.toString()))
            .setText(
                R.id.tvAward,
                if (item.isShowSale==1){//特价
                    if (item.specialPrice > 0){//金币赠送特价
                        "送${showMoney(item.specialPrice.toString())}金币${if (item.saleValue > 0) "\n送${showMoney(item.saleValue.toString())}$time" + "VIP" else ""}"
                    }else if (item.saleValue > 0) {
                        "送${showMoney(item.saleValue.toString())}$time" + "VIP"
                    } else ""
                }else if (lvMember>0 && item.vipExtra>0){//vip多送
                    "VIP多送"+item.vipExtra+"金币"
                } else ""
            )
            .setText(R.id.tvPrice, "￥${showMoney(item.price.toString())}")
            .setGone(R.id.viewSelect, !item.select)

        // Every branch sets all four badge views. Holders are reused, so a branch that left one
        // unset would show a badge from an earlier item.
        if (item.isShowSale == 1) {
            when (item.saleType) {
                // Only saleType 1 shows tvNames, ivEveryDay and the svga view; every other path
                // hides those three.
                1 -> {
                    holder
                        .setGone(R.id.tvNames, false)
                        .setGone(R.id.tvName, true)
                        .setGone(R.id.ivEveryDay, false)
                        .setGone(R.id.svga, false)
                }
                2 -> {
                    // This is an exact comparison with 0.0. Any nonzero specialPrice, even a
                    // negative one, takes the 首充特惠 branch.
                    if (item.specialPrice==0.0){
                        holder
                            .setGone(R.id.tvNames, true)
                            .setGone(R.id.tvName, true)
                            .setGone(R.id.ivEveryDay, true)
                            .setGone(R.id.svga, true)
                    }else {
                        holder
                            .setGone(R.id.tvNames, true)
                            .setGone(R.id.tvName, false)
                            .setText(R.id.tvName, "首充特惠")
                            .setBackgroundResource(
                                R.id.tvName,
                                R.drawable.bg_gradient_s_f12c31_e_ff919f_a180_012_r12
                            )

                            .setGone(R.id.ivEveryDay, true)
                            .setGone(R.id.svga, true)
                    }
                }
                3 -> {
                    //显示首充大礼包
                    holder
                        .setGone(R.id.tvNames, true)
                        .setGone(R.id.tvName, false)
                        .setText(R.id.tvName, "首充大礼包")
                        .setBackgroundResource(R.id.tvName,R.drawable.bg_gradient_s_f12c31_e_ff1dac_a180_012_r12)
                        .setGone(R.id.ivEveryDay, true)
                        .setGone(R.id.svga, true)
                }
                else -> {
                    holder
                        .setGone(R.id.tvNames, true)
                        .setGone(R.id.tvName, true)
                        .setGone(R.id.ivEveryDay, true)
                        .setGone(R.id.svga, true)
                }
            }
        }else{
            holder
                .setGone(R.id.tvNames, true)
                .setGone(R.id.tvName, true)
                .setGone(R.id.ivEveryDay, true)
                .setGone(R.id.svga, true)
        }


        // A new parser decodes the same asset on every bind. The result goes to this holder's
        // view, which steps to frame 0.
        val svgaImageView = holder.getView<SVGAImageView>(R.id.svga)
        val parser = SVGAParser(svgaImageView.context)
        parser.decodeFromAssets(
            "my_bean_every_day.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svgaImageView.videoItem = videoItem
                    svgaImageView.stepToFrame(0, true)//播放首帧
                }

                // Decode failures are ignored, so the view keeps whatever videoItem it already
                // had, or none.
                override fun onError() {

                }
            })
    }


    override fun convert(holder: BaseViewHolder, item: GoldSetMealItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Payload path: only the selection mark changes. The texts, badges and animation stay as
        // the last full bind left them.
        holder.setGone(R.id.viewSelect, !item.select)

    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val svgaImageView = holder.getView<SVGAImageView>(R.id.svga)
        // Stops the animation when the holder is recycled, before the view is bound again to
        // another item.
        svgaImageView.stopAnimation()
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val svgaImageView = holder.getView<SVGAImageView>(R.id.svga)
        // Decodes the same asset again whenever the holder attaches. This also runs after convert,
        // and both callbacks set the same content on the same view.
        val parser = SVGAParser(context)
        parser.decodeFromAssets(
            "my_bean_every_day.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svgaImageView.videoItem = videoItem
                    svgaImageView.stepToFrame(0, true)//播放首帧
                }

                override fun onError() {

                }
            })
    }
}
