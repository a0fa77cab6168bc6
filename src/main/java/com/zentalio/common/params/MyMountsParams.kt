package com.zentalio.common.params

/**
 * 我的坐骑参数
 */
data class MyMountsParams(val userId: Int) : BaseParams()
