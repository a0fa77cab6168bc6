/*
 * Pairs a number with a selection flag, both of which can change after construction.
 */
package com.zentalio.common.bean

data class GiftNumberBean(
    var number: Int,
    var select: Boolean
)
