/*
 * Holds freenum and gold values alongside a list of NewDialGiftConfItemBean entries.
 */
package com.zentalio.mine.bean

data class NewDialGiftConfBean(
    val freenum: Int,
    val gold: Double,
    val list: List<NewDialGiftConfItemBean>
)
