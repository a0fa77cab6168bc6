package com.zentalio.mine.ui.help

import com.zentalio.common.bean.SelectPictureBean
import com.zentalio.common.callback.OnCommonCallBack

/**
 * Puts a compressed camera photo before the trailing add item of the feedback pictures, and drops
 * the add item once the limit is reached.
 */
class CompressCallback(private val activity: FeedbackActivity) : OnCommonCallBack {
    override fun onAchieve(strId: String, strUrl: String, type: Int) {
        activity.runOnUiThread {
            val adapter = activity.mAdapter
            adapter.addData(adapter.itemCount - 1, SelectPictureBean(2, strUrl))
            if (adapter.itemCount == activity.maxImageCount + 1) {
                adapter.removeAt(activity.maxImageCount)
            }
        }
    }
}
