/*
 * Holds a user id and a cache-control string that defaults to "cache" when it is omitted.
 */
package com.zentalio.common.params

data class UserDetailsParams(
    val userId: Int,
    val cacheControl: String = "cache"
) : BaseParams()
