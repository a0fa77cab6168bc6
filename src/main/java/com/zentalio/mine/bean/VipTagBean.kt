package com.zentalio.mine.bean

/**
 * Field names, including tagTitel, must match the payload keys as they stand.
 */
data class VipTagBean(
  val createTime: String,//  创建时间
  val id: Int,//  主键id
  val modifyTime: String,//  修改时间
  val tagCode: String,//  标签编码
  val tagImageUrl: String,//  标签图片
  val tagText: String,//  标签文字
  val tagTitel: String,//  备注
  val tagType: Int//  标签类型1=VIP标签2=星光标签3=默认标签4=活跃标签
)
