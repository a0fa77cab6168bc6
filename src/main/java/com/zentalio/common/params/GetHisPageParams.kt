/*
 * Immutable holder of a user id and a destination user id.
 */
package com.zentalio.common.params

data class GetHisPageParams(
    val userId: Int,
    val destUserId: Int
) : BaseParams()
