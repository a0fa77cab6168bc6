/*
 * Bundles three required integers (userId, confId and payType) over BaseParams.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class VipCreateOrderParams(
    val userId: Int,
    val confId: Int,
    val payType: Int
) : BaseParams()
