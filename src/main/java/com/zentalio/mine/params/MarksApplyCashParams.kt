/*
 * Carries userId, a Double amt and marksCashId as immutable fields, extending BaseParams.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class MarksApplyCashParams(
    val userId: Int,
    val amt: Double,
    val marksCashId: Int
) : BaseParams()
