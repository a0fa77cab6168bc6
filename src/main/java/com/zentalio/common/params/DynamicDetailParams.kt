/*
 * Immutable pair of a user id and an id, built on BaseParams.
 */
package com.zentalio.common.params

data class DynamicDetailParams(
    val userId: Int,
    val id: Int
) : BaseParams()
