package com.zentalio.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtil {
    /** Whether two millisecond times (as strings) fall on the same calendar day; false if unreadable. */
    fun isSameData(time1: String, time2: String): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return try {
            format.format(Date(time1.toLong())) == format.format(Date(time2.toLong()))
        } catch (e: NumberFormatException) {
            false
        }
    }
}
