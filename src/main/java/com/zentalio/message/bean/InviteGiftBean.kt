package com.zentalio.message.bean

/**
 * 邀请礼物
 * */
data class InviteGiftBean(val cp: Double, val orderNo: String)
