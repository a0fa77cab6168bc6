/*
 * Six double values from chatA to vipChatRate, each defaulting to 0.0.
 */
package com.zentalio.common.bean

data class ChatRatioBean(
    val chatA: Double = 0.0,
    val chatB: Double = 0.0,
    val chatC: Double = 0.0,
    val chatRate: Double = 0.0,
    val chatCardGold: Double = 0.0,
    val vipChatRate: Double = 0.0
)
