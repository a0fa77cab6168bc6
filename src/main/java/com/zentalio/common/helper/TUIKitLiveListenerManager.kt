/*
 * Process-wide holder for a single IBaseLiveListener; registering replaces the previous listener,
 * and passing null clears it.
 */
package com.zentalio.common.helper

class TUIKitLiveListenerManager {
    var baseCallListener: IBaseLiveListener? = null
        private set

    fun registerCallListener(callListener: IBaseLiveListener?) {
        baseCallListener = callListener
    }

    companion object {
        private val listener = TUIKitLiveListenerManager()
        fun getInstance() = listener
    }
}
