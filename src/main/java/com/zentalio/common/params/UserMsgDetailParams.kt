/*
 * Holds a user id, a destination user id and an Int show type, all required.
 */
package com.zentalio.common.params

data class UserMsgDetailParams(
    val userId: Int,
    val destUserId: Int,  val showType: Int
) : BaseParams()
