/*
 * Shows the profile photo grid. Types 1 and 2 are pictures with a delete button; type 3 is the add
 * tile, with the cover and delete hidden. The full convert loads imagePath through GlideEngine for
 * every type. The payload convert uses loadImage, and only for picture rows.
 */
package com.zentalio.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.zentalio.common.bean.SelectPictureBean
import com.zentalio.common.utils.GlideEngine
import com.zentalio.common.utils.loadImage
import com.zentalio.mine.R

/**
 * 个人资料选择图片
 */
class PersonalDateSelectPictureAdapter(data: MutableList<SelectPictureBean>) :
    BaseQuickAdapter<SelectPictureBean, BaseViewHolder>(
        R.layout.item_personal_date_select_picture, data
    ) {
    override fun convert(holder: BaseViewHolder, item: SelectPictureBean) {
        GlideEngine().loadImage(context, item.imagePath, holder.getView(R.id.ivCover))
        // A type other than 1, 2 or 3 matches no branch, so the row keeps the visibility left by
        // its previous binding.
        when (item.imageType) {
            1,
            2,
            -> {
                holder.setGone(R.id.ivCover, false)//图片
                    .setGone(R.id.tvDelete, false)//删除
                    .setGone(R.id.clAddPicture, true)//添加图片
            }
            3 -> {
                holder.setGone(R.id.ivCover, true)//图片
                    .setGone(R.id.tvDelete, true)//删除
                    .setGone(R.id.clAddPicture, false)//添加图片
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: SelectPictureBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val cover = holder.getView<RoundedImageView>(R.id.ivCover)
        when (item.imageType) {
            1,
            2,
            -> {
                // The image reloads here, so a payload that turns the add tile into a picture
                // shows the picture without a full rebind.
                loadImage(context, cover, item.imagePath)
                holder.setGone(R.id.ivCover, false)//图片
                    .setGone(R.id.tvDelete, false)//删除
                    .setGone(R.id.clAddPicture, true)//添加图片
            }

            3 -> {
                holder.setGone(R.id.ivCover, true)//图片
                    .setGone(R.id.tvDelete, true)//删除
                    .setGone(R.id.clAddPicture, false)//添加图片
            }
        }
    }
}
