/*
 * Pairs a user id with a numeric thirdType and a string thirdId as one value.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class UnBindThirdParams(val userId: Int, val thirdType: Int, val thirdId: String): BaseParams()
