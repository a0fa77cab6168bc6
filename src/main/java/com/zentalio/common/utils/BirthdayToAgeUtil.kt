package com.zentalio.common.utils

import java.util.Calendar

object BirthdayToAgeUtil {
    /** Full years since a "yyyy-MM-dd…" birth date; 0 when it cannot be read. */
    fun birthdayToAge(birthdate: String?): Int {
        val parts = birthdate?.take(10)?.split('-')?.mapNotNull { it.toIntOrNull() } ?: return 0
        if (parts.size != 3) return 0
        val now = Calendar.getInstance()
        val month = now.get(Calendar.MONTH) + 1
        var age = now.get(Calendar.YEAR) - parts[0]
        if (month < parts[1] || (month == parts[1] && now.get(Calendar.DAY_OF_MONTH) < parts[2])) age--
        return maxOf(age, 0)
    }
}
