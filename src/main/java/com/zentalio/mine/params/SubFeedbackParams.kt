package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

/**
 * Holds the feedback fields for one user; id defaults to 0, so a caller that omits it must pass
 * the later arguments by name.
 */
data class SubFeedbackParams(
    val userId: Int,
    val id: Int = 0,
    val feedBackType: Int,
    val content: String,
    val resource: String,
    val isDel: Int
): BaseParams()
