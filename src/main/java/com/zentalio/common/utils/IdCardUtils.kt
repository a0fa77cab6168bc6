package com.zentalio.common.utils

object IdCardUtils {
    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)

    /** An 18-character resident ID: 17 digits, a readable birth date and the right check character. */
    fun isValidatedAllIdcard(idCard: String): Boolean {
        if (!Regex("^\\d{17}[\\dXx]$").matches(idCard) || birthYearMonthDay(idCard) == null) return false
        val sum = (0 until 17).sumOf { (idCard[it] - '0') * weights[it] }
        return "10X98765432"[sum % 11] == idCard[17].uppercaseChar()
    }

    /** Whether the holder of a valid ID has turned 18. */
    fun isAdult(idCard: String): Boolean =
        isValidatedAllIdcard(idCard) && BirthdayToAgeUtil.birthdayToAge(birthYearMonthDay(idCard)) >= 18

    private fun birthYearMonthDay(idCard: String): String? {
        val d = idCard.substring(6, 14)
        val text = "${d.substring(0, 4)}-${d.substring(4, 6)}-${d.substring(6, 8)}"
        return try {
            java.time.LocalDate.parse(text)
            text
        } catch (e: Exception) {
            null
        }
    }
}
