package com.zentalio.common.params

/**
 * 分页信息
 */
data class PageInfoParams(
    val pageIndex: Int = 1,
    val pageSize: Int = 10,
    val pageCount: Int = 0,
    val totalCount: Int = 0
) : BaseParams()
