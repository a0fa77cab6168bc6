/*
 * Holds userId, version and frequency as immutable integers, extending BaseParams, with no
 * defaults.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class LotterResultParams(
    val userId: Int,
    val version: Int,
    val frequency: Int
) : BaseParams()
