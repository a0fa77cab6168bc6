package com.zentalio.common.params

/**
 * 个人中心动态
 */

data class MyCenterDynamicListParams(
    val userId: Int,
    val type: Int,
    val page: PageInfoParams
) : BaseParams() {
}
