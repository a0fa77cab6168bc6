/*
 * Pairs a required userId with an integer isPush value on BaseParams.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class UpdatePushParams(
    val userId: Int,
    val isPush: Int
) : BaseParams()
