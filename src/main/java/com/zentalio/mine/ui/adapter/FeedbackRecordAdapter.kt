/*
 * Shows each feedback record as its content text and its creation day.
 */
package com.zentalio.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.mine.R
import com.zentalio.mine.bean.SysFeedbackBean
import java.text.SimpleDateFormat

class FeedbackRecordAdapter(data: MutableList<SysFeedbackBean>?) :
    BaseQuickAdapter<SysFeedbackBean, BaseViewHolder>(R.layout.item_help_feedback_record, data) {

    override fun convert(holder: BaseViewHolder, item: SysFeedbackBean) {
        // The "T" in createTime is replaced by a space so the string matches "yyyy-MM-dd
        // HH:mm:ss". It is then printed again with only year, month and day. If createTime does
        // not start with that pattern, parse throws ParseException.
        holder.setText(R.id.tvTitle, item.content)
            .setText(
                R.id.tvTime,
                SimpleDateFormat("yyyy-MM-dd").format(
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                        item.createTime.replace(
                            "T",
                            " "
                        )
                    )
                )
            )
    }
}
