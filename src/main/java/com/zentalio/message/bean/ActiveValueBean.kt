/*
 * Wraps the activenum list of ActiveValueItemBean entries as received.
 */
package com.zentalio.message.bean

data class ActiveValueBean(
    val activenum: List<ActiveValueItemBean>
)
