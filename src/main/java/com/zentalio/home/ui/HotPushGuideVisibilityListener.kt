/*
 * Guide visibility listener that only logs when the guide is dismissed; showing does nothing.
 */
package com.zentalio.home.ui

import com.binioter.guideview.GuideBuilder
import com.zentalio.common.utils.DemoLog

class HotPushGuideVisibilityListener : GuideBuilder.OnVisibilityChangedListener {
    override fun onShown() {

    }

    override fun onDismiss() {
        DemoLog.d("xxlfc", "setOnVisibilityChangedListener: onDismiss()")
        DemoLog.d("xxlfc", "发送请求今日缘分4")

    }

}
