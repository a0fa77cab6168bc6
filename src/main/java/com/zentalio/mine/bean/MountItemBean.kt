package com.zentalio.mine.bean

/**
 * 坐骑道具
 */
data class MountItemBean(
    val id: Int,
    val name: String,
    val price: Double,
    val imageURL: String,
    val mountsURL: String,
    var isBuy: Int,
    var isUse: Int,
    val isDel: Int,
    val lvNumber: Int,
    val status: Int,
    val createTime: String
)
