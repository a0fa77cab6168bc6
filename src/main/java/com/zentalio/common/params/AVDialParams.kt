/*
 * Immutable request params whose value equality covers both userId and type.
 */
package com.zentalio.common.params

data class AVDialParams(val userId: Int, val type: Int) : BaseParams()
