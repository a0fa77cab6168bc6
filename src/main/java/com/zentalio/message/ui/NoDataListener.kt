/*
 * When loading reports that there is no data, it asks the chat activity to run judgeShowMounts and
 * then logs the description.
 */
package com.zentalio.message.ui

import com.zentalio.common.callback.LoaddingNoDataListener
import com.zentalio.common.utils.DemoLog

class NoDataListener(ca:ChatActivity) : LoaddingNoDataListener {
    private val activity:ChatActivity = ca
    override fun onNoData(desc: String) {
        activity.judgeShowMounts()
        DemoLog.d("xxlfc", "----onItemsVisible:$desc")
    }
}
