/*
 * Pairs a string data value with a message and an integer success code.
 */
package com.zentalio.mine.bean

data class CreateTemplateBean(
    val `data`: String,
    val message: String,
    val success: Int
)
