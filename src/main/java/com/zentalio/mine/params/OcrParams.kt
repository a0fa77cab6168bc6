/*
 * Pairs an integer type with an imgUrl string as immutable fields, extending BaseParams.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class OcrParams(
    val type: Int,
    val imgUrl: String,
) : BaseParams()
