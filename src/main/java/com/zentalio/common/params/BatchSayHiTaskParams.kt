/*
 * Params carrying several target ids; equality compares list contents element-wise.
 */
package com.zentalio.common.params

data class BatchSayHiTaskParams(
    val userId: Int,
    val destUserId: List<Int>
) : BaseParams()
