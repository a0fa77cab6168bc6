package com.zentalio.common.params

/**
 * 我的动态列表
 */
data class MyDynamicListParams(
    val userId: Int,
    val auditStatus: Int,
    val page: PageInfoParams,

    ) :BaseParams(){
}
