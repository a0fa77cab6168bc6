/*
 * Keeps the resource list's selection in step with the banner: each page selection maps the banner
 * position to a real index and leaves only that item of activity.mResourceAdapter selected.
 */
package com.zentalio.home.ui

import com.zentalio.home.bean.PersonalBannerBean
import com.zentalio.home.ui.adapter.PersonalBannerImageAdapter
import com.youth.banner.listener.OnPageChangeListener

class BannerPageChangeListener(
    private val bannerAdapter: PersonalBannerImageAdapter,
    private val activity: PersonalDetailsActivity
) : OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        //当前选中的位置实际的索引
        val realPosition = bannerAdapter.getRealPosition(position)
        //取消原来的选中，选中当前位置
        var index = 0
        // Clears each selected item and selects the one at realPosition, notifying with the
        // "select" payload; e.g. item 2 selected and realPosition 4 notifies 2, then 4.
        for (item in activity.mResourceAdapter.data) {
            if (item.select) {
                item.select = false
                activity.mResourceAdapter.notifyItemChanged(index, "select")
            }
            if (index == realPosition) {
                item.select = true
                activity.mResourceAdapter.notifyItemChanged(index, "select")
            }
            index++
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
