/*
 * Immutable holder pairing a user id with a string task key.
 */
package com.zentalio.common.params

data class FinishTaskParams(
    val userId: Int,
    val taskKey: String
) : BaseParams()
