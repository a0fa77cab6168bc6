/*
 * Shows each CityBean as its image, loaded from imgUrl into ivHeader with no placeholder drawable,
 * next to its name in tvName.
 */
package com.zentalio.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.bean.CityBean
import com.zentalio.common.utils.loadImage

class SelectCityAdapter(data: MutableList<CityBean>?) :
    BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_select_city, data) {
    override fun convert(holder: BaseViewHolder, item: CityBean) {
        loadImage(context, holder.getView(R.id.ivHeader), item.imgUrl)

        holder.setText(R.id.tvName, item.name)
    }
}
