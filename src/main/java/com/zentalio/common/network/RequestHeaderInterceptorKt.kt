/*
 * Defines the JSON media type the interceptor uses for rewritten form bodies.
 */
package com.zentalio.common.network

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

private const val tag:String = "http_request"
/**
 * Null if the string cannot be parsed as a media type.
 */
val JSON: MediaType?  = ("application/json; charset=utf-8").toMediaTypeOrNull()
