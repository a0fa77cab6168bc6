/*
 * Banner adapter that shows each URL as a full-size, center-cropped image, and opens a preview of
 * the whole list when one is tapped; updateData swaps the list in place.
 */
package com.zentalio.common.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.zentalio.common.R
import com.zentalio.common.utils.ImageUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.singleclick.onSingleClick
import com.youth.banner.adapter.BannerAdapter

class ImageAdapter(val context: Context, mDatas: List<String>?) :
    BannerAdapter<String, ImageHolder>(mDatas) {

    //更新数据
    fun updateData(data: List<String>?) {
        // The old list is cleared before data!! is checked, so a null argument throws and leaves
        // the banner's list already empty.
        mDatas.clear()
        mDatas.addAll(data!!)
        notifyDataSetChanged()
    }


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: String, position: Int, size: Int) {
        loadImage(context, holder.imageView, data, R.drawable.ic_dynamic_default)

        holder.imageView.onSingleClick {
            // The list is copied at tap time, so the preview opens at this image's position within
            // the current ordering.
            val data = ArrayList<String>()
            data.addAll(mDatas)
            ImageUtils().showImagePreview(context, data, position)
        }
    }
}
