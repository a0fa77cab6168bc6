/*
 * Pairs a userId with paging info; onlineState is -10 when the caller omits it.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams

data class UserCpParams(
    val userId:Int,
    val onlineState:Int = -10,
    val page: PageInfoParams
):BaseParams()
