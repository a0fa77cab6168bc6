/*
 * Listener that only logs each list of visible item values it receives.
 */
package com.zentalio.message.ui

import com.zentalio.common.callback.VisibleItemsListener
import com.zentalio.common.utils.DemoLog

class VisibleItemsLogger : VisibleItemsListener {
    override fun onItemsVisible(thisTimeList: List<Int>) {
        DemoLog.d("xxlfc","----onItemsVisible:$thisTimeList")
    }
}
