/*
 * Lists users who viewed the current user's pages, showing each one's avatar, nickname and how
 * long they looked.
 */
package com.zentalio.mine.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.TimeUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.mine.R
import com.zentalio.mine.bean.InterestBean

class InterestedAdapter(data:MutableList<InterestBean>):BaseQuickAdapter<InterestBean,BaseViewHolder>(R.layout.item_interested,data) {

    override fun convert(holder: BaseViewHolder, item: InterestBean) {
        loadImage(context,holder.getView<ImageView>(R.id.ivHeader),item.headPortrait,R.drawable.ic_head_default)
        // Type 1 uses the "主页" wording and every other type uses "相亲页". The duration text comes
        // from TimeUtils.secondToMinute.
        holder.setText(R.id.tvName,item.nickName).setText(R.id.tvRemark,if(item.type ==1){
            "查看我的主页超过${TimeUtils.secondToMinute(item.duration)}"
        }else{
            "查看我的相亲页超过${TimeUtils.secondToMinute(item.duration)}"
        })
    }
}
