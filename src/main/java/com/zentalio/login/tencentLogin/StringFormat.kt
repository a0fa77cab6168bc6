package com.zentalio.login.tencentLogin

import org.json.JSONArray
import org.json.JSONObject

/**
 * Text shaping for log output.
 */
object StringFormat {

    /**
     * JSON text comes back indented by two spaces; any other text is returned as given.
     */
    fun logcatFormat(text: String): String {
        val trimmed = text.trim()
        return try {
            when {
                trimmed.startsWith("{") -> JSONObject(trimmed).toString(2)
                trimmed.startsWith("[") -> JSONArray(trimmed).toString(2)
                else -> text
            }
        } catch (e: Exception) {
            text
        }
    }
}
