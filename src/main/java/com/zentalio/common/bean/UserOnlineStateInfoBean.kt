/*
 * Online-state fields held as nullable strings, all defaulting to null.
 */
package com.zentalio.common.bean

data class UserOnlineStateInfoBean(
    val userId: String? = null,
    val onlineState: String? = null,
    val isToItsHide: String? = null
)
