/*
 * Immutable holder of a single user id, extending BaseParams.
 */
package com.zentalio.common.params

data class GetAnchorGoldParams(
    val userId: Int
) : BaseParams()
