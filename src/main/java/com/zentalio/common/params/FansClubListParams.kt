/*
 * Immutable holder of a user id, an integer type and paging info.
 */
package com.zentalio.common.params

data class FansClubListParams(
    val userId: Int,
    val type: Int,
    val page: PageInfoParams
) : BaseParams()
