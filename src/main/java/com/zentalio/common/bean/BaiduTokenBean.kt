/*
 * Holds token, expiry, scope, session and error strings in one immutable value; every field is
 * required and non-null.
 */
package com.zentalio.common.bean

data class BaiduTokenBean(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val scope: String,
    val session_key: String,
    val session_secret: String,
    val error: String,
    val error_description: String
)
