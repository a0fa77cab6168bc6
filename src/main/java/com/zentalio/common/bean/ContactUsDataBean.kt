/*
 * Carries a user id together with that user's nickname.
 */
package com.zentalio.common.bean

data class ContactUsDataBean(
    val userid: Int,
    val nickname: String
)
