package com.zentalio.common.support

/**
 * Keys of the OEM push channels. They are blank here: the push services are not reachable from
 * this build, and the stand-ins accept any key.
 */
object PrivateConstants {
    const val XM_PUSH_APPID = ""
    const val XM_PUSH_APPKEY = ""
    const val OPPO_PUSH_APPKEY = ""
    const val OPPO_PUSH_APPSECRET = ""
}
