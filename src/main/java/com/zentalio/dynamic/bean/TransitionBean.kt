/*
 * Every field is a var; select defaults to false, and the rest must be passed.
 */
package com.zentalio.dynamic.bean

data class TransitionBean(
    var transitionName: Int,
    var selectImageResId: Int,
    var normalImageResId: Int,
    var type: Int,
    var select: Boolean = false
)
