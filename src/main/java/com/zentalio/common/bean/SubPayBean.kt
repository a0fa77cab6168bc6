/*
 * Payment request fields held as plain strings, each defaulting to empty.
 */
package com.zentalio.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key package onto packageValue, since package is a Kotlin keyword.
 */
data class SubPayBean(
        val body: String="",
        val raw: String="",
        val appid: String="",
        val noncestr: String="",
        @SerializedName("package")
        val packageValue: String="",
        val partnerid: String="",
        val prepayid: String="",
        val sign: String="",
        val timestamp: String=""
)
