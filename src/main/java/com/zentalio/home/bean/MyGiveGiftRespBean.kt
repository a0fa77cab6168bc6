/*
 * Holds one gift record as thirteen required read-only values.
 */
package com.zentalio.home.bean

/**
 * amt is the only Double; createTime stays a String.
 */
data class MyGiveGiftRespBean(
    val id: Int,
    val name: String,
    val iconUrl: String,
    val type: Int,
    val animation: String,
    val goldCount: Int,
    val amt: Double,
    val status: Int,
    val createTime: String,
    val isDel: Int,
    val isHave: Int,
    val myGiftGold: Int,
    val myGiftNum: Int
)
