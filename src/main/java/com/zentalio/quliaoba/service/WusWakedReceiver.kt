package com.zentalio.quliaoba.service

import android.content.Context
import android.content.Intent
import com.sdk.plus.WakedResultReceiver
import com.zentalio.common.utils.LocalLogUtil

/** Receives the wake-up component set's wake events (WusManager needs one such receiver). */
class WusWakedReceiver : WakedResultReceiver() {
    override fun onWaked(context: Context, intent: Intent?) {
        LocalLogUtil.d("WUS", "waked by ${intent?.getStringExtra("uas")}")
    }
}
