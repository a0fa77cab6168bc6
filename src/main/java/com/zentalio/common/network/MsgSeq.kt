/*
 * Holds one Long sequence value in a field named like its class.
 */
package com.zentalio.common.network

data class MsgSeq(
    val MsgSeq: Long,
)
