/*
 * Shows only a cover image for each DynamicItemBean in the list of recommended works.
 */
package com.zentalio.common.widget.dialog.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.utils.loadImage

class DynamicRecommendChangeWorksAdapter(datas: MutableList<DynamicItemBean>?) :
    BaseQuickAdapter<DynamicItemBean, BaseViewHolder>(R.layout.item_dynamic_recommend_change_works, datas) {
    override fun convert(holder: BaseViewHolder, item: DynamicItemBean) {
        // Loads coverUrl through the shared loadImage helper using the adapter's context; no text
        // or click handling is bound.
        loadImage(context, holder.getView<ImageView>(R.id.ivCover),item.coverUrl)
    }
}
