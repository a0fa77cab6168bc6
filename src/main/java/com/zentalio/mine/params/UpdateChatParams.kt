/*
 * Carries a user id, a numeric type and a string value as one read-only value.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class UpdateChatParams(val userId: Int, val type: Int, val value: String) : BaseParams()
