/*
 * Pairs a user id with an integer type, built on BaseParams.
 */
package com.zentalio.common.params

data class GoldQueryListParams(
    val userId:Int,
    val type:Int
):BaseParams()
