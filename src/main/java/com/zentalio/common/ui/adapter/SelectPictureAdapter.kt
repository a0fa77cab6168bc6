/*
 * Drives a picture picker grid in which imageType sets each cell's role: 1 a cover image, 2 an
 * ordinary image, 3 the add button. Both binds apply the same visibility table. The full bind
 * loads through GlideEngine for every cell, while the payload bind loads with loadImage only for
 * image cells.
 */
package com.zentalio.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.zentalio.common.R
import com.zentalio.common.bean.SelectPictureBean
import com.zentalio.common.utils.GlideEngine
import com.zentalio.common.utils.loadImage

/**
 * 选择图片的适配器
 */
class SelectPictureAdapter(data: MutableList<SelectPictureBean>?) :
    BaseQuickAdapter<SelectPictureBean, BaseViewHolder>(R.layout.item_select_picture, data) {
    override fun convert(holder: BaseViewHolder, item: SelectPictureBean) {
        //加载图片
        GlideEngine().loadImage(context, item.imagePath, holder.getView(R.id.ivCover))
        // No branch matches other imageType values, so a recycled cell keeps the visibility set
        // for its previous item.
        when (item.imageType) {
            //封面图片
            1 -> {
                // Cover cells show the image, the delete control and the cover label, and hide
                // only the add prompt.
                holder.setGone(R.id.ivCover, false)
                    .setGone(R.id.tvDelete, false)
                    .setGone(R.id.tvCover, false)
                    .setGone(R.id.tvAddPicture, true)
            }
            //图片
            2 -> {

                holder.setGone(R.id.ivCover, false)
                    .setGone(R.id.tvDelete, false)
                    .setGone(R.id.tvCover, true)
                    .setGone(R.id.tvAddPicture, true)

            }
            //添加按钮
            3 -> {
                // The add cell hides everything except tvAddPicture.
                holder.setGone(R.id.ivCover, true)
                    .setGone(R.id.tvDelete, true)
                    .setGone(R.id.tvCover, true)
                    .setGone(R.id.tvAddPicture, false)
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: SelectPictureBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // ivCover is fetched as a RoundedImageView, so the layout must declare it with that type.
        val ivCover = holder.getView<RoundedImageView>(R.id.ivCover)
        when (item.imageType) {
            //封面图片
            1 -> {
                loadImage(context, ivCover, item.imagePath)
                holder.setGone(R.id.ivCover, false)
                    .setGone(R.id.tvDelete, false)
                    .setGone(R.id.tvCover, false)
                    .setGone(R.id.tvAddPicture, true)
            }
            //图片
            2 -> {
                loadImage(context, ivCover, item.imagePath)
                holder.setGone(R.id.ivCover, false)
                    .setGone(R.id.tvDelete, false)
                    .setGone(R.id.tvCover, true)
                    .setGone(R.id.tvAddPicture, true)

            }
            //添加按钮
            3 -> {
                holder.setGone(R.id.ivCover, true)
                    .setGone(R.id.tvDelete, true)
                    .setGone(R.id.tvCover, true)
                    .setGone(R.id.tvAddPicture, false)
            }
        }
    }
}
