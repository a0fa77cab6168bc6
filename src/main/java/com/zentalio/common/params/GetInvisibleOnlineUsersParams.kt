/*
 * Immutable holder of one user id, built on BaseParams.
 */
package com.zentalio.common.params

data class GetInvisibleOnlineUsersParams(
    val userId: Int
) : BaseParams()
