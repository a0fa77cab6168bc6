/*
 * Holds one popup entry carrying both group fields and user fields, with two of them mutable.
 */
package com.zentalio.home.bean

/**
 * Every field has a default except popupType, which callers must pass; select starts true and is
 * part of equals, so toggling it changes equality.
 */
data class HomePopupItemBean(
    val groupAttributes: Int = 0,
    val groupId: String = "",
    val groupType: Int = 0,
    val headPortrait: String = "",
    val id: Int = 0,
    val lv: Int = 0,
    val name: String = "",
    val lvMember: Int = 0,
    val nickName: String = "",
    val sex: Int = 0,
    val status: Int = 0,
    val userId: Int = 0,
    var select : Boolean = true,
    var popupType : Int
)
