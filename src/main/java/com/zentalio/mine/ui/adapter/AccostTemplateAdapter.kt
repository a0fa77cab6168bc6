/*
 * Binds each accost template to one list row: a name, an optional cover image, optional text and
 * voice blocks, and a status label. Each block is hidden when its source field is null or empty.
 */
package com.zentalio.mine.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.loadImage
import com.zentalio.mine.R
import com.zentalio.mine.bean.AccostedTemplateBean

class AccostTemplateAdapter(data: MutableList<AccostedTemplateBean>?) :
    BaseQuickAdapter<AccostedTemplateBean, BaseViewHolder>(R.layout.item_accost_template, data) {

    override fun convert(holder: BaseViewHolder, item: AccostedTemplateBean) {

        // A null templateName falls back to "模板" plus the 1-based adapter position, so the row at
        // position 0 reads "模板1".
        holder.setText(R.id.tvName, item.templateName ?: "模板${holder.absoluteAdapterPosition + 1}")
            .setGone(R.id.ivCover, item.imageUrl.isNullOrEmpty())
            .setGone(R.id.tvContent, item.contentText.isNullOrEmpty())
            .setText(R.id.tvContent, item.contentText.toString())
            .setGone(R.id.llAudio, item.voiceUrl.isNullOrEmpty())
            .setText(R.id.tvDuration, getShowTime((item.voiceLength / 1000)))
            .setText(
                R.id.tvStatus, when (item.status) {
                    // Status 0 and 1 share the "审核中" label; 2 is "搭讪中"; any other value shows
                    // "已驳回".
                    0,1 -> {
                        "审核中"
                    }
                    2 -> {
                        "搭讪中"
                    }
                    else -> {
                        "已驳回"
                    }
                }
            )
        if ((item.imageUrl ?: "").isNotEmpty()) {
            loadImage(context, holder.getView<ImageView>(R.id.ivCover), item.imageUrl)
        }

    }

    /**
     * Turns whole seconds into a zero-padded minutes:seconds label with a trailing ″ mark. The
     * caller divides voiceLength by 1000, so 75000 becomes 75 seconds, which is 1 minute and 15
     * seconds, shown as "01:15″".
     */
    private fun getShowTime(count: Int): String {
        val minute = count / 60
        val second = count % 60
        return String.format("%02d:%02d″", minute, second)
    }
}
