/*
 * A serializable payload that pairs a data string with an integer type.
 */
package com.zentalio.quliaoba.bean

import java.io.Serializable

data class GtServicePayloadBean(
    val data: String,
    val type: Int
) : Serializable
