/*
 * Binds dynamic-post search results into item_recommend cards with a cover, a play badge, a
 * hometown line, the author and the like state. BaseQuickAdapter calls the two-argument convert on
 * a full bind. It calls the payload convert when an item is refreshed with a payload, and that
 * path only redraws the like count and icon. The logged-in user's loginInfo decides whether the
 * hometown, the like block and the delete icon are shown.
 */
package com.zentalio.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.loadImage
import com.zentalio.home.R

class SearchResultDynamicAdapter(data: MutableList<DynamicItemBean>?)
    : BaseQuickAdapter<DynamicItemBean, BaseViewHolder>(R.layout.item_recommend, data) {
    override fun convert(holder: BaseViewHolder, item: DynamicItemBean) {
        loadImage(context, holder.getView(R.id.ivCover), item.coverUrl, R.drawable.ic_dynamic_default)
        // The play icon shows only for type 3, and the hometown line only when the post's province
        // equals the logged-in user's province.
        holder.setGone(R.id.ivPlay, item.type != 3)
            .setGone(R.id.tvHomeTown, loginInfo.province != item.province)
            .setText(
                R.id.tvHomeTown, if (item.area.isNullOrEmpty()) {
                    // Province, city and area are numeric strings parsed with toInt and resolved
                    // at levels 1, 2 and 3. With no area the text is province plus city, otherwise
                    // city plus area. For example, an empty area, an empty city and province "44"
                    // give 故乡: followed by the level-1 name for 44.
                    if (item.province.isNullOrEmpty()) ""
                    else "故乡:${Constants.getCityNameForCode(item.province.toInt(), 1)}${if (item.city.isNullOrEmpty()) "" else Constants.getCityNameForCode(item.city.toInt(), 2)}"
                } else
                    if (item.city.isNullOrEmpty()) ""
                    else "故乡:${Constants.getCityNameForCode(item.city.toInt(), 2)}${Constants.getCityNameForCode(item.area.toInt(), 3)}"
            )
            .setText(R.id.tvIntroduction, item.content)
        loadImage(context, holder.getView(R.id.ivHeader), item.headPortrait, R.drawable.ic_head_default)
        // Your own posts hide the like block and show the delete icon, and other users' posts do
        // the reverse.
        holder.setText(R.id.tvName, item.nickName)
            .setText(R.id.tvLove, item.fabulousNum.toString())
            .setGone(R.id.llLove, loginInfo.userId == item.userId)
            .setGone(R.id.ivDelete, loginInfo.userId != item.userId)
            .setImageResource(
                R.id.ivLove, if (item.isFabulous == 1) R.drawable.ic_recommend_love_sel
                else R.drawable.ic_recommend_love_nor
            )
    }

    override fun convert(holder: BaseViewHolder, item: DynamicItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.setText(R.id.tvLove, item.fabulousNum.toString())
            .setImageResource(
                R.id.ivLove, if (item.isFabulous == 1) R.drawable.ic_recommend_love_sel
                else R.drawable.ic_recommend_love_nor
            )
    }
}
