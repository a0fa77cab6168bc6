/*
 * Wraps a single read-only integer size in a data class.
 */
package com.zentalio.common.bean

data class HeightBean(
    val size: Int
)
