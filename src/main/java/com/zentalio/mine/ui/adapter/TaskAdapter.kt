/*
 * Lists tasks with an icon, a name, a description and a state button whose text, text colour and
 * background all follow receiveStatus. The full convert binds everything; the payload convert
 * repeats only the three state mappings. Both copies of each when must change together, or rows
 * refreshed by payload will differ from rows bound from scratch.
 */
package com.zentalio.mine.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.loadImage
import com.zentalio.mine.R
import com.zentalio.mine.bean.TaskBean

class TaskAdapter(data: MutableList<TaskBean>?) :
    BaseQuickAdapter<TaskBean, BaseViewHolder>(R.layout.item_task, data) {
    override fun convert(holder: BaseViewHolder, item: TaskBean) {
        loadImage(context, holder.getView(R.id.ivHeader), item.icon)
        holder.setText(R.id.tvName, item.taskName)
            .setText(R.id.tvContent, item.remark)
            .setText(
                R.id.tvState,
                when (item.receiveStatus) {
                    0 -> "去完成"
                    1 -> "已完成"
                    2 -> "进行中"
                    3 -> "领奖励"
                    else -> "已完成"
                }
            )
            .setTextColor(
                R.id.tvState, ContextCompat.getColor(
                    context,
                    when (item.receiveStatus) {
                        0 -> R.color.color_FFFFFF
                        3 -> R.color.color_FF2742
                        else -> R.color.color_ADB1BA
                    }
                )
            )
            .setBackgroundResource(
                R.id.tvState,
                when (item.receiveStatus) {
                    0 -> R.drawable.bg_ff2742_r12
                    3 -> R.drawable.bg_line_ff2742_r12
                    else -> R.drawable.bg_f8f8f8_r12
                }
            )

    }

    /**
     * Icon, name and content stay as bound, so use a payload only when receiveStatus alone has
     * changed.
     */
    override fun convert(holder: BaseViewHolder, item: TaskBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.setText(
            R.id.tvState,
            when (item.receiveStatus) {
                0 -> "去完成"
                1 -> "已完成"
                2 -> "进行中"
                3 -> "领奖励"
                else -> "已完成"
            }
        )
            .setTextColor(
                R.id.tvState, ContextCompat.getColor(
                    context,
                    when (item.receiveStatus) {
                        0 -> R.color.color_FFFFFF
                        3 -> R.color.color_FF2742
                        else -> R.color.color_ADB1BA
                    }
                )
            )
            .setBackgroundResource(
                R.id.tvState,
                when (item.receiveStatus) {
                    0 -> R.drawable.bg_ff2742_r12
                    3 -> R.drawable.bg_line_ff2742_r12
                    else -> R.drawable.bg_f8f8f8_r12
                }
            )
    }
}
