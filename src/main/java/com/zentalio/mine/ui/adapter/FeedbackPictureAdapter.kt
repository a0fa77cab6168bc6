/*
 * Shows the feedback picture grid, where imageType picks the look of each cell: 1 is a picture
 * with its cover label, 2 is a plain picture, and 3 is the add-picture tile. A full bind always
 * loads the image through GlideEngine. A bind that carries a payload loads it through loadImage,
 * and only for types 1 and 2. Both paths set the same visibility for each type.
 */
package com.zentalio.mine.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.zentalio.common.bean.SelectPictureBean
import com.zentalio.common.utils.GlideEngine
import com.zentalio.common.utils.loadImage
import com.zentalio.mine.R

class FeedbackPictureAdapter(data: MutableList<SelectPictureBean>) :
    BaseQuickAdapter<SelectPictureBean, BaseViewHolder>(R.layout.item_feedback_picture, data) {

    /**
     * The image is loaded before the type is checked, so a type 3 cell also requests imagePath
     * into its hidden cover.
     */
    override fun convert(holder: BaseViewHolder, item: SelectPictureBean) {
        //装载图片
        GlideEngine().loadImage(context, item.imagePath, holder.getView<ImageView>(R.id.ivCover))

        // An imageType other than 1, 2 or 3 changes no visibility, so a recycled holder keeps
        // whatever it showed before.
        when (item.imageType) {
            1 -> {
                holder.setGone(R.id.ivCover, false)
                    .setGone(R.id.tvDelete, false)
                    .setGone(R.id.tvCover, false)
                    .setGone(R.id.tvAddPicture, true)
            }
            2 -> {
                holder.setGone(R.id.ivCover, false)
                    .setGone(R.id.tvDelete, false)
                    .setGone(R.id.tvCover, true)
                    .setGone(R.id.tvAddPicture, true)
            }
            3 -> {
                holder.setGone(R.id.ivCover, true)
                    .setGone(R.id.tvDelete, true)
                    .setGone(R.id.tvCover, true)
                    .setGone(R.id.tvAddPicture, false)
            }
        }
    }

    /**
     * The adapter calls this form instead of the full convert when an item is updated with a
     * non-empty payload. It reloads the image only for types 1 and 2, and it sets visibility the
     * same way as the full bind.
     */
    override fun convert(holder: BaseViewHolder, item: SelectPictureBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val ivCover = holder.getView<RoundedImageView>(R.id.ivCover)

        when (item.imageType) {
            1 -> {
                loadImage(context, ivCover, item.imagePath)
                holder.setGone(R.id.ivCover, false)
                    .setGone(R.id.tvDelete, false)
                    .setGone(R.id.tvCover, false)
                    .setGone(R.id.tvAddPicture, true)
            }
            2 -> {
                loadImage(context, ivCover, item.imagePath)
                holder.setGone(R.id.ivCover, false)
                    .setGone(R.id.tvDelete, false)
                    .setGone(R.id.tvCover, true)
                    .setGone(R.id.tvAddPicture, true)
            }
            3 -> {
                holder.setGone(R.id.ivCover, true)
                    .setGone(R.id.tvDelete, true)
                    .setGone(R.id.tvCover, true)
                    .setGone(R.id.tvAddPicture, false)
            }
        }

    }
}
