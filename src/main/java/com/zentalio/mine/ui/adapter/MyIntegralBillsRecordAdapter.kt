/*
 * Renders points bill records into the same row layout as the wallet bill list: a remark, a time
 * cut to minutes, a signed amount and a payment-state icon.
 */
package com.zentalio.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.showMoney
import com.zentalio.mine.R
import com.zentalio.mine.bean.MarksBillsItemBean
import java.text.SimpleDateFormat

class MyIntegralBillsRecordAdapter(data: MutableList<MarksBillsItemBean>?) :
    BaseQuickAdapter<MarksBillsItemBean, BaseViewHolder>(
        R.layout.item_my_wallet_bills_record, data
    ) {
    /**
     * Direction set on the adapter, not read from each item. The status icon shows only when it
     * equals 2, and the default -10 keeps the icon hidden until the host sets it.
     */
    var inOrOut: Int = -10
    override fun convert(holder: BaseViewHolder, item: MarksBillsItemBean) {
        // createTime must match yyyy-MM-dd HH:mm:ss once T becomes a space, or parse throws
        // ParseException. The amount gets + only when inOrOut is 1; 0 or any other value gets -.
        holder.setText(R.id.tvRemark, item.remark)
            .setText(
                R.id.tvTime,
                SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                            item.createTime.replace("T", " ")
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
            .setGone(R.id.ivStatus, inOrOut != 2)//1入账 2出帐
            .setImageResource(
                R.id.ivStatus,
                when (item.paymentState) {
                    // States 0 to 2 share one icon and 3 has its own. Every other value, negatives
                    // included, falls to ic_integral_3.
                    0,
                    1,
                    2,
                    -> R.drawable.ic_integral_2

                    3 -> R.drawable.ic_integral_1

                    else -> R.drawable.ic_integral_3
                }

            )

    }
}
