/*
 * Request parameters holding a user id and a type, built on BaseParams.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

data class AVFitParams(val userId :Int, val type:Int) :BaseParams()
