/*
 * Request body pairing the acting user with the destination user ID.
 */
package com.zentalio.common.params

data class SayHiTaskParams(
    val userId: Int,
    val destUserId: Int
) : BaseParams()
