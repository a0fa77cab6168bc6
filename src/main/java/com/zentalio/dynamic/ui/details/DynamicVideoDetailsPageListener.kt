/*
 * Plays the video at whatever page the pager layout manager reports: page 0 once the initial
 * layout completes, then each newly selected position. Released pages get no handling.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.widget.viewpagerlayoutmanager.OnViewPagerListener

class DynamicVideoDetailsPageListener(private val activity: DynamicVideoDetailsActivity)
    : OnViewPagerListener{
    /**
     * 初始完成的回调
     */
    override fun onInitComplete() {
        activity.playCurVideo(0)
    }

    override fun onPageRelease(isNext: Boolean, position: Int) {
    }

    /**
     * 滑动时候的回调 position
     */
    override fun onPageSelected(position: Int, isBottom: Boolean) {
        activity.playCurVideo(position)
    }

}
