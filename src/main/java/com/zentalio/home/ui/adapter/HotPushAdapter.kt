/*
 * Binds one recommended-profile card per PeopleNearbyItemBean. convert first builds one info line
 * from city, job, age and height. It then sets the name, badges, greeting button and activity
 * count through the holder's chained setters. Last, it attaches a new HomeChildImgItemAdapter with
 * up to three photos, and tapping one opens a preview of that same list.
 */
package com.zentalio.home.ui.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.ActivityPageManager
import com.zentalio.common.utils.ImageUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.logd
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.widget.SecConstraintLayout
import com.zentalio.home.R
import com.zentalio.home.bean.PeopleNearbyItemBean

/**
 *
 * @Description:热门推荐
 */
class HotPushAdapter(val ctx: Context, data: MutableList<PeopleNearbyItemBean>?) :
    BaseQuickAdapter<PeopleNearbyItemBean, BaseViewHolder>(R.layout.item_hot_push, data) {
    override fun convert(holder: BaseViewHolder, item: PeopleNearbyItemBean) {
        loadImage(
            context,
            holder.getView<ImageView>(R.id.ivHeader),
            item.headPortrait,
            R.drawable.ic_head_default
        )
        // Returning true without calling super reports every accessibility action on clMenu as
        // handled while performing none of them.
        holder.getView<SecConstraintLayout>(R.id.clMenu).accessibilityDelegate =
            object : View.AccessibilityDelegate() {
                override fun performAccessibilityAction(
                    host: View,
                    action: Int,
                    args: Bundle
                ): Boolean {
                    return true
                }
            }
        // The city is used only when sex equals 1; otherwise the line ends up holding the details
        // alone.
        var address = if (item.sex == 1) (item.cityName ?: "") else ""
        // Joins whichever of job, age and height are present with " | ", skipping a zero age or
        // height; e.g. no job, age 25, height 0 gives "25岁", and job X, age 25, height 170 gives
        // "X | 25岁 | 170cm".
        val chitChat = if (item.jobs.isNullOrEmpty()) {
            if (item.age > 0) {
                "${item.age}岁" + if (item.height > 0) " | ${item.height}cm" else ""
            } else {
                if (item.height > 0) {
                    "${item.height}cm"
                } else {
                    ""
                }
            }
        } else {
            item.jobs + if (item.age > 0) {
                " | ${item.age}岁" + if (item.height > 0) " | ${item.height}cm" else ""
            } else {
                if (item.height > 0) {
                    " | ${item.height}cm"
                } else {
                    ""
                }
            }
        }
        if (address.isNotEmpty()) {
            if (chitChat.isNotEmpty()) {
                val split = chitChat.split("|")
                if (split.isNotEmpty()) {
                    // Details split on "|" have at most three parts; one or two parts are appended
                    // whole, e.g. city C and "25岁 | 170cm" give "C | 25岁 | 170cm".
                    if (split.size < 3 && split.size > 0) {
                        address = "$address | $chitChat"
                    } else {
                        // Keep only the first two segments after the city
                        val builder = StringBuilder()
                        // Only the full job-age-height case reaches this branch: the height is
                        // dropped and the parts are trimmed, so city C with "X | 25岁 | 170cm"
                        // gives "C | X | 25岁".
                        split.forEachIndexed { index, d ->
                            if (index < 2) {
                                builder.append(" | ${d.trim()}")
                            }
                        }
                        address = address + builder
                    }
                }

            }
        } else {
            address = chitChat
        }
        // ivRealName is always hidden. ivRealPeople shows only when isReal is 1 and sex is not 1.
        // ivVip shows only when lvMember is positive and sex is not 2, and a positive lvMember
        // also switches the name colour.
        holder.setText(R.id.tvName, item.nickName)
            .setGone(R.id.ivRealName, true)
            .setGone(R.id.ivRealPeople, !(item.isReal == 1 && item.sex != 1))
            .setText(R.id.tvHomeTown, address)
            .setGone(R.id.tvHomeTown, address.isEmpty())
            .setText(R.id.tvIntroduction, item.remark)
            .setText(R.id.tvHot, showMoney(item.activeNum.toString()).toString())
            .setGone(R.id.iv_online_state_itemhp, item.isOnLine == 0)
            .setText(
                R.id.tv_dashan_itemhp,
                if (item.isSayHi == 0) "打招呼" else "发消息"
            )
            .setBackgroundResource(
                R.id.tv_dashan_itemhp,
                if (item.isSayHi == 0) R.drawable.bg_home_say_hello1 else R.drawable.bg_home_say_hello2
            )
            .setGone(R.id.ivVip, item.lvMember <= 0 || item.sex == 2)
            .setTextColor(
                R.id.tvName, ContextCompat.getColor(
                    context,
                    if (item.lvMember > 0) R.color.color_EF1F64 else R.color.color_2A3034
                )
            )
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // A null or empty resource yields no photos; otherwise each "|"-separated part is one URL.
        val listSplite = with(item.resource ?: ""){
            if (this.isEmpty()){
                listOf()
            } else{
                item.resource.split("|")
            }
        }
        logd("--lfc","item.resource" + item.resource)
        logd("--lfc","listSplite" + listSplite)
        val listImgs = ArrayList<String>(listSplite)
        // The grid and the preview both receive this list of at most three URLs, so a tapped grid
        // position is always a valid preview index.
        val sublist = if (listImgs.size > 3) listImgs.subList(0,3) else listImgs
        // A new child adapter is built on each bind, so a recycled card never keeps the previous
        // item's photos.
        val itemAdapter = HomeChildImgItemAdapter(sublist)
        if (null != recyclerView){
            recyclerView.layoutManager = GridLayoutManager(ctx,3,RecyclerView.VERTICAL,false)
            itemAdapter.addChildClickViewIds(R.id.lay_root_img)
            // The preview opens on whatever activity ActivityPageManager reports as current; if
            // there is none, the tap does nothing.
            itemAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    if (view.id == R.id.lay_root_img){
                        ActivityPageManager.getInstance().currentActivity?.let {
                            ImageUtils().showImagePreview(it, sublist, position)
                        }
                    }
                }
            }
            recyclerView.adapter = itemAdapter
        }
        recyclerView?.isVisible = !sublist.isNullOrEmpty()
    }

}
