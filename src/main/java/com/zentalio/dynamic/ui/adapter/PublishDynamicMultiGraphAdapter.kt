/*
 * Binds local media entries into a grid: each cell's cover is loaded by Glide from filePath, and
 * the shared isPicture flag decides whether the cell shows a duration label or a selection marker.
 * A full bind draws everything, while a payload bind redraws only the marker.
 */
package com.zentalio.dynamic.ui.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.TimeUtils
import com.zentalio.dynamic.R
import com.zentalio.dynamic.ui.publish.TCVideoFileInfo

class PublishDynamicMultiGraphAdapter(data: MutableList<TCVideoFileInfo>?) : BaseQuickAdapter<TCVideoFileInfo, BaseViewHolder>(R.layout.item_publish_dynamic_multi_graph, data) {

    /**
     * Applies to every row at once. True hides the duration and shows the marker, and false does
     * the reverse, so changing it needs the visible rows to be bound again.
     */
    var isPicture = true

    override fun convert(holder: BaseViewHolder, item: TCVideoFileInfo) {
        Glide.with(context).load(item.filePath).into(holder.getView<ImageView>(R.id.ivCover))
        holder
            .setGone(R.id.tvDuration, isPicture)
            .setText(R.id.tvDuration, TimeUtils.formattedTime(item.duration/1000))
            .setGone(R.id.tvSel, !isPicture)
            .setImageResource(R.id.tvSel, if (item.isSelected) R.drawable.ic_publish_dynamic_select_pic_sel else R.drawable.ic_publish_dynamic_select_pic_nor)
    }

    /**
     * Leaves the cover and duration as they were last bound, so a selection toggle sent with a
     * payload avoids reloading the image.
     */
    override fun convert(holder: BaseViewHolder, item: TCVideoFileInfo, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder
            .setGone(R.id.tvSel, !isPicture)
            .setImageResource(R.id.tvSel, if (item.isSelected) R.drawable.ic_publish_dynamic_select_pic_sel else R.drawable.ic_publish_dynamic_select_pic_nor)
    }
}
