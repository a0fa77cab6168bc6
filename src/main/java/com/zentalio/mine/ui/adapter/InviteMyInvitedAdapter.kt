/*
 * Binds rows of invited users from MyInviteBean items into item_invite_my_invited views, showing
 * each avatar, user id, join time and earned points as a coloured span.
 */
package com.zentalio.mine.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.loadImage
import com.zentalio.mine.R
import com.zentalio.mine.bean.MyInviteBean
import com.zentalio.mine.bean.NewUserInviteBean
import me.gujun.android.span.span

class InviteMyInvitedAdapter(data: MutableList<MyInviteBean>?):
    BaseQuickAdapter<MyInviteBean, BaseViewHolder>(R.layout.item_invite_my_invited,data) {

    /**
     * This must be assigned before it is read, or access throws.
     */
    lateinit var newUserInviteBean: NewUserInviteBean
    override fun convert(holder: BaseViewHolder, item: MyInviteBean) {
        loadImage(context,holder.getView(R.id.ivHeader),
            item.headPortrait,
            R.drawable.ic_head_default)
        // The user id goes into the mobile field as text, and the time separator "T" is swapped
        // for a space, so "dateTtime" shows as "date time".
        holder.setText(R.id.tvMobile,item.userId.toString()).setText(R.id.tvTime,item.createTime.replace("T"," "))
        holder.getView<TextView>(R.id.tvIntegral).text = span{
            span("已获得"){
                textColor = ContextCompat.getColor(context,R.color.color_2A3034)
            }
            // The raw amount is shown without the showMoney formatting used elsewhere.
            span(item.amt.toString()){
                textColor = ContextCompat.getColor(context,R.color.color_FF2742)
            }
            span("积分"){
                textColor = ContextCompat.getColor(context,R.color.color_2A3034)
            }
        }
    }
}
