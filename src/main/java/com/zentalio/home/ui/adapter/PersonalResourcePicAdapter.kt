/*
 * Shows resource thumbnails with a view_bg overlay that is visible only while the item's select
 * flag is true.
 */
package com.zentalio.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.GlideEngine
import com.zentalio.home.R
import com.zentalio.home.bean.PersonalBannerBean

class PersonalResourcePicAdapter(data: MutableList<PersonalBannerBean>?) :
    BaseQuickAdapter<PersonalBannerBean, BaseViewHolder>(R.layout.item_personal_banner_pic, data) {
    override fun convert(holder: BaseViewHolder, item: PersonalBannerBean) {
        val manager = GlideEngine()
        manager.loadImage(context,item.url,holder.getView(R.id.ivHead))
        holder.setGone(R.id.view_bg,!item.select)
    }

    /**
     * A bind with a payload only toggles the overlay and skips the Glide load, so a selection
     * change posted with a payload does not reload the image.
     */
    override fun convert(holder: BaseViewHolder, item: PersonalBannerBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.setGone(R.id.view_bg,!item.select)
    }
}
