/*
 * Response payload of UpdateRegisterInfo, with status code, string data and message, none of which
 * has a default.
 */
package com.zentalio.login.bean

data class UpdateUserBean(
    val success:Int,
    val data:String,
    val message:String
)
