package com.zentalio.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    private const val MINUTE = 60 * 1000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    /** Seconds as mm:ss (or h:mm:ss past an hour). */
    fun formattedTime(second: Long): String {
        val h = second / 3600
        val m = second % 3600 / 60
        val s = second % 60
        return if (h > 0) String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.CHINA, "%02d:%02d", m, s)
    }

    fun formattedTime(second: Int): String = formattedTime(second.toLong())

    /** Seconds as mm:ss. */
    fun secondToTime(second: Int): String = formattedTime(second.toLong())

    /** Seconds as whole minutes, at least 1 for any positive duration ("3分钟"). */
    fun secondToMinute(second: Int): String {
        val minutes = (second + 59) / 60
        return "${minutes}分钟"
    }

    /** Now as "yyyy-MM-dd HH:mm:ss" (no "T" between date and time). */
    fun getCurrentDateNoT(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

    /** Today as "yyyyMMdd". */
    fun getCurrentDateNoTV3(): String = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())

    /** "刚刚", "n分钟前", "n小时前", "n天前" or the date, for a past moment in millis. */
    fun getRecentTimeSpanByNow(millis: Long): String {
        val span = System.currentTimeMillis() - millis
        return when {
            span < MINUTE -> "刚刚"
            span < HOUR -> "${span / MINUTE}分钟前"
            span < DAY -> "${span / HOUR}小时前"
            span < 7 * DAY -> "${span / DAY}天前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(millis))
        }
    }

    /**
     * Whether "yyyy-MM-dd HH:mm:ss" time lies within the last [days] calendar days counting today
     * (days = 1: today only).
     */
    fun isToday(time: String, days: Int = 1): Boolean {
        val date = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time)
        } catch (e: Exception) {
            null
        } ?: return false
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val startOfToday = dayFormat.parse(today())!!.time
        val start = startOfToday - (days - 1) * DAY
        return date.time >= start && date.time < startOfToday + DAY
    }

    /** True the first time it is asked on a day for this key; records the day. */
    private fun isTodayFirst(key: String): Boolean {
        val day = today()
        if (SpUtils.getString(key, "") == day) return false
        SpUtils.put(key, day)
        return true
    }

    fun isTodayFirstHead(): Boolean = isTodayFirst("today_first_head")

    fun isTodayFirstNotice(): Boolean = isTodayFirst("today_first_notice")

    fun isTodayFirstSignOrHead(): Boolean = isTodayFirst("today_first_sign_or_head")

    fun isTodayFirstTodayFate(): Boolean = isTodayFirst("today_first_today_fate")
}
