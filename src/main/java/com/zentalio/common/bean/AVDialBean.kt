/*
 * Dial values, each with a default, so the class can be built with no arguments.
 */
package com.zentalio.common.bean

data class AVDialBean(
    val status: Int = 0,
    val voicePrice: Int = 0,
    val videoPrice: Int = 0,
    val cardCount: Int = 0,
    val chatVideo: String? = null
)
