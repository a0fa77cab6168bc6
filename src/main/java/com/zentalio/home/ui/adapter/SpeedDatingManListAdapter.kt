/*
 * Binds speed-dating users into item_speeddating_manlist rows with name, avatar, a combined city
 * and profile line, and a room-type icon. convert hands the text line to getHomeTownInfo, which
 * builds a jobs/age/height summary and merges it with the city name.
 */
package com.zentalio.home.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.loadImage
import com.zentalio.home.R
import com.cydaLix.SpeedDatingUsersItemData

class SpeedDatingManListAdapter(
        data: MutableList<SpeedDatingUsersItemData>
) : BaseQuickAdapter<SpeedDatingUsersItemData, BaseViewHolder>(R.layout.item_speeddating_manlist, data) {
    override fun convert(holder: BaseViewHolder, item: SpeedDatingUsersItemData) {
        holder.setText(R.id.tvName, item.nickname)
        loadImage(context, holder.getView(R.id.ivHeader), item.headportrait, R.drawable.ic_head_default)
        holder.setText(R.id.tvHomeTown, getHomeTownInfo(item))
        // roomtype is compared as the string "2", and any other value, including null, gets
        // ic_icon_sp_yspin.
        holder.getView<ImageView>(R.id.img_tag_itemsm).setImageResource(if (item.roomtype == "2") R.drawable.ic_icon_shipphone else R.drawable.ic_icon_sp_yspin)
    }

    private fun getHomeTownInfo(item: SpeedDatingUsersItemData): String {
        // Height carries its own leading separator so it can follow age or jobs. With neither jobs
        // nor age, height is written bare, e.g. "170cm".
        val heightCm = if (item.height > 0) {
            " | " + item.height + "cm"
        } else {
            ""
        }
        var sbInfo = if (item.jobs.isNullOrEmpty()) {
            (if (item.age > 0) {
                "${item.age}岁$heightCm"
            } else {
                if (item.height > 0) {
                    "${item.height}cm"
                } else {
                    ""
                }
            })
        } else {
            if (item.age > 0) {
                item.jobs + " | ${item.age}岁$heightCm"
            } else {
                item.jobs + heightCm
            }
        }
        var city = item.cityName ?: ""
        var str = ""
        if (city.isNotEmpty()) {
            // Without any profile details only the city is shown
            if (!sbInfo.isNullOrEmpty()) {
                // Splitting on "|" counts the parts. Up to two parts are returned with the city in
                // front. Three or more are cut to the first two, so "Teacher | 25岁 | 170cm" with
                // city X yields "X | Teacher | 25岁".
                val list = sbInfo.split("|")
                if (list.isNotEmpty()) {
                    if (list.size < 3 && list.size > 0) {
                        return "$city | $sbInfo"
                    } else {
                        list.forEachIndexed { index, ite ->
                            if (index < 2) {
                                str += " | " + ite.trim()
                            }
                        }
                        city += str
                    }
                }
            }
        } else {
            // With no city, the profile summary alone is returned, and it may be empty.
            city = sbInfo
        }
        return city
    }
}
