/*
 * Feeds a banner of full-size, centre-cropped images loaded from PersonalBannerBean URLs through
 * GlideEngine. Tapping an item of type 1 opens a preview over the URLs of all type 1 items. Items
 * of other types appear in the banner but do not respond to taps and are left out of the preview.
 */
package com.zentalio.home.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.zentalio.common.ui.adapter.ImageHolder
import com.zentalio.common.utils.GlideEngine
import com.zentalio.common.utils.ImageUtils
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.home.bean.PersonalBannerBean
import com.youth.banner.adapter.BannerAdapter

class PersonalBannerImageAdapter(val context: Context, mDatas: MutableList<PersonalBannerBean>?) :
BannerAdapter<PersonalBannerBean, ImageHolder>(mDatas) {
    /**
     * Replaces the contents of the adapter's own list in place and redraws; a null argument throws
     * at data!!.
     */
    fun updateData(data: MutableList<PersonalBannerBean>?){
        mDatas.clear()
        mDatas.addAll(data!!)
        notifyDataSetChanged()
    }
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: PersonalBannerBean, position: Int, size: Int) {
        val manager = GlideEngine()
        manager.loadImage(context,data.url,holder.imageView)
        holder.imageView.onSingleClick{
            if (data.type == 1){
                val imgList = ArrayList<String>()
                mDatas.forEach {
                    if (it.type == 1) imgList.add(it.url)
                }
                // The preview index is found by URL; e.g. items [type 1 a, type 2 b, type 1 c]
                // give the list [a, c], and tapping c opens index 1.
                imgList.forEachIndexed { index, s ->
                    if (data.url == s){
                        ImageUtils().showImagePreview(context, imgList,index)
                    }
                }
            }
        }

    }
}
