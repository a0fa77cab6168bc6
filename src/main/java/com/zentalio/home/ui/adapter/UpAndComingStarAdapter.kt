/*
 * Binds nearby-people entries into item_up_and_coming_star cards with avatar, name, a city and
 * profile line, activity count, a greeting button, status markers and a grid of up to three
 * photos. Each bind builds a fresh HomeChildImgItemAdapter and GridLayoutManager for the nested
 * RecyclerView. Tapping a photo opens a preview of the same capped list at the tapped position.
 * The item's sex value decides whether the real-person and VIP markers and the city text are
 * shown.
 */
package com.zentalio.home.ui.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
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

class UpAndComingStarAdapter(val ctx: Context,data: MutableList<PeopleNearbyItemBean>?) :
    BaseQuickAdapter<PeopleNearbyItemBean, BaseViewHolder>(R.layout.item_up_and_coming_star, data) {
    override fun convert(holder: BaseViewHolder, item: PeopleNearbyItemBean) {
        loadImage(context, holder.getView(R.id.ivHeader), item.headPortrait, R.drawable.ic_head_default)

        // The delegate returns true without calling super, so accessibility actions sent to clMenu
        // are reported as handled and do nothing.
        holder.getView<SecConstraintLayout>(R.id.clMenu).accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun performAccessibilityAction(host: View, action: Int, args: Bundle): Boolean {
                return true
            }
        }

        var cityName = ""

        // Only items with sex 1 start with their city name, and for others the line is just the
        // profile summary.
        if (item.sex==1){
            cityName = item.cityName ?: ""
        }
        val sbInfo = if (item.jobs.isNullOrEmpty()) {
            (if (item.age > 0) "${item.age}岁${if (item.height > 0) " | ${item.height}cm" else ""}"
            else (if (item.height > 0) "${item.height}cm" else ""))
        } else {
            item.jobs + (if (item.age > 0) " | ${item.age}岁${if (item.height > 0) " | ${item.height}cm" else ""}"
            else (if (item.height > 0) " | ${item.height}cm" else ""))
        }

        // This is the same merge as the speed-dating list. With city X and the two-part summary
        // "Teacher | 25岁" the result is "X | Teacher | 25岁". With three parts only the first two
        // are kept.
        if (cityName.isNotEmpty()) {
            // Without any profile details only the city is shown
            if (!sbInfo.isNullOrEmpty()) {
                val list = sbInfo.split("|")
                if (list.isNotEmpty()){
                    if (list.size < 3 && list.size > 0) {
                        cityName += " | $sbInfo"
                    } else {
                        var str = ""
                        list.forEachIndexed { index, item ->
                            if (index < 2) {
                                str += " | ${item.trim()}"
                            }
                        }
                        cityName += str
                    }
                }
            }
        }else{
            cityName = sbInfo
        }

        // ivRealName is always hidden. ivRealPeople shows only for isReal 1 with sex other than 1,
        // and ivVip only for a positive lvMember with sex other than 2. isSayHi 0 picks the
        // greeting text and the first background, and any other value picks the message variant.
        holder.setText(R.id.tvName, item.nickName)
            .setGone(R.id.ivRealName, true)
            .setGone(R.id.ivRealPeople, item.isReal != 1 || item.sex == 1)
            .setText(R.id.tvHomeTown, cityName).setGone(
                R.id.tvHomeTown,
                cityName.isNullOrEmpty()
            )
            .setText(R.id.tvIntroduction, item.remark)
            .setText(R.id.tvHot, showMoney(item.activeNum.toString()).toString())
            .setGone(R.id.iv_online_state_itemhp, item.isOnLine == 0)
            .setText(R.id.tv_dashan_itemhp,if (item.isSayHi==0) "打招呼" else "发消息")
            .setBackgroundResource(R.id.tv_dashan_itemhp,if (item.isSayHi==0)R.drawable.bg_home_say_hello1 else R.drawable.bg_home_say_hello2)
            .setGone(R.id.ivVip, item.lvMember <= 0 || item.sex == 2)
            .setTextColor(
                R.id.tvName,
                ContextCompat.getColor(context, if (item.lvMember <= 0) R.color.color_2A3034 else R.color.color_EF1F64)
            )

        //如果内容为空则隐藏recyclerview  否则显示
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)

        // A null or empty resource gives no images. Otherwise the string is split on "|", so
        // "a|b|c|d" becomes four entries.
        val listSplite = item.resource?.let { s ->
            if (s.isNullOrEmpty()){
                emptyList()
            }else{
                s.split("|")
            }
        } ?: emptyList()
        logd("--lfc","item.resource${item.resource}")
        logd("--lfc","listSplite${listSplite}")

        var listImgs:MutableList<String>  = mutableListOf()
        listImgs.addAll(listSplite)

        // Only the first three entries are shown. The preview below uses this same trimmed list,
        // so tap positions match it.
        if (listImgs.size>3) {
            listImgs = listImgs.subList(0, 3)
        }

        val homeChildImgItemAdapter = HomeChildImgItemAdapter(listImgs)

        recyclerView?.let {
            it.layoutManager = GridLayoutManager(ctx, 3, RecyclerView.VERTICAL, false)
            homeChildImgItemAdapter.addChildClickViewIds(R.id.lay_root_img)
            // The preview needs a current activity from ActivityPageManager, and if there is none
            // the tap does nothing.
            homeChildImgItemAdapter.setOnItemChildClickListener { adapter, view, position ->
                view.determineTriggerSingleClick {
                    if (view.id == R.id.lay_root_img) {
                        ActivityPageManager.getInstance().currentActivity?.let { curc ->
                            ImageUtils().showImagePreview(
                                curc,
                                listImgs,
                                position
                            )
                        }
                    }
                }
            }
            it.adapter = homeChildImgItemAdapter
        }

        recyclerView.isVisible = listImgs.size != 0

    }

}
