/*
 * Carries only an lv integer and, unlike its siblings, no userId.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class VipSetMeanParams(
    val lv: Int
) : BaseParams()
