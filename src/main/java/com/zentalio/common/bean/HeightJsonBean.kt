/*
 * Holds a mutable list of HeightBean entries, empty when constructed without arguments.
 */
package com.zentalio.common.bean

data class HeightJsonBean(
    val height: MutableList<HeightBean> = mutableListOf()
)
