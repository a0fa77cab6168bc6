/*
 * Binds the nearby-menu tiles. Each tile gets a name, a subtitle chosen by type, a background
 * resource, a status label and an SVGA icon decoded from assets. The icon is decoded in convert
 * and again each time a holder is attached to the window. onViewRecycled stops the animation, so
 * an icon that comes back after recycling is decoded and started again.
 */
package com.zentalio.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zentalio.home.R
import com.zentalio.home.bean.NearbyVillagersMenuBean

class NearbyVillagersMenuAdapter(data: MutableList<NearbyVillagersMenuBean>?) :
    BaseQuickAdapter<NearbyVillagersMenuBean, BaseViewHolder>(R.layout.item_nearby_menu, data) {
    override fun convert(holder: BaseViewHolder, item: NearbyVillagersMenuBean) {
        holder.setText(R.id.tvName, item.name)
        // Only types 1, 2 and 6 set tvPeopleNumber, and type 6 shows the player count; other types
        // leave whatever text the view already had.
        when (item.type) {
            1 -> {
                holder.setText(R.id.tvPeopleNumber, "遇见心动")
            }
            2 -> {
                holder.setText(R.id.tvPeopleNumber, "寻找缘分")
            }
            6 -> {
                holder.setText(R.id.tvPeopleNumber, "${item.peopleNumber}人在玩")
            }
        }
        val svgaImage = holder.getView<SVGAImageView>(R.id.svga)
        val svgaParse = SVGAParser(context)
        svgaParse.decodeFromAssets(item.icon, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaImage.setVideoItem(videoItem)
                // stepToFrame with true starts playback from frame 0; a decode error is ignored,
                // and the view keeps its previous content.
                svgaImage.stepToFrame(0, true)
            }
            override fun onError() {
            }
        })
        holder.setBackgroundResource(R.id.clItem,item.background)
        holder.setGone(R.id.tv_sp_state,item.spState == 0)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val svgaImage = holder.getView<SVGAImageView>(R.id.svga)
        svgaImage.stopAnimation()
    }
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The icon is looked up in data by the holder's current adapter position, not taken from a
        // bound item.
        val pos = holder.absoluteAdapterPosition
        val datas = data
        val svgaImage = holder.getView<SVGAImageView>(R.id.svga)
        val svgaParse = SVGAParser(context)
        svgaParse.decodeFromAssets(datas[pos].icon, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaImage.setVideoItem(videoItem)
                svgaImage.stepToFrame(0, true)
            }

            override fun onError() {
            }
        })
    }
}
