/*
 * Carries a user id, an integer type and paging info as parameters.
 */
package com.zentalio.dynamic.params

import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams

data class PushDynamicParams(val userId: Int, val type: Int, val page: PageInfoParams) : BaseParams() {
}
