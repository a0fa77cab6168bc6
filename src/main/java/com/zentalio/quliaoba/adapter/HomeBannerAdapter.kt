/*
 * Shows banner entries as full-size, center-cropped images and reports taps through
 * commonCallBack2. onCreateHolder builds one ImageView per holder. onBindView then picks the
 * picture and the tap code from the bean's type. updateData swaps the list held by the base
 * adapter and then redraws.
 */
package com.zentalio.quliaoba.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.zentalio.common.callback.OnCommonCallBack2
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.message.ui.adapter.ChatActivityHolder
import com.zentalio.quliaoba.R
import com.zentalio.quliaoba.bean.HomeBannerBean
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(val context: Context,mDatas: List<HomeBannerBean>): BannerAdapter<HomeBannerBean, ChatActivityHolder>(mDatas) {

    var commonCallBack2 : OnCommonCallBack2?= null

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ChatActivityHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ChatActivityHolder(imageView)
    }

    /**
     * Fills the base adapter's mDatas in place. A null or empty argument leaves the banner with no
     * items rather than keeping the old ones.
     */
    fun updateData(data: List<HomeBannerBean>?) {
        mDatas.clear()
        if(!data.isNullOrEmpty()) mDatas.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindView(holder: ChatActivityHolder, data: HomeBannerBean, position: Int, size: Int) {
        // Only types 1 and 2 set a picture; any other type leaves the image unchanged.
        if(data.type==1){
            holder.imageView.setImageResource(R.mipmap.pic_1_czsclb)
        } else if(data.type==2){
            holder.imageView.setImageResource(R.mipmap.pic_1_czvip)
        }
        // A tap sends "1" or "2" for those types; other types, or an unset callback, do nothing.
        holder.itemView.onSingleClick {
            when (data.type) {
                1 -> {
                    commonCallBack2?.onAchieve("1")
                }
                2 -> {
                    commonCallBack2?.onAchieve("2")
                }
            }
        }
    }
}
