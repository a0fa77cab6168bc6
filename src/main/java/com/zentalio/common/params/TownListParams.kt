/*
 * Wraps a single required Int code as a BaseParams subclass.
 */
package com.zentalio.common.params

data class TownListParams(
    val code: Int
) : BaseParams()
