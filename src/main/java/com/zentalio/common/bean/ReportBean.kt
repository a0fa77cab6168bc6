/*
 * Pairs a name with a select flag that stays mutable after creation.
 */
package com.zentalio.common.bean

data class ReportBean(
    val name: String,
    var select:Boolean
)
