package com.zentalio.common.utils

/** "25岁 | 170cm | 55kg" from the parts above zero; "" when none is. */
fun getRemark(age: Int, height: Int, weight: Int): String =
    listOfNotNull(
        if (age > 0) "${age}岁" else null,
        if (height > 0) "${height}cm" else null,
        if (weight > 0) "${weight}kg" else null
    ).joinToString(" | ")

/** Whether text holds a run of at least length digits, such as a phone or QQ number. */
fun containsConsecutiveDigitsWithLength(text: String, length: Int = 6): Boolean =
    Regex("\\d{$length,}").containsMatchIn(text)

/** The entered digits as one code, e.g. ["1","2"] gives "12". */
fun listToString(list: List<String>): String = list.joinToString("")

object StringUtils {
    fun isMobile(text: String?): Boolean = text != null && Regex("^1\\d{10}$").matches(text)

    fun isEmail(text: String?): Boolean = text != null && Regex("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$").matches(text)

    /** Two or more Chinese characters, optionally joined by a middle dot. */
    fun isLegalName(text: String): Boolean = Regex("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$").matches(text)

    /** "13812345678" -> "138****5678". */
    fun settingPhone(phone: String?): String = phone?.replaceRange(3, 7, "****") ?: ""

    /** "abcdef@x.com" -> "ab****@x.com": the first two letters of the name stay. */
    fun settingEmail(email: String?): String {
        val at = email?.indexOf('@') ?: return ""
        return if (at <= 2) email else email.take(2) + "****" + email.substring(at)
    }
}

object StringUtil {
    /** Drops trailing zeros and a trailing dot: "12.50" -> "12.5", "3.00" -> "3". */
    @JvmStatic
    fun subZeroAndDot(text: String?): String =
        if (text == null) "" else if (text.contains('.')) text.trimEnd('0').trimEnd('.') else text
}
