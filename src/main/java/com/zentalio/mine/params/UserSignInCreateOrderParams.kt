/*
 * Holds a required userId and an integer frequency on BaseParams.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class UserSignInCreateOrderParams(
    val userId: Int,
    val frequency: Int
) : BaseParams()
