package com.zentalio.common.utils

import android.os.Build

/**
 * Which OEM push channel applies, from the device brand and maker.
 */
object BrandUtil {
    private fun matches(vararg names: String): Boolean =
        names.any { Build.BRAND.equals(it, true) || Build.MANUFACTURER.equals(it, true) }

    @JvmStatic
    fun isBrandXiaoMi(): Boolean = matches("xiaomi", "redmi")

    @JvmStatic
    fun isBrandHuawei(): Boolean = matches("huawei", "honor")

    @JvmStatic
    fun isBrandVivo(): Boolean = matches("vivo")
}
