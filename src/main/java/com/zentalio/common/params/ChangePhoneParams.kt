/*
 * Four-field request params; generated toString prints all values, including code.
 */
package com.zentalio.common.params

data class ChangePhoneParams(
    val userId: Int,
    val code: String,
    val invitationCode: String,
    val mobile: String
) : BaseParams()
