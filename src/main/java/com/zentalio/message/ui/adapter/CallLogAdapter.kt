/*
 * Fills item_call_log rows from CallLogBean entries with the avatar, the nickname, an online dot
 * and how long ago the entry was created, measured against now.
 */
package com.zentalio.message.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.TimeUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.message.R
import com.zentalio.message.bean.CallLogBean
import java.text.SimpleDateFormat

class CallLogAdapter(datas: MutableList<CallLogBean>?) :
    BaseQuickAdapter<CallLogBean, BaseViewHolder>(R.layout.item_call_log, datas) {
    /**
     * One instance serves every row this adapter binds, and it parses with the device's default
     * locale and time zone.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    override fun convert(holder: BaseViewHolder, item: CallLogBean) {
        loadImage(context, holder.getView(R.id.ivHead), item.headPortrait, R.drawable.ic_head_default)
        // The online dot is hidden for any onlineState other than 1; createTime has each T swapped
        // for a space so it matches the pattern, and the parsed milliseconds go to TimeUtils.
        holder.setText(R.id.tvName, item.nickName)
            .setGone(R.id.viewOnline, item.onlineState != 1)
            .setText(R.id.tvTime, TimeUtils.getRecentTimeSpanByNow(format.parse(item.createTime.replace("T", " ")).time))
    }
}
