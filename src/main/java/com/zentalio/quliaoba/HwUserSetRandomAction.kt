/*
 * When invoked, posts a null event to the HW_User_SetRandom LiveEventBus channel.
 */
package com.zentalio.quliaoba

import com.jeremyliao.liveeventbus.LiveEventBus

object HwUserSetRandomAction : () -> Unit {
    override fun invoke() {
        LiveEventBus.get<Any?>("HW_User_SetRandom").post(null)
    }
}
