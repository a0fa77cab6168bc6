/*
 * Holds a string payload, a message and an integer success code.
 */
package com.zentalio.mine.bean

data class CompareFaceBean(
    val `data`: String,
    val message: String,
    val success: Int
)
