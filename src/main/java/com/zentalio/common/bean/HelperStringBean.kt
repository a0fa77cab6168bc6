/*
 * Pairs mutable text content with a mutable haveClick flag, both changeable after construction.
 */
package com.zentalio.common.bean

data class HelperStringBean(
    var content: String,
    var haveClick: Boolean
)
