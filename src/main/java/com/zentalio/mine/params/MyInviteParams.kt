/*
 * Immutable userId and keyword pair with no paging fields, unlike MyInvitePageParams.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class MyInviteParams(
    val userId: Int,
    val keyword: String
) : BaseParams()
