package com.zentalio.mine.bean

/**
 * Desc    : 邀请设置
 */
data class UserInviteBean (
    val userId: Int,
    val nReward: Double,
    val nRewardUnit: String,
    val vReward: Double,
    val vRewardUnit: String,
    val realBoy: Double,
    val realBoyUnit: String,
    val realGirl: Double,
    val realGirlUnit: String,
    val blindDateBoy: Double,
    val blindDateBoyUnit: String,
    val blindDateGirl: Double,
    val blindDateGirlUnit: String,
    val nickName: String,
    val headPortrait: String,
    val income: Double,
    val inviteCode: String,
    val pCount: Int,
    val routeIncome: Double,
    val url: String,
)
