/*
 * Binds each withdrawal option to a row: the cash amount with a ¥ sign and its cost in points.
 */
package com.zentalio.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.MarksconfigBean
import com.zentalio.common.utils.showMoney
import com.zentalio.mine.R

class IntegralWithdrawalAdapter(data: MutableList<MarksconfigBean>?) :
    BaseQuickAdapter<MarksconfigBean, BaseViewHolder>(R.layout.item_integral_withdrawal, data) {

    override fun convert(holder: BaseViewHolder, item: MarksconfigBean) {
        // The VIP tag and the tvGive label each show only when the matching string field is
        // exactly "1". A null field counts as not "1", so it stays hidden.
        holder.setText(R.id.tvMoney, "¥${showMoney("${item.amt}")}")
            .setText(R.id.tvIntegral, "${showMoney("${item.marks}")}积分")
            .setGone(R.id.img_vipTag, (item.isVip ?: "") != "1")
            .setGone(R.id.tvGive, (item.isToday ?: "") != "1")
    }

}
