/*
 * Immutable BaseParams subclass pairing a user id with an Int confId value.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class CreateMarksOrderParams(
    val userId:Int,
    val confId:Int
):BaseParams()
