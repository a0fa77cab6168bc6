/*
 * Holds three Double amounts, each defaulting to 0.0 when omitted, and is Serializable.
 */
package com.zentalio.mine.bean

import java.io.Serializable

data class NewUserInviteBean(
    val inviteLogin: Double = 0.0,
    val inviteRebate: Double = 0.0,
    val inviteTopup: Double = 0.0,
) : Serializable
