/*
 * Immutable data class that wraps one string in its only field, data.
 */
package com.zentalio.mine.bean

data class UserSignInCreateOrderBean(
    val data: String
)
