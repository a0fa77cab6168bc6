/*
 * Appeal request parameters, with the evidence images sent as one string.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

/**
 * tenantId takes a fixed default when it is omitted.
 */
data class ApplyAppealParams(
    var userId: Int, //用户id
    var reason: String, //申诉说明
    var images: String, //凭证
    var tenantId: String = "00000000" //租户id
) : BaseParams()
