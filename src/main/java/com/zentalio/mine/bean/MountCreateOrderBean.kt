package com.zentalio.mine.bean

/**
 * 购买坐骑创建订单响应
 */
data class MountCreateOrderBean (
    val data: String
)
