/*
 * Binds each string as an image URL into one cell of the photo grid that HotPushAdapter shows on a
 * recommended-profile card.
 */
package com.zentalio.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.loadImage
import com.zentalio.home.R

class HomeChildImgItemAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_imginfo, data){
    private var lvMember = loginInfo.lvMember

    override fun convert(holder: BaseViewHolder, item: String) {
        // ic_head_default is passed to loadImage as the fallback drawable for the URL.
        loadImage(context,holder.getView(R.id.img_info),item,R.drawable.ic_head_default)
    }
}
