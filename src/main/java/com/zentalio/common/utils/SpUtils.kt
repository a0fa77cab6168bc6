/*
 * Every read and write goes through the application instance's private preferences file. put
 * chooses the typed setter from the value's runtime type, and each write is committed with apply.
 */
package com.zentalio.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.zentalio.common.ModuleApplication

/**
 * The app's key-value store: one SharedPreferences file, values typed by what is put.
 */
object SpUtils {
    const val SAVE_PASSPORT_BEANS = "save_passport_beans"
    private const val FILE_NAME = "quliaoba_sp"

    /**
     * This is a getter rather than a stored value, so ModuleApplication.instance is first touched
     * when the store is used, not when SpUtils loads.
     */
    private val sp: SharedPreferences
        get() = ModuleApplication.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** A null value removes the key; other types are stored as their text. */
    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk in the background, while a get right after it already sees the new
        // value in memory.
        editor.apply()
    }

    /**
     * Each getter throws ClassCastException if the key holds another type, such as a stored Int
     * read with getString.
     */
    fun getString(key: String, default: String? = null): String? = sp.getString(key, default)

    fun getInt(key: String, default: Int = 0): Int = sp.getInt(key, default)

    fun getBoolean(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)

    fun getLong(key: String, default: Long = 0L): Long = sp.getLong(key, default)

    fun getFloat(key: String, default: Float = 0f): Float = sp.getFloat(key, default)

    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }
}
