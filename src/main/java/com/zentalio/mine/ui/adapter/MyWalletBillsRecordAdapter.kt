/*
 * Renders wallet bill records: the remark, the creation time cut to minutes, and the amount
 * prefixed with + when inOrOut is 1 and with - otherwise. It shares item_my_wallet_bills_record
 * with the points adapter but always hides the ivStatus icon.
 */
package com.zentalio.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.showMoney
import com.zentalio.mine.R
import com.zentalio.mine.bean.QueryBillsItemBean
import java.text.SimpleDateFormat

class MyWalletBillsRecordAdapter(data: MutableList<QueryBillsItemBean>?) :
    BaseQuickAdapter<QueryBillsItemBean, BaseViewHolder>(R.layout.item_my_wallet_bills_record, data) {
    override fun convert(holder: BaseViewHolder, item: QueryBillsItemBean) {
        holder.setText(R.id.tvRemark, item.remark)
            .setText(
                R.id.tvTime,
                SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                            item.createTime.replace(
                                "T", " "
                            )
                        )
                    )
            )
            .setText(
                R.id.tvMoney,
                if (item.inOrOut == 1)
                    "+${item.amt.toString().showMoney()}"
                else
                    "-${item.amt.toString().showMoney()}"
            )
            .setGone(R.id.ivStatus, true)

    }
}
