/*
 * Pairs a userId with a mountsId as immutable fields, extending BaseParams.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class MountCreateOrderParams(
    val userId: Int,
    val mountsId: Int,
) : BaseParams()
