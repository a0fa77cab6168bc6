/*
 * Binds invite-record rows from MyInviteBean items into item_invite_record views. Each row shows
 * the avatar, a masked phone number, the time and the points earned. The award line reads its
 * amount from newUserInviteBean, which the caller assigns after building the adapter. Rows bound
 * before that assignment show the fixed fallback text until they are bound again.
 */
package com.zentalio.mine.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.StringUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.showMoney
import com.zentalio.mine.R
import com.zentalio.mine.bean.MyInviteBean
import com.zentalio.mine.bean.NewUserInviteBean
import me.gujun.android.span.span

class InviteRecordAdapter(data: MutableList<MyInviteBean>?):
    BaseQuickAdapter<MyInviteBean, BaseViewHolder>(R.layout.item_invite_record,data) {

    lateinit var newUserInviteBean: NewUserInviteBean
    override fun convert(holder: BaseViewHolder, item: MyInviteBean) {
        loadImage(context,holder.getView(R.id.ivHeader),
            item.headPortrait,
            R.drawable.ic_head_default)
        // A value that StringUtils.isMobile accepts is passed through settingPhone for display,
        // and any other value is shown unchanged.
        holder.setText(R.id.tvMobile,
            if (StringUtils.isMobile(item.mobile))
                StringUtils.settingPhone(item.mobile)
            else
                item.mobile)
            .setText(R.id.tvTime,item.createTime.replace("T"," "))
            .setText(R.id.tvAward,if (this::newUserInviteBean.isInitialized){
                // The inviteLogin amount is formatted with showMoney and then given a fixed
                // suffix.
                showMoney(newUserInviteBean.inviteLogin.toString())+"金币已到账"
            }else{
                "58金币已到账"
            })
        holder.getView<TextView>(R.id.tvIntegral).text = span{
            span("已获得"){
                textColor = ContextCompat.getColor(context,R.color.color_2A3034)
            }
            span(item.amt.toString()){
                textColor = ContextCompat.getColor(context,R.color.color_FF2742)
            }
            span("积分"){
                textColor = ContextCompat.getColor(context,R.color.color_2A3034)
            }
        }
    }
}
