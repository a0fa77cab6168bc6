/*
 * Message content with required Data; Desc, Ext and Sound default to empty.
 */
package com.zentalio.common.params

data class MsgContent(
    val Data:String,
    val Desc:String="",
    val Ext:String="",
    val Sound:String=""
)
