/*
 * Immutable BaseParams subclass holding a user id and two URL strings, urlA and urlB.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class CompareFaceParams(
    val userId:Int,
    val urlA:String,
    val urlB:String
):BaseParams()
