/*
 * Parses strings into numbers or booleans and reads JSON string fields, returning a fallback
 * instead of throwing on bad input; the DEFAULT_ values are the fallbacks when callers pass none.
 */
package com.zentalio.common.utils

import org.json.JSONException
import org.json.JSONObject

val DEFAULT_INT = 0

val DEFAULT_LONG = 0L

val DEFAULT_DOUBLE = 0.0

val DEFAULT_BOOLEAN = false

fun getInt(str: String?, defaults: Int = DEFAULT_INT): Int {
    // Only getInt accepts a null string, and it treats null like unparsable text.
    if (str == null) return defaults
    return try {
        str.toInt()
    } catch (e: NumberFormatException) {
        defaults
    }
}

/**
 * The default is nullable, so a caller passing null gets null back for bad input.
 */
fun getLong(str: String, defaults: Long? = DEFAULT_LONG): Long? {
    return try {
        str.toLong()
    } catch (e: NumberFormatException) {
        defaults
    }
}

fun getDouble(str: String, defaults: Double = DEFAULT_DOUBLE): Double {
    return try {
        str.toDouble()
    } catch (e: NumberFormatException) {
        defaults
    }
}

fun getBoolean(str: String, defaults: Boolean = DEFAULT_BOOLEAN): Boolean {
    return try {
        str.toBoolean()
    } catch (e: NumberFormatException) {
        defaults
    }
}

fun isDouble(str: String): Boolean {
    return try {
        str.toDouble()
        true
    } catch (e: NumberFormatException) {
        false
    }
}

fun getJosnObjectValue(data: JSONObject?, strObjectName: String): String {
    return try {
        // A null object and a missing key both give an empty string.
        data?.getString(strObjectName) ?: ""
    } catch (e: JSONException) {
        e.printStackTrace()
        return ""
    }
}
