/*
 * Holds a numeric result code and a message that stays mutable.
 */
package com.zentalio.common.bean

data class OppoOaidBean(// {"ret":0,"msg":""}
    val ret: Int,
    var msg: String
)
