/*
 * Wraps education entries in a mutable list, empty unless one is given.
 */
package com.zentalio.common.bean

data class EducationJsonBean(
    val Education: MutableList<EducationBean> = mutableListOf(),
)
