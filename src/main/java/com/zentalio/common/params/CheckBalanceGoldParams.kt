/*
 * Single-field params wrapping only userId, compared by its value.
 */
package com.zentalio.common.params

data class CheckBalanceGoldParams(val userId: Int) : BaseParams()
