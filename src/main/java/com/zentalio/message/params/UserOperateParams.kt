/*
 * Bundles userId, opType and PageInfoParams paging into one BaseParams payload, with no defaults.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams

data class UserOperateParams(
    val userId: Int,
    val opType: Int,
    val page: PageInfoParams
):BaseParams()
