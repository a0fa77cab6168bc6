/*
 * Immutable data holder that pairs one user's profile fields with several integer counts.
 */
package com.zentalio.mine.bean

data class MyUserCountBean(
    val appreciate: Int,
    val colloect: Int,
    val fans: Int,
    val follow: Int,
    val friends: Int,
    val headPortrait: String,
    val nickName: String,
    val sex: Int,
    val userId: Int
)
