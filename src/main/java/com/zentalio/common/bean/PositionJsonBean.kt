/*
 * Carries a list of position strings, which is empty by default when none is given.
 */
package com.zentalio.common.bean

data class PositionJsonBean(
    val position: List<String> = ArrayList()
)
