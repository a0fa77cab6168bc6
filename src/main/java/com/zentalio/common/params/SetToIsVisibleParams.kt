/*
 * Holds a user id, a target user id and an Int switch as one BaseParams value; all three fields
 * are mutable.
 */
package com.zentalio.common.params

data class SetToIsVisibleParams(
    var userId: Int,/*用户编号*/
    var destUserId: Int,/*目标用户编号*/
    var isOpen: Int/*是否开启隐身*/
) : BaseParams()
