/*
 * Binds the picture strip of the publish screen, where imageType picks one of three cell looks: a
 * picture with the extra tvCover label, a plain picture, or the add-picture tile alone. Both bind
 * paths apply the same visibility table for each type, and they differ only in how and when the
 * image is loaded.
 */
package com.zentalio.dynamic.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.zentalio.common.bean.SelectPictureBean
import com.zentalio.common.utils.GlideEngine
import com.zentalio.common.utils.loadImage
import com.zentalio.dynamic.R

class PublishDynamicPictureAdapter(data: MutableList<SelectPictureBean>?) :
    BaseQuickAdapter<SelectPictureBean, BaseViewHolder>(R.layout.item_publish_dynamic_picture, data) {
    override fun convert(holder: BaseViewHolder, item: SelectPictureBean) {
        // The image is loaded before the type is checked, so a type 3 tile also starts a load into
        // its hidden cover view.
        GlideEngine().loadImage(context, item.imagePath, holder.getView<ImageView>(R.id.ivCover))
        // Types other than 1, 2 and 3 change no visibility, so a recycled holder keeps whatever
        // the previous item left.
        when (item.imageType) {
            1 -> {
                holder.setGone(R.id.ivCover, false)
                    .setGone(R.id.tvDelete, false)
                    .setGone(R.id.tvCover, false)
                    .setGone(R.id.tvAddPicture, true)
            }
            // Same as type 1 except that tvCover stays hidden.
            2 -> {
                holder.setGone(R.id.ivCover, false)
                    .setGone(R.id.tvDelete, false)
                    .setGone(R.id.tvCover, true)
                    .setGone(R.id.tvAddPicture, true)
            }
            // Only the add-picture tile stays visible, and the cover, delete and tvCover views are
            // hidden.
            3 -> {
                holder.setGone(R.id.ivCover, true)
                    .setGone(R.id.tvDelete, true)
                    .setGone(R.id.tvCover, true)
                    .setGone(R.id.tvAddPicture, false)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SelectPictureBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // The payload path uses the loadImage helper on the rounded cover view and skips loading
        // entirely for type 3, unlike the full bind.
        val view = holder.getView<RoundedImageView>(R.id.ivCover)
        when (item.imageType) {
            1 -> {
                loadImage(context, view, item.imagePath)
                holder.setGone(R.id.ivCover, false)
                    .setGone(R.id.tvDelete, false)
                    .setGone(R.id.tvCover, false)
                    .setGone(R.id.tvAddPicture, true)
            }
            2 -> {
                loadImage(context, view, item.imagePath)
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
