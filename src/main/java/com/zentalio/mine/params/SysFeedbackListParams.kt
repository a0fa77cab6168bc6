/*
 * Wraps only a user id as a BaseParams value, read-only once it is built.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class SysFeedbackListParams(val userId: Int): BaseParams()
