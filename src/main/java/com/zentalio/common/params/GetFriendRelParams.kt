/*
 * One-line data class holding a user id and a destination user id.
 */
package com.zentalio.common.params

data class GetFriendRelParams(val userId: Int, val destUserId: Int) : BaseParams()
