/*
 * Shows one mount item: its cover image from imageURL, its name, a level badge and a use button
 * label. The payload bind refreshes only the use label. This lets the in-use state be redrawn
 * without loading the image again.
 */
package com.zentalio.mine.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.loadImage
import com.zentalio.mine.R
import com.zentalio.mine.bean.MountItemBean

/**
 * 坐骑
 */
class MountAdapter(data: MutableList<MountItemBean>?) :
    BaseQuickAdapter<MountItemBean, BaseViewHolder>(R.layout.item_mount, data) {

    override fun convert(holder: BaseViewHolder, item: MountItemBean) {
        loadImage(context, holder.getView<ImageView>(R.id.ivCover), item.imageURL)
        holder.setText(R.id.tvName, item.name)
            .setGone(R.id.ivLevel, item.lvNumber == 0)
            .setImageResource(R.id.ivLevel, R.drawable.ic_vip)
            .setText(R.id.tvUse, if (item.isUse == 1) "使用中" else "使用")
    }

    override fun convert(holder: BaseViewHolder, item: MountItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Payload path: only tvUse is rewritten, and isUse == 1 is the only value that shows
        // "使用中".
        holder.setText(R.id.tvUse, if (item.isUse == 1) "使用中" else "使用")
    }
}
