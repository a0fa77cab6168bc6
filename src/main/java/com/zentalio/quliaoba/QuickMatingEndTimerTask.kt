/*
 * Timer task that, while the activity is not destroyed, logs and then posts a
 * QuickDatingBinderBean built with "2" to the QuickMating_CALL_STATE channel; after destruction it
 * does nothing.
 */
package com.zentalio.quliaoba

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.utils.DemoLog
import com.zentalio.message.bean.QuickDatingBinderBean
import java.util.TimerTask

class QuickMatingEndTimerTask(private val activity: MainActivity) : TimerTask() {
    override fun run() {
        // 子线程执行的任务
        if (!activity.isDestroyed) {
            DemoLog.d("xxlfc", "发送结束：QuickMating_CALL_STATE")
            LiveEventBus.get<Any?>("QuickMating_CALL_STATE")
                .post(QuickDatingBinderBean("2"))
        }
    }
}
