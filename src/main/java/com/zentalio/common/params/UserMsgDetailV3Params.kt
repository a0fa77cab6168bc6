/*
 * Holds a user id and a destination user id, without the show type that UserMsgDetailParams
 * carries.
 */
package com.zentalio.common.params

data class UserMsgDetailV3Params(
    val userId: Int,
    val destUserId: Int
) : BaseParams()
