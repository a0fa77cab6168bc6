/*
 * Timer task that, while the activity is alive, logs in on reliableClient with an AuthRequest for
 * the current userId, then sends PrioritySendMessage with that id; a null client skips both calls.
 */
package com.zentalio.quliaoba

import com.zentalio.common.support.myInfo
import com.cydaLix.AuthRequest
import java.util.TimerTask

class SignalrAuthTimerTask(private val activity: MainActivity) : TimerTask() {
    override fun run() {
        if (!activity.isDestroyed) {
            val authRequest = AuthRequest(1, myInfo.userId.toString(), "")
            activity.reliableClient?.LogIn(authRequest)
            activity.reliableClient?.send("PrioritySendMessage",myInfo.userId.toString())
        }
    }
}
