/*
 * Holds only a userId and, unlike its sibling classes, does not extend BaseParams.
 */
package com.zentalio.mine.params

data class LotteryParams(
    val userId: Int
)
