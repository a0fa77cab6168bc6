package com.zentalio.mine.bean

/**
 * Only select is var, so selection can be toggled on a list item while the server fields stay
 * fixed.
 */
data class VipSkinBean(
  val id: Int,//  皮肤id
  val name: String,//  皮肤名称
  val imgUrl: String,//  皮肤外框颜色
  val lv: Int,//  等级
  val sort: Int,//  排序
  val type: Int,//  0未使用1使用中
  val status: Int,//  启用/停用0禁用1启用
  val isDel: Int,//  是否删除0未删除1删除
  val createTime: String,//  创建时间
  var select: Boolean//  是否选中
)
