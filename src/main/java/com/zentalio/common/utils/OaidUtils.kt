package com.zentalio.common.utils

import android.content.Context

/**
 * Ad-attribution reports (OAID/IMEI to the phone makers' ad platforms). No such platform is
 * reachable here, so the reports are only logged; getOaid keeps Constants.oaid as it is.
 */
object OaidUtils {
    fun getOaid(context: Context) = logd("OaidUtils", "getOaid: no OAID provider")

    fun toUpdate(type: Int, money: String = "") = logd("OaidUtils", "toUpdate type=$type money=$money")

    fun toVivoOaid(token: String, dataType: Int, money: String) =
        logd("OaidUtils", "toVivoOaid dataType=$dataType money=$money")

    fun toVivoImei(token: String, dataType: Int, money: String) =
        logd("OaidUtils", "toVivoImei dataType=$dataType money=$money")
}
