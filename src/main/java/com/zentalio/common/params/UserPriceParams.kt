/*
 * Wraps a single required user id as a BaseParams subclass.
 */
package com.zentalio.common.params

data class UserPriceParams(
    val userId: Int
) : BaseParams()
