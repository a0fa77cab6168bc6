/*
 * Gson-mapped status: a nullable success flag defaulting to 0, plus message.
 */
package com.zentalio.common.network

import com.google.gson.annotations.SerializedName

data class Result(@SerializedName("success") val success: Int? = 0,
                  @SerializedName("message") val message: String?)
