/*
 * Holds three read-only fields: a data string, a message string and an integer success value.
 */
package com.zentalio.mine.bean

data class MarksApplyCashBean(
    val data: String,
    val message: String,
    val success: Int
)
