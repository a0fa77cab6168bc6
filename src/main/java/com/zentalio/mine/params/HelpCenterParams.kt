package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

/**
 * Carries a single required Int type value, so callers must always supply it.
 */
data class HelpCenterParams(
    val type:Int
):BaseParams()
