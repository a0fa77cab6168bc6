/*
 * Five integer request fields: user, target user, operation, source, dyId.
 */
package com.zentalio.common.params

data class SetFollowParams(
    val userId: Int,
    val destUserId: Int,
    val operation: Int,
    val source: Int,
    val dyId: Int
) : BaseParams()
