/*
 * Immutable userId and version integers, extending BaseParams, with no default values.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class NewDialGiftConfParams(
    val userId: Int,
    val version: Int,
) : BaseParams()  //转盘奖品
