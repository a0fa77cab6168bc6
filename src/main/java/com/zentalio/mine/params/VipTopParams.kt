/*
 * Combines required userId and lv integers with a nested PageInfoParams value.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams

data class VipTopParams(
    val userId: Int,
    val lv: Int,
    val page: PageInfoParams
) : BaseParams()
