package com.zentalio.common.utils

/**
 * Phone-call state for video screens that mute while a call rings. No screen registers a listener
 * in this build, so there is never one to remove.
 */
class TelephonyUtil private constructor() {

    interface OnTelephoneListener {
        fun onRinging()
        fun onOffhook()
        fun onIdle()
    }

    fun uninitPhoneListener() {
    }

    companion object {
        private val instance = TelephonyUtil()
        fun getInstance(): TelephonyUtil = instance
    }
}
