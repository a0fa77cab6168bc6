package com.zentalio.common.params

/**
 *他人主页动态列表
 */

data class HisPageDynamicListParams(
    val userId: Int,
    val destUserId: Int,
    val page: PageInfoParams
) : BaseParams() {}
