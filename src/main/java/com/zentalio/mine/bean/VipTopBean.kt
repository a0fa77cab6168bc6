package com.zentalio.mine.bean

/**
 * isFansClub is var, so the fan club flag can change without rebuilding the entry.
 */
data class VipTopBean(
  val id: Int,//  ID
  val userId: Int,//  用户id
  val nickName: String,//  昵称
  val headPortrait: String,//  头像
  val lv: Int,//  vip等级
  val wealth: Int,//  贡献值
  var isFansClub: Int//  是否有粉丝团0，没有，1有
)
