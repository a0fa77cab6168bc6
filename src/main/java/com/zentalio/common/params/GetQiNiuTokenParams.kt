package com.zentalio.common.params

/**
 * @Description：七牛token请求参数
 */
data class GetQiNiuTokenParams(val type: Int) : BaseParams()
