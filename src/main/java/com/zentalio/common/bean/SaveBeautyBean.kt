/*
 * Holds an item's id, level and type, plus a selection flag defaulting to false.
 */
package com.zentalio.common.bean

data class SaveBeautyBean (
        var item_id: Long,
        var item_level: Int,
        var item_type: Int,
        var select: Boolean = false
)
